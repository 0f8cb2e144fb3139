// Stand-in for MPAndroidChart 2.1.5's Legend: every screen switches it off, so the chart draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
