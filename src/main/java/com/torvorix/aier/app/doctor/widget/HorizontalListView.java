/*
 * Lays out one view per adapter item side by side, from left to right, and scrolls the row
 * sideways when the finger drags. Setting an adapter, or any change it reports, drops all
 * children, asks the adapter for each view anew and scrolls back to the left edge. Measuring sums
 * the child widths into the content width. Every scroll goes through scrollTo, which keeps the
 * offset between 0 and the content overflow. Touch handling decides when a move becomes a drag and
 * then turns finger movement into scroll steps.
 */
package com.torvorix.aier.app.doctor.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out from left to right that scrolls sideways by dragging. It holds one view per
 * adapter item (a month of day columns at most), so it does not recycle rows.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * How far the finger must move from the down point before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    /**
     * The x already turned into scrolling; the next move scrolls by the difference from it.
     */
    private float lastX;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter from rebuilding this view later.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    private void fillViews() {
        removeAllViewsInLayout();
        // With the children just removed, maxScroll is 0, so this always lands at the left edge.
        scrollTo(0, 0);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convertView means every item gets a freshly made view.
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // preventRequestLayout is true, so adding children causes no layout passes; the single
            // requestLayout below covers them all.
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Fixed widths are measured exactly; wrap or match widths go unspecified, so a child
            // takes its natural width rather than the view's.
            int childWidth = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Example: 31 columns of 40 px with no padding give 1240 px, cut down to what the parent
        // allows.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // scrollBy goes through scrollTo, so the clamp is applied again with the new sizes and an
        // offset beyond a shorter row snaps back.
        scrollBy(0, 0);
    }

    private int maxScroll() {
        int content = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            content += getChildAt(i).getWidth();
        }
        // Example: 1240 px of content in a 360 px view gives 880. Before the first layout the
        // child widths are 0, so this is 0.
        return Math.max(0, content - getWidth());
    }

    @Override
    public void scrollTo(int x, int y) {
        // y is always forced to 0, so vertical scrolling never happens.
        super.scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Resetting lastX here keeps the first scroll step from jumping by the whole
                    // slop.
                    lastX = ev.getX();
                }
                break;
        }
        // Once true, the children lose the gesture and the remaining moves go to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Consuming the down on empty space is needed for the following moves to arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX 200 and x 180 give scrollBy(20), so the content follows the
                // finger to the left.
                scrollBy(Math.round(lastX - ev.getX()), 0);
                lastX = ev.getX();
                // Stops scrolling parents from taking the gesture in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }
}
