/*
 * Renders a settings row as a TextView. The constructor fixes its padding, gravity, text size,
 * colours and clickability. onDraw lets the TextView draw the label, then strokes an open chevron
 * near the right edge. All sizes are in dp and go through dp(), which scales them by the screen
 * density.
 */
package com.torvorix.aier.app.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;

/**
 * A clickable settings row: white, its label (from XML) on the left and an arrow on the right.
 * The click goes to the row itself.
 */
public class SettingItemTextView extends TextView {

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();

    public SettingItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(16);
        // The right padding is doubled to 32 dp so the label stops short of the arrow, which spans
        // 15 to 25 dp from the right edge.
        setPadding(padding, 0, padding * 2, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(getResources().getColor(R.color.text_main));
        setBackgroundColor(getResources().getColor(R.color.row_background));
        setClickable(true);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(dp(2));
        arrowPaint.setColor(getResources().getColor(R.color.text_secondary));
    }

    private int dp(int value) {
        // Rounds to whole pixels, so at density 2.0, dp(5) gives 10 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() - dp(20);
        float y = getHeight() / 2f;
        float size = dp(5);
        // The Path is reused on every draw, so reset drops the previous frame's points. For
        // example, with size 10 px and height 100, the chevron runs from y 30 to the tip at 50 and
        // back to 70.
        arrow.reset();
        arrow.moveTo(x - size, y - size * 2);
        arrow.lineTo(x + size, y);
        arrow.lineTo(x - size, y + size * 2);
        canvas.drawPath(arrow, arrowPaint);
    }
}
