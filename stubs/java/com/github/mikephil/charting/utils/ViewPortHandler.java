// Stand-in for MPAndroidChart 2.1.5's ViewPortHandler: holds the chart's content area (the part
// inside the axes), which the chart passes to the formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() { return contentRect; }
}
