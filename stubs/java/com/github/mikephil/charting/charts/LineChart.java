// Stand-in for MPAndroidChart 2.1.5's LineChart: a View that draws the data sets of a LineData as
// lines over the x labels (at the bottom, every one), with the left y axis range, the dashed grid,
// the description, the no-data text when empty, and the MarkerView at a tapped point. The screens
// switch the legend and the right axis off, so neither is drawn. A pinch zooms (both axes together
// with setPinchZoom, else each axis by its own finger spread; an axis switched off by
// setScaleX/YEnabled stays) and a drag pans a zoomed chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis();
    private final YAxis rightAxis = new YAxis();
    private final Legend legend = new Legend();
    /**
     * This handler is passed to the formatters but is never given the content area or the zoom. In
     * the library, formatters receive the chart's own handler holding both.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /** The content area: the part inside the axes. */
    private final RectF c = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat defaultFormat = new DecimalFormat("0.##");
    private final float dp;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private LineData data;
    private String noDataText = "No chart data available.", description = "";
    private MarkerView markerView;
    private boolean pinchZoom, scaleXEnabled = true, scaleYEnabled = true;
    private Highlight highlight;
    private Entry highlighted;
    /** Zoom factors (1 = whole range) and pan offsets in px (0 down to -(size * (zoom - 1))). */
    private float sx = 1f, sy = 1f, tx, ty;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightNearest(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (sx == 1f && sy == 1f) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                tx -= dx;
                ty -= dy;
                clampPan();
                invalidate();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                getParent().requestDisallowInterceptTouchEvent(true);
                float fx = pinchZoom ? d.getScaleFactor() : ratio(d.getCurrentSpanX(), d.getPreviousSpanX());
                float fy = pinchZoom ? d.getScaleFactor() : ratio(d.getCurrentSpanY(), d.getPreviousSpanY());
                zoom(scaleXEnabled ? fx : 1f, scaleYEnabled ? fy : 1f, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data (the no-data text shows) and redraws. */
    public void clear() {
        setData(null);
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? leftAxis : rightAxis; }
    public Legend getLegend() { return legend; }
    public void setDescription(String description) { this.description = description; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setMarkerView(MarkerView markerView) { this.markerView = markerView; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    private static float ratio(float now, float before) {
        return before > 0 ? now / before : 1f;
    }

    private void zoom(float fx, float fy, float focusX, float focusY) {
        float nsx = Math.max(1f, sx * fx), nsy = Math.max(1f, sy * fy);
        // Keeps the content under the focus point in place.
        tx = focusX - c.left - (focusX - c.left - tx) * nsx / sx;
        ty = focusY - c.top - (focusY - c.top - ty) * nsy / sy;
        sx = nsx;
        sy = nsy;
        clampPan();
        invalidate();
    }

    private void clampPan() {
        tx = Math.min(0f, Math.max(tx, -c.width() * (sx - 1f)));
        ty = Math.min(0f, Math.max(ty, -c.height() * (sy - 1f)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private float xPos(int index) {
        int n = data.getXVals().size();
        float f = n > 1 ? index / (float) (n - 1) : 0.5f;
        return c.left + tx + f * c.width() * sx;
    }

    private float yPos(float value) {
        float f = (value - leftAxis.getAxisMinimum()) / (leftAxis.getAxisMaximum() - leftAxis.getAxisMinimum());
        return c.top + ty + (1f - f) * c.height() * sy;
    }

    private boolean inContent(float x, float y) {
        return x >= c.left - 1 && x <= c.right + 1 && y >= c.top - 1 && y <= c.bottom + 1;
    }

    /** Selects the entry nearest in x (then in y) to the tap; tapping the selected one again deselects. */
    private void highlightNearest(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getYVals()) {
                float dx = Math.abs(xPos(e.getXIndex()) - x), dy = Math.abs(yPos(e.getVal()) - y);
                if (dx < bestDx - 0.5f || (dx <= bestDx + 0.5f && dy < bestDy)) {
                    best = e;
                    bestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        highlighted = best == highlighted ? null : best;
        highlight = highlighted == null ? null : new Highlight(bestSet);
        invalidate();
    }

    private String yLabel(float value) {
        return leftAxis.getValueFormatter() != null ? leftAxis.getValueFormatter().getFormattedValue(value, leftAxis)
                : defaultFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getXVals().isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min > max) min = max = 0f;
        float[] yLabels = leftAxis.computeLabels(min, max);

        // Content area: inside a padding, the y labels on the left and the x labels below.
        float pad = 8 * dp, yLabelW = 0f;
        paint.setTextSize(leftAxis.getTextSize() * dp);
        for (float v : yLabels) yLabelW = Math.max(yLabelW, paint.measureText(yLabel(v)) + 5 * dp);
        c.set(pad + yLabelW, pad, getWidth() - pad, getHeight() - pad - (xAxis.getTextSize() + 4) * dp);
        clampPan();
        List<String> xVals = data.getXVals();

        // Grid lines, clipped to the content area.
        canvas.save();
        canvas.clipRect(c);
        xAxis.applyGridPaint(paint, dp);
        for (int i = 0; i < xVals.size(); i++) canvas.drawLine(xPos(i), c.top, xPos(i), c.bottom, paint);
        leftAxis.applyGridPaint(paint, dp);
        for (float v : yLabels) canvas.drawLine(c.left, yPos(v), c.right, yPos(v), paint);
        paint.setPathEffect(null);

        // Lines.
        List<LineDataSet> sets = data.getDataSets();
        // Every set is drawn 1.5 dp wide here, whereas the library draws each set at its own line
        // width.
        paint.setStrokeWidth(1.5f * dp);
        for (LineDataSet set : sets) {
            List<Entry> entries = set.getYVals();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
                else path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        canvas.restore();

        // Axis lines and labels.
        paint.setStrokeWidth(1 * dp);
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        paint.setColor(leftAxis.getAxisLineColor());
        canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xVals.size(); i++) {
            float x = xPos(i);
            if (!inContent(x, c.top)) continue;
            String text = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getXValue(xVals.get(i), i, viewPortHandler) : xVals.get(i);
            canvas.drawText(text, x, c.bottom + 2 * dp + paint.getTextSize(), paint);
        }
        paint.setColor(leftAxis.getTextColor());
        paint.setTextSize(leftAxis.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v : yLabels) {
            float y = yPos(v);
            if (inContent(c.left, y)) canvas.drawText(yLabel(v), c.left - 5 * dp, y + paint.getTextSize() / 3f, paint);
        }

        // Points and their value texts.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9 * dp);
        // Every point in view gets a circle of fixed 3 dp radius and a value text of fixed 9 dp
        // size. The data set's draw-circles and draw-values flags are not checked, nor are its
        // circle size or value text size, all of which the library applies.
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            for (Entry e : set.getYVals()) {
                float x = xPos(e.getXIndex()), y = yPos(e.getVal());
                if (!inContent(x, y)) continue;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 3 * dp, paint);
                paint.setColor(set.getValueTextColor());
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getVal(), e, s, viewPortHandler)
                        : defaultFormat.format(e.getVal());
                canvas.drawText(text, x, y - 6 * dp, paint);
            }
        }

        // Description at the bottom right of the content.
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, c.right - 4 * dp, c.bottom - 4 * dp, paint);

        // The selected point: highlight lines, then the marker filled for it and moved by its offsets.
        if (highlighted != null) {
            LineDataSet set = sets.get(highlight.getDataSetIndex());
            float x = xPos(highlighted.getXIndex()), y = yPos(highlighted.getVal());
            if (!inContent(x, y)) return;
            if (set.isDrawHighlightIndicators()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(set.getHighlightLineWidth() * dp);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            if (markerView != null) {
                markerView.refreshContent(highlighted, highlight);
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                markerView.measure(unspecified, unspecified);
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                canvas.save();
                canvas.translate(x + markerView.getXOffset(), y + markerView.getYOffset());
                markerView.draw(canvas);
                canvas.restore();
            }
        }
    }
}
