// Stand-in for MPAndroidChart 2.1.5's LineChart: a View that draws the data sets of a LineData as
// lines over the x labels, with the y axis range and grid, the description, the no-data text when
// empty, and the MarkerView at a tapped point. A pinch zooms (both axes together with
// setPinchZoom, else each enabled axis by its own finger spread) and a drag pans a zoomed chart.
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
    private final YAxis leftAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis rightAxis = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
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
                zoom(pinchZoom || scaleXEnabled ? fx : 1f, pinchZoom || scaleYEnabled ? fy : 1f, d.getFocusX(), d.getFocusY());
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
        RectF c = viewPortHandler.getContentRect();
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
        RectF c = viewPortHandler.getContentRect();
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
        RectF c = viewPortHandler.getContentRect();
        int n = data.getXVals().size();
        float f = n > 1 ? index / (float) (n - 1) : 0.5f;
        return c.left + tx + f * c.width() * sx;
    }

    private float yPos(float value) {
        RectF c = viewPortHandler.getContentRect();
        float f = (value - leftAxis.getAxisMinimum()) / (leftAxis.getAxisMaximum() - leftAxis.getAxisMinimum());
        return c.top + ty + (1f - f) * c.height() * sy;
    }

    private boolean inContent(float x, float y) {
        RectF c = viewPortHandler.getContentRect();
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
        boolean same = best != null && best == highlighted;
        highlighted = same ? null : best;
        highlight = highlighted == null ? null : new Highlight(best.getXIndex(), bestSet);
        invalidate();
    }

    private String yLabel(YAxis axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis)
                : defaultFormat.format(value);
    }

    private float maxLabelWidth(YAxis axis, float[] labels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        paint.setTextSize(axis.getTextSize() * dp);
        float w = 0f;
        for (float v : labels) w = Math.max(w, paint.measureText(yLabel(axis, v)));
        return w + 5 * dp;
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
        float[] leftLabels = leftAxis.computeLabels(min, max);
        float[] rightLabels = rightAxis.computeLabels(min, max);

        // Content area: inside a padding, the y labels on each side, and the x labels and legend.
        float pad = 8 * dp;
        paint.setTextSize(xAxis.getTextSize() * dp);
        float xLabelH = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? paint.getTextSize() + 4 * dp : 0f;
        boolean xTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float legendH = legend.isEnabled() ? legend.getTextSize() * dp + 6 * dp : 0f;
        RectF c = viewPortHandler.getContentRect();
        c.set(pad + maxLabelWidth(leftAxis, leftLabels), pad + (xTop ? xLabelH : 0f),
                getWidth() - pad - maxLabelWidth(rightAxis, rightLabels),
                getHeight() - pad - (xBottom ? xLabelH : 0f) - legendH);
        clampPan();
        List<String> xVals = data.getXVals();
        int step = xAxis.getLabelsToSkip() + 1;

        // Grid lines, clipped to the content area.
        canvas.save();
        canvas.clipRect(c);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            xAxis.applyGridPaint(paint, dp);
            for (int i = 0; i < xVals.size(); i += step) canvas.drawLine(xPos(i), c.top, xPos(i), c.bottom, paint);
        }
        for (YAxis axis : new YAxis[]{leftAxis, rightAxis}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            axis.applyGridPaint(paint, dp);
            for (float v : axis == leftAxis ? leftLabels : rightLabels) canvas.drawLine(c.left, yPos(v), c.right, yPos(v), paint);
        }
        paint.setPathEffect(null);

        // Lines (and the fill under them when enabled).
        List<LineDataSet> sets = data.getDataSets();
        for (LineDataSet set : sets) {
            List<Entry> entries = set.getYVals();
            if (entries.isEmpty()) continue;
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
                else path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
            }
            if (set.isDrawFilled()) {
                Path fill = new Path(path);
                fill.lineTo(xPos(entries.get(entries.size() - 1).getXIndex()), c.bottom);
                fill.lineTo(xPos(entries.get(0).getXIndex()), c.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * dp);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        canvas.restore();

        // Axis lines and labels.
        paint.setStrokeWidth(1 * dp);
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getAxisLineColor());
            if (xBottom) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
            if (xTop) canvas.drawLine(c.left, c.top, c.right, c.top, paint);
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize() * dp);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < xVals.size(); i += step) {
                    float x = xPos(i);
                    if (!inContent(x, c.top)) continue;
                    String text = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getXValue(xVals.get(i), i, viewPortHandler) : xVals.get(i);
                    if (xBottom) canvas.drawText(text, x, c.bottom + 2 * dp + paint.getTextSize(), paint);
                    if (xTop) canvas.drawText(text, x, c.top - 4 * dp, paint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{leftAxis, rightAxis}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == leftAxis;
            float lineX = left ? c.left : c.right;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, c.top, lineX, c.bottom, paint);
            if (!axis.isDrawLabelsEnabled()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextSize(axis.getTextSize() * dp);
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : left ? leftLabels : rightLabels) {
                float y = yPos(v);
                if (!inContent(lineX, y)) continue;
                canvas.drawText(yLabel(axis, v), left ? lineX - 5 * dp : lineX + 5 * dp, y + paint.getTextSize() / 3f, paint);
            }
        }

        // Points and their value texts.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9 * dp);
        paint.setStyle(Paint.Style.FILL);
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

        // Description at the bottom right of the content, legend under the x labels.
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, c.right - 4 * dp, c.bottom - 4 * dp, paint);
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.getTextSize() * dp);
            float x = pad, y = getHeight() - pad;
            for (LineDataSet set : sets) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - paint.getTextSize() * 0.8f, x + paint.getTextSize() * 0.8f, y, paint);
                x += paint.getTextSize();
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + 10 * dp;
            }
        }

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
