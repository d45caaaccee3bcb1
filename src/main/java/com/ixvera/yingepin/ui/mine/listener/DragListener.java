/*
 * Callbacks reporting a drag's start or stop and a delete on/off state.
 */
package com.ixvera.yingepin.ui.mine.listener;

public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
