// Stand-in for MPAndroidChart 2.1.5's Legend: when enabled the chart lists each data set's
// colour and label under the axes.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
