// Stand-in for MPAndroidChart 2.1.5's LineData: the x label strings and the data sets drawn over
// them.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() { return xVals; }
    public List<LineDataSet> getDataSets() { return dataSets; }
}
