/*
 * Looks up FuWuTiaoKuanFragment's back button, the mz_id layout and a text view by id and assigns
 * them to its fields. Both the button and the layout get their own debounced listener, and each
 * forwards the clicked view to target.onClick(View). unbind nulls the three fields.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class FuWuTiaoKuanFragment$$ViewBinder<T extends FuWuTiaoKuanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mianze_shengming_back_btn, "field 'mianzeShengmingBackBtn' and method 'onClick'");
        target.mianzeShengmingBackBtn = finder.castView(view, R.id.mianze_shengming_back_btn, "field 'mianzeShengmingBackBtn'");
        // Forwards p0, the clicked view, so the fragment can tell the two targets apart by
        // getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0 );
            }
        });
        view = finder.findRequiredView(source, R.id.mz_id, "field 'mzId' and method 'onClick'");
        target.mzId = finder.castView(view, R.id.mz_id, "field 'mzId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0 );
            }
        });
        // Bound only as a field, with no click listener.
        view = finder.findRequiredView(source, R.id.fuwutiaokuan_tvs, "field 'fuwutiaokuanTvs'");
        target.fuwutiaokuanTvs = finder.castView(view, R.id.fuwutiaokuan_tvs, "field 'fuwutiaokuanTvs'");
    }

    @Override
    public void unbind(T target) {
        target.mianzeShengmingBackBtn = null;
        target.mzId = null;
        target.fuwutiaokuanTvs = null;
    }
}
