// Stand-in for MPAndroidChart 2.1.5's XAxis: the formatter that gives the x labels' text. The
// chart draws every label below the content, the one placement the screens ask for (BOTTOM, no
// labels skipped).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) { }
    public void setLabelsToSkip(int count) { }
    public void setValueFormatter(XAxisValueFormatter formatter) { valueFormatter = formatter; }
    public XAxisValueFormatter getValueFormatter() { return valueFormatter; }
}
