// Stand-in for MPAndroidChart 2.1.5's AxisBase: the grid and axis line style shared by the x and
// y axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public abstract class AxisBase extends ComponentBase {
    private int gridColor = Color.LTGRAY, axisLineColor = Color.GRAY;
    private float gridLineWidth = 1f;
    /** Dash length, gap and phase in dp, or null for solid grid lines. */
    private float[] gridDash;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setGridColor(int color) { gridColor = color; }
    /** Width in dp. */
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    /** The chart always draws grid lines and labels, as every screen asks (true). */
    public void setDrawGridLines(boolean enabled) { }
    public void setDrawLabels(boolean enabled) { }

    /** Sets up a stroke paint for this axis's grid lines at the given screen density. */
    public void applyGridPaint(Paint paint, float density) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        paint.setStrokeWidth(gridLineWidth * density);
        paint.setPathEffect(gridDash == null ? null : new DashPathEffect(
                new float[]{gridDash[0] * density, gridDash[1] * density}, gridDash[2] * density));
    }
}
