// Stand-in for MPAndroidChart 2.1.5's XAxisValueFormatter: gives the text of an x label from the
// label string the LineData was built with.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
