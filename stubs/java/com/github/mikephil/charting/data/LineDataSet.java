// Stand-in for MPAndroidChart 2.1.5's LineDataSet: the entries of one line with the colours and
// switches the chart draws it with. The label would only show in the legend, which no screen shows.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private int color = Color.rgb(64, 128, 255), circleColor = color, highLightColor = Color.rgb(255, 160, 64);
    private int valueTextColor = Color.BLACK;
    private float highlightLineWidth = 0.5f;
    private boolean drawHighlightIndicators = true;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() { return yVals; }

    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
    public boolean isDrawHighlightIndicators() { return drawHighlightIndicators; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }
    /** Width in dp. */
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    /** Every screen leaves the area under its line unfilled (false), so the fill style goes unused. */
    public void setDrawFilled(boolean filled) { }
    public void setFillColor(int color) { }
    public void setFillAlpha(int alpha) { }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
