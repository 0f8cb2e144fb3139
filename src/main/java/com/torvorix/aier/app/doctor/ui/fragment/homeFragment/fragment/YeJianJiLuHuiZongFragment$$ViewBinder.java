/*
 * Connects YeJianJiLuHuiZongFragment's annotated fields to the views of an inflated layout and
 * wires up the date selector's click handler. bind looks up each of the nine views by id, casts it
 * into the matching target field, and gives the date selector a listener that calls
 * target.onClick. unbind sets the same nine fields back to null. bind must run before any of those
 * fields is read, and after unbind the target may no longer touch its views.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianJiLuHuiZongFragment$$ViewBinder<T extends YeJianJiLuHuiZongFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from source, so every id used here must exist in the bound layout; the same view
        // object is reused below for the listener.
        view = finder.findRequiredView(source, R.id.yejian_huizong_riqi_xuanze, "field 'yejianHuizongRiqiXuanze' and method 'onClick'");
        target.yejianHuizongRiqiXuanze = finder.castView(view, R.id.yejian_huizong_riqi_xuanze, "field 'yejianHuizongRiqiXuanze'");
        // The debouncing listener drops taps that arrive before it re-arms on the main thread, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(
                );
            }
        }
        );
        view = finder.findRequiredView(source, R.id.yjjlLinear1, "field 'yjjlLinear1'");
        target.yjjlLinear1 = finder.castView(view, R.id.yjjlLinear1, "field 'yjjlLinear1'");

        view = finder.findRequiredView(source, R.id.yjjlLinear2, "field 'yjjlLinear2'");
        target.yjjlLinear2 = finder.castView(view, R.id.yjjlLinear2, "field 'yjjlLinear2'");

        view = finder.findRequiredView(source, R.id.yjjlLinear3, "field 'yjjlLinear3'");
        target.yjjlLinear3 = finder.castView(view, R.id.yjjlLinear3, "field 'yjjlLinear3'");

        view = finder.findRequiredView(source, R.id.yjjlLinear4, "field 'yjjlLinear4'");
        target.yjjlLinear4 = finder.castView(view, R.id.yjjlLinear4, "field 'yjjlLinear4'");

        view = finder.findRequiredView(source, R.id.yjjlLinear5, "field 'yjjlLinear5'");
        target.yjjlLinear5 = finder.castView(view, R.id.yjjlLinear5, "field 'yjjlLinear5'");

        view = finder.findRequiredView(source, R.id.yjjlLinear6, "field 'yjjlLinear6'");
        target.yjjlLinear6 = finder.castView(view, R.id.yjjlLinear6, "field 'yjjlLinear6'");

        view = finder.findRequiredView(source, R.id.yjjlLinear7, "field 'yjjlLinear7'");
        target.yjjlLinear7 = finder.castView(view, R.id.yjjlLinear7, "field 'yjjlLinear7'");

        view = finder.findRequiredView(source, R.id.yejian_huizong_linearlayout, "field 'yejianHuizongLinearlayout'");
        target.yejianHuizongLinearlayout = finder.castView(view, R.id.yejian_huizong_linearlayout, "field 'yejianHuizongLinearlayout'");

    }

    @Override
    public void unbind(T target) {
        // Nulls the same nine fields that bind set, in the same order; any field added to bind
        // needs a matching line here.
        target.yejianHuizongRiqiXuanze = null;
        target.yjjlLinear1 = null;
        target.yjjlLinear2 = null;
        target.yjjlLinear3 = null;
        target.yjjlLinear4 = null;
        target.yjjlLinear5 = null;
        target.yjjlLinear6 = null;
        target.yjjlLinear7 = null;
        target.yejianHuizongLinearlayout = null;
    }
}
