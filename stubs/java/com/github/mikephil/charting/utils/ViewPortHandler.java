// Stand-in for MPAndroidChart 2.1.5's ViewPortHandler: the type the chart passes to the
// formatters, none of which reads it.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
