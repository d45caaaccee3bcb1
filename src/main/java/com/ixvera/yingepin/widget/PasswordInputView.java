/*
 * EditText for six-digit codes. It keeps normal text input, but makes the real text, cursor and
 * background invisible. onDraw then paints six boxes and one typed digit centred in each box.
 * super.onDraw is not called, so only the boxes and digits appear.
 */
package com.ixvera.yingepin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ixvera.yingepin.R;

/**
 * 6 格数字输入框：验证码、支付密码
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input stops at six characters, so the text never has more characters than there are
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(ContextCompat.getColor(context, R.color.mine_password_box));
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_black));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Read after super, so a textSize set in XML sets the digit size.
        textPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) LENGTH;
        String text = getText() == null ? "" : getText().toString();
        // ascent is negative, so this puts the text's vertical centre on the view's midline.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            // The 1px inset keeps half of the 2px stroke from being clipped at the view edges and
            // between boxes.
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, getHeight() - 1, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), i * cell + cell / 2f, baseline, textPaint);
            }
        }
    }
}
