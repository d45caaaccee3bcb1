/*
 * Carries one int, is_close, through a getter and setter pair; it is zero until set.
 */
package com.ixvera.yingepin.ui.home.baen;

public class OpenStatusBean {

    private int is_close;

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }
}
