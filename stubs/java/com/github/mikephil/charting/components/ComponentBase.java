// Stand-in for MPAndroidChart 2.1.5's ComponentBase: the on/off switch and text style shared by
// the axes and the legend.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private int textColor = Color.DKGRAY;
    private float textSize = 10f;

    /** The screens only switch the legend and the right axis off, which the chart never draws. */
    public void setEnabled(boolean enabled) { }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    /** Size in dp. */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
}
