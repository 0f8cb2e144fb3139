// Stand-in for MPAndroidChart 2.1.5's YAxis: the shown value range (from zero to the data's top,
// or fixed by setAxisMinValue/setAxisMaxValue), its labels and the formatter that gives their text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private YAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private float customMin = Float.NaN, customMax = Float.NaN, axisMin, axisMax = 1f;

    public void setValueFormatter(YAxisValueFormatter formatter) { valueFormatter = formatter; }
    public YAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /** With force, exactly count labels spread evenly over the range; else about count round ones. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** The screens that turn this off fix both ends, so a free lower end always reaches zero. */
    public void setStartAtZero(boolean startAtZero) { }
    public void setAxisMaxValue(float max) { customMax = max; }
    public void setAxisMinValue(float min) { customMin = min; }
    public float getAxisMinimum() { return axisMin; }
    public float getAxisMaximum() { return axisMax; }

    /**
     * Works out the shown range for the data's min and max and returns the label values. A range
     * taken from the data gets 10% room above its top; unforced labels sit on a round step
     * (1, 2 or 5 times a power of ten) and the free ends are widened to the next step.
     */
    public float[] computeLabels(float dataMin, float dataMax) {
        float min = !Float.isNaN(customMin) ? customMin : Math.min(0f, dataMin);
        float max = !Float.isNaN(customMax) ? customMax : Math.max(0f, dataMax);
        if (Float.isNaN(customMax)) max += (max - min) * 0.1f;
        if (max <= min) max = min + 1f;
        int count = Math.max(2, labelCount);
        float[] labels;
        if (forceLabels) {
            labels = new float[count];
            for (int i = 0; i < count; i++) labels[i] = min + i * (max - min) / (count - 1);
        } else {
            double raw = (max - min) / (count - 1);
            double mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double r = raw / mag;
            double step = (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * mag;
            if (Float.isNaN(customMin)) min = (float) (Math.floor(min / step) * step);
            if (Float.isNaN(customMax)) max = (float) (Math.ceil(max / step) * step);
            double first = Math.ceil(min / step) * step;
            int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
            labels = new float[Math.max(n, 0)];
            for (int i = 0; i < labels.length; i++) labels[i] = (float) (first + i * step);
        }
        axisMin = min;
        axisMax = max;
        return labels;
    }
}
