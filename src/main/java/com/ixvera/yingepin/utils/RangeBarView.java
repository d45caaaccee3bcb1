/*
 * Custom view with two round thumbs on a horizontal track. The thumbs hold integer values in
 * [minValue, maxValue], which setDatas sets together with the step and the listener. Values map to
 * x positions inset by the thumb radius, so the circles stay inside the view. A touch picks one
 * thumb on ACTION_DOWN and keeps dragging it through ACTION_MOVE. Each down and move reports the
 * pair to the listener and redraws.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间条：两个圆点在 [min, max] 间按 step 取值，拖动时回报当前区间
 */
public class RangeBarView extends View {

    private int minValue = 0;
    private int maxValue = 100;
    private int step = 1;
    private int leftValue;
    private int rightValue;
    /**
     * Chosen once on ACTION_DOWN and kept for the whole gesture, so the thumbs cannot swap
     * mid-drag.
     */
    private boolean dragLeft;
    private OnMoveValueListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius is 10dp in pixels. It also sets the track stroke (half the radius) and the
     * view height (three radii).
     */
    private final float radius;

    public RangeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        linePaint.setStrokeWidth(radius / 2);
        rangePaint.setColor(Color.parseColor("#2E7DF6"));
        rangePaint.setStrokeWidth(radius / 2);
        circlePaint.setColor(Color.parseColor("#1789FB"));
    }

    /** 起始区间（在 setDatas 之前调用） */
    public void setNewDatas(int left, int right) {
        leftValue = left;
        rightValue = right;
        invalidate();
    }

    /**
     * A step below 1 is raised to 1 so that valueOf never divides by zero.
     */
    public void setDatas(int min, int max, int step, OnMoveValueListener listener) {
        this.minValue = min;
        this.maxValue = max;
        this.step = Math.max(step, 1);
        this.listener = listener;
        // Zero means "not set by setNewDatas". For example, setNewDatas(20, 80) followed by
        // setDatas(0, 100, 5, l) keeps 20 and 80, while with no setNewDatas call the thumbs start
        // at 0 and 100. Starting values are clamped but not snapped to step.
        leftValue = clamp(leftValue == 0 ? min : leftValue);
        rightValue = clamp(rightValue == 0 ? max : rightValue);
        invalidate();
    }

    /** 按取值放两个圆点，不回报 */
    public void setCircleMoveCoordinateByValue(int left, int right) {
        leftValue = clamp(left);
        rightValue = clamp(right);
        invalidate();
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private float xOf(int value) {
        float w = getWidth() - 2 * radius;
        // With min equal to max, both thumbs sit at the left inset.
        return radius + (maxValue == minValue ? 0 : w * (value - minValue) / (maxValue - minValue));
    }

    private int valueOf(float x) {
        float w = getWidth() - 2 * radius;
        float ratio = w <= 0 ? 0 : (x - radius) / w;
        // For example, with width 220 and radius 10, w is 200. Touching x = 113 with range 0 to
        // 100 and step 5 gives a ratio of 0.515, then 51.5 / 5 = 10.3, which rounds to 10, giving
        // 50. The result is clamped, so touches past either end give min or max.
        int v = minValue + Math.round(ratio * (maxValue - minValue) / step) * step;
        return clamp(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, but the height is always three radii, whatever the
        // layout asks for.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(radius, y, getWidth() - radius, y, linePaint);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, rangePaint);
        canvas.drawCircle(xOf(leftValue), y, radius, circlePaint);
        canvas.drawCircle(xOf(rightValue), y, radius, circlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This keeps a scrolling parent from taking the horizontal drag once the finger is
                // down.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb is chosen, with ties going to the left one. The left thumb is
                // chosen only if the touch is not past the right thumb, so a touch right of both
                // always moves the right thumb.
                dragLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue) && value <= rightValue;
            // ACTION_DOWN falls through on purpose, so the chosen thumb jumps to the touch point
            // immediately.
            case MotionEvent.ACTION_MOVE:
                if (dragLeft) {
                    // The min and max here stop the dragged thumb from crossing the other; it
                    // stops at the same value instead.
                    leftValue = Math.min(value, rightValue);
                } else {
                    rightValue = Math.max(value, leftValue);
                }
                invalidate();
                if (listener != null) {
                    listener.onMoveValue(leftValue, rightValue);
                }
                return true;
            default:
                // Up, cancel and any other action give interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
    }

    public interface OnMoveValueListener {
        void onMoveValue(int min, int max);
    }
}
