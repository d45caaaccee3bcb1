/*
 * Builds fresh 250 ms vertical slide animations measured in the animated view's own height, so
 * they fit any view size; each call returns a new object.
 */
package com.ixvera.yingepin.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗自底部滑入滑出
 */
public class AnimationUtils {

    public static Animation bottomInmAnim() {
        // Y runs from 1, one full height below, to 0, the resting place; bottomOutAnim runs the
        // same path in reverse.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        return animation;
    }

    public static Animation bottomOutAnim() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(250);
        return animation;
    }
}
