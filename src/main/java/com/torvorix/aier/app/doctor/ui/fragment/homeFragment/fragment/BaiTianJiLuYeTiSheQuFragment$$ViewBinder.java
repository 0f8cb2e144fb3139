/*
 * Connects the liquid-intake fragment's three bound fields to views in its layout. bind looks each
 * view up by id in the source, casts it to the field's type and assigns it, and sends clicks on
 * the date label to target.onClick. unbind sets the same three fields back to null, so the fields
 * hold views only between the two calls.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.torvorix.aier.app.doctor.R;

public class BaiTianJiLuYeTiSheQuFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuYeTiSheQuFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method; ButterKnife puts it in the error
        // raised when the id is not in the layout.
        view = finder.findRequiredView(source, R.id.baitian_yetisheru_riqi_xuanze, "field 'baitianYetisheruRiqiXuanze' and method 'onClick'");
        target.baitianYetisheruRiqiXuanze = (CheckedTextView) finder.castView(view, R.id.baitian_yetisheru_riqi_xuanze, "field 'baitianYetisheruRiqiXuanze'");
        // A debouncing listener ignores a tap that follows another too quickly, so a double tap
        // does not open two month pop-ups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.chart_yetisheru, "field 'chartYetisheru'");
        target.chartYetisheru = (LineChart) finder.castView(view, R.id.chart_yetisheru, "field 'chartYetisheru'");
        view = finder.findRequiredView(source, R.id.tetisheru_re, "field 'tetisheruRe'");
        target.tetisheruRe = (RelativeLayout) finder.castView(view, R.id.tetisheru_re, "field 'tetisheruRe'");
    }

    /**
     * Only fields are cleared; the click listener stays on the view, which is dropped along with
     * the layout.
     */
    @Override public void unbind(T target) {
        target.baitianYetisheruRiqiXuanze = null;
        target.chartYetisheru = null;
        target.tetisheruRe = null;
    }
}
