/*
 * Puts the fragment's three views from its layout into its fields and sends clicks on the date
 * selector through a debouncing listener to target.onClick; unbind clears the same three fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class BaiTianJiLuPaiBianFragment$$ViewBinder<T extends BaiTianJiLuPaiBianFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed id breaks binding at once.
        view = finder.findRequiredView(source, R.id.baitian_paibian_riqi_xuanze, "field 'baitianPaibianRiqiXuanze' and method 'onClick'");
        target.baitianPaibianRiqiXuanze = finder.castView(view, R.id.baitian_paibian_riqi_xuanze, "field 'baitianPaibianRiqiXuanze'");
        // The debouncing listener drops a further click that comes before the earlier one has been
        // handled, so one tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.baitianjilu_paibian_linear, "field 'baitianjiluPaibianLinear'");
        target.baitianjiluPaibianLinear = finder.castView(view, R.id.baitianjilu_paibian_linear, "field 'baitianjiluPaibianLinear'");
        view = finder.findRequiredView(source, R.id.bian_relative, "field 'bianRelative'");
        target.bianRelative = finder.castView(view, R.id.bian_relative, "field 'bianRelative'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView; afterwards these
        // fields are null until the next bind.
        target.baitianPaibianRiqiXuanze = null;
        target.baitianjiluPaibianLinear = null;
        target.bianRelative = null;
    }
}
