/*
 * Two-thumb float range slider. setRange sets the bounds, and setValue orders, clamps, redraws and
 * notifies the listener. Each touch event maps its x to a value within the padding and moves
 * whichever thumb is closer. Programmatic setRange and setValue calls also fire the listener.
 */
package com.ixvera.yingepin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块的范围选择条：拖动离触点较近的一端
 */
public class RxSeekBar extends View {

    private float rangeMin = 0f, rangeMax = 100f;
    private float valueMin = 0f, valueMax = 100f;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RxSeekBar(Context context) {
        this(context, null);
    }

    public RxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max) {
        rangeMin = min;
        rangeMax = max;
        // Resets the selection to the whole new range and reports it.
        setValue(min, max);
    }

    public void setValue(float min, float max) {
        // The arguments are ordered, then clamped. For example, with range 0 to 100, setValue(80,
        // 20) gives 20 and 80, and setValue(-5, 120) gives 0 and 100.
        valueMin = Math.max(rangeMin, Math.min(min, max));
        valueMax = Math.min(rangeMax, Math.max(min, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, valueMin, valueMax);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float toX(float v) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + w * (v - rangeMin) / (rangeMax - rangeMin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Touches are not handled before the view has a usable width.
        if (w <= 0) {
            return false;
        }
        float v = rangeMin + (event.getX() - getPaddingLeft()) / w * (rangeMax - rangeMin);
        v = Math.max(rangeMin, Math.min(rangeMax, v));
        // For example, with width 200, no padding and thumbs at 20 and 80, a touch at x = 100
        // gives 50. The distances tie at 30, so the min thumb moves to 50. Down, move and up all
        // move a thumb and notify.
        if (Math.abs(v - valueMin) <= Math.abs(v - valueMax)) {
            setValue(v, valueMax);
        } else {
            setValue(valueMin, v);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(0xffE5E5E5);
        canvas.drawLine(toX(rangeMin), cy, toX(rangeMax), cy, paint);
        paint.setColor(0xff1789FB);
        canvas.drawLine(toX(valueMin), cy, toX(valueMax), cy, paint);
        // The 12f radius and 4f stroke are raw pixels, not scaled by density.
        canvas.drawCircle(toX(valueMin), cy, 12f, paint);
        canvas.drawCircle(toX(valueMax), cy, 12f, paint);
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RxSeekBar view, float min, float max);
    }
}
