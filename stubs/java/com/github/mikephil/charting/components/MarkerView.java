// Stand-in for MPAndroidChart 2.1.5's MarkerView: a view inflated from a layout that the chart
// fills (refreshContent) and draws at a tapped point, moved by getXOffset/getYOffset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called before each draw with the tapped entry, to update the marker's views. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Horizontal shift in px from the point to the marker's left edge. */
    public abstract int getXOffset();

    /** Vertical shift in px from the point to the marker's top edge. */
    public abstract int getYOffset();
}
