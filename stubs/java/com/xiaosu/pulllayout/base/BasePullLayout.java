// Stand-in for the pull-layout library's BasePullLayout: a ViewGroup wrapping one scrolling child
// (the list). Pulling down while the child is at its top, past the height of the top strip, calls
// onRefresh; pulling up at its bottom calls onLoad. The strip stays shown until finishPull().
package com.xiaosu.pulllayout.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class BasePullLayout extends ViewGroup {

    public interface OnPullCallBackListener {
        void onRefresh();

        void onLoad();
    }

    private final TextView header, footer;
    private final int touchSlop;
    private OnPullCallBackListener listener;
    private float startY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;
    /** True from the callback until finishPull(). */
    private boolean busy;

    public BasePullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = strip(context);
        footer = strip(context);
        addView(header);
        addView(footer);
    }

    private static TextView strip(Context context) {
        TextView t = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.GRAY);
        return t;
    }

    public void setOnPullListener(OnPullCallBackListener listener) {
        this.listener = listener;
    }

    /** Ends the refresh or load: hides the strip and lets the next pull start. */
    public void finishPull() {
        busy = false;
        pull = 0;
        scrollTo(0, 0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private boolean startPull(float dy) {
        View c = content();
        if (busy || c == null) return false;
        if (dy > touchSlop && !c.canScrollVertically(-1)) pull = 1;
        else if (dy < -touchSlop && !c.canScrollVertically(1)) pull = -1;
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0 && startPull(ev.getY() - startY)) {
            startY = ev.getY();
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (pull == 0) {
                    if (startPull(dy)) startY = ev.getY();
                    break;
                }
                // Half the finger distance, and never past the start in the other direction.
                float offset = pull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                scrollTo(0, (int) -offset);
                boolean far = Math.abs(offset) >= (pull > 0 ? header : footer).getHeight();
                if (pull > 0) header.setText(far ? "松开刷新" : "下拉刷新");
                else footer.setText(far ? "松开加载" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) release();
                break;
        }
        return true;
    }

    private void release() {
        TextView strip = pull > 0 ? header : footer;
        if (Math.abs(getScrollY()) >= strip.getHeight()) {
            busy = true;
            scrollTo(0, pull > 0 ? -strip.getHeight() : strip.getHeight());
            strip.setText(pull > 0 ? "正在刷新..." : "正在加载...");
            if (pull > 0) listener.onRefresh();
            else listener.onLoad();
        } else {
            scrollTo(0, 0);
        }
        pull = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(0, widthMeasureSpec), h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        int exactW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            boolean isStrip = v == header || v == footer;
            v.measure(exactW, isStrip ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    /** The strips sit just outside the bounds; scrolling the layout brings one into view. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == header) v.layout(0, -v.getMeasuredHeight(), w, 0);
            else if (v == footer) v.layout(0, h, w, h + v.getMeasuredHeight());
            else v.layout(0, 0, w, h);
        }
    }
}
