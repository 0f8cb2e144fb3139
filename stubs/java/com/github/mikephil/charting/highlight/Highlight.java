// Stand-in for MPAndroidChart 2.1.5's Highlight: which data set the selected point belongs to.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int dataSetIndex;

    public Highlight(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() { return dataSetIndex; }
}
