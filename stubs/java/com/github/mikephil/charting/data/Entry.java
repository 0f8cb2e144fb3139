// Stand-in for MPAndroidChart 2.1.5's Entry: a y value at an index into the x labels.
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() { return val; }
    public int getXIndex() { return xIndex; }
}
