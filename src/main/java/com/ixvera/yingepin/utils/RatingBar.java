/*
 * Five star images in a row. Tapping the n-th star sets the score to n and relights the stars. A
 * star tap is ignored when the bar itself is not clickable, so setClickable(false) turns it into a
 * display-only rating.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.yingepin.R;

/**
 * 五星评分：点第几颗星即几分，不可点时只显示
 */
public class RatingBar extends LinearLayout {

    private int selectedNumber;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Stars check this flag on each tap, so it must start true for the bar to be editable by
        // default.
        setClickable(true);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            // Each star captures its own 1-based score for its click listener.
            final int number = i + 1;
            star.setOnClickListener(v -> {
                if (isClickable()) {
                    setSelectedNumber(number);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The stars start with every image off, because nothing is drawn until an image is set.
        setSelectedNumber(0);
    }

    public void setSelectedNumber(int number) {
        selectedNumber = number;
        // Stars with an index below number are lit; for example, 3 lights the first three. Values
        // above 5 light every star, values of 0 or less light none, and the stored number is kept
        // as passed.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < number ? R.mipmap.img_star_on : R.mipmap.img_star_off);
        }
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }
}
