package com.torvorix.aier.app.doctor.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get code" button. initTime() starts a 60-second countdown: the button is disabled and
 * shows the seconds left, then gets its text back and is enabled again. The click listener is
 * left to the screen, which calls initTime() once the number is valid.
 */
public class TimeButton extends Button {

    private static final long LENGTH = 60 * 1000;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime() {
        final CharSequence normalText = getText();
        setEnabled(false);
        new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
            }
        }.start();
    }
}
