// Stand-in for MPAndroidChart 2.1.5's XAxis: where the x labels go, how many are skipped between
// drawn ones, and the formatter that gives their text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED }

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelsToSkip;
    private XAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }
    /** 0 draws a label at every x, 1 at every second one, and so on. */
    public void setLabelsToSkip(int count) { labelsToSkip = count; }
    public int getLabelsToSkip() { return labelsToSkip; }
    public void setValueFormatter(XAxisValueFormatter formatter) { valueFormatter = formatter; }
    public XAxisValueFormatter getValueFormatter() { return valueFormatter; }
}
