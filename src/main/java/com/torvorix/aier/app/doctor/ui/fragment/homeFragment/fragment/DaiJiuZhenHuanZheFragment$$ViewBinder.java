/*
 * Connects the waiting-patients fragment's header and list views to its fields. bind finds each of
 * the four views by id in the source, casts it and assigns it, and sends taps on the back button
 * to target.onClick. unbind sets the four fields back to null. The fragment's code reads these
 * fields only while they are bound.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;
import com.xiaosu.pulllayout.PullLayout;

public class DaiJiuZhenHuanZheFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.DaiJiuZhenHuanZheFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error ButterKnife raises when the layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onClick'");
        target.headerBackBtn = (ImageButton) finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
        // The debouncing listener ignores taps that come too quickly after another, so one burst
        // of taps calls onBackPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
        target.headerTextview = (TextView) finder.castView(view, R.id.header_textview, "field 'headerTextview'");
        view = finder.findRequiredView(source, R.id.daijiuzhenhuanzhe_listView, "field 'daijiuzhenhuanzheListView'");
        target.daijiuzhenhuanzheListView = (ListView) finder.castView(view, R.id.daijiuzhenhuanzhe_listView, "field 'daijiuzhenhuanzheListView'");
        view = finder.findRequiredView(source, R.id.daijiuzhenhuanzhe_pull_layout, "field 'daijiuzhenhuanzhePullLayout'");
        target.daijiuzhenhuanzhePullLayout = (PullLayout) finder.castView(view, R.id.daijiuzhenhuanzhe_pull_layout, "field 'daijiuzhenhuanzhePullLayout'");
    }

    /**
     * Only the fields are cleared; the back button's listener stays on the view until the layout
     * is dropped.
     */
    @Override public void unbind(T target) {
        target.headerBackBtn = null;
        target.headerTextview = null;
        target.daijiuzhenhuanzheListView = null;
        target.daijiuzhenhuanzhePullLayout = null;
    }
}
