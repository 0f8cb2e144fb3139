/*
 * Binds the summary page's date selector, six row layouts and two containers to their views, and
 * routes taps on the date selector to the fragment's onClick. Each lookup fails if its id is
 * missing from the layout. unbind nulls every field that bind set.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class BaiTianJiLuHuiZongFragment$$ViewBinder<T extends BaiTianJiLuHuiZongFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup feeds both the field and the click listener, which is why the error text names
    // both.
    view = finder.findRequiredView(source, R.id.baitian_huizong_riqi_xuanze, "field 'baitianHuizongRiqiXuanze' and method 'onClick'");
    target.baitianHuizongRiqiXuanze = finder.castView(view, R.id.baitian_huizong_riqi_xuanze, "field 'baitianHuizongRiqiXuanze'");
    // target is final so the anonymous listener can reach it later. The debouncing listener drops
    // rapid repeat taps, and the call opens the fragment's date popup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.baitianjilu_huizong_gen_linear, "field 'baitianjiluHuizongGenLinear'");
    target.baitianjiluHuizongGenLinear = finder.castView(view, R.id.baitianjilu_huizong_gen_linear, "field 'baitianjiluHuizongGenLinear'");
    // Rows 1 and 12 through 16 are the six row layouts that the fragment fills with one cell per
    // record.
    view = finder.findRequiredView(source, R.id.baitianHuizongline1, "field 'baitianHuizongline1'");
    target.baitianHuizongline1 = finder.castView(view, R.id.baitianHuizongline1, "field 'baitianHuizongline1'");
    view = finder.findRequiredView(source, R.id.baitianHuizongline12, "field 'baitianHuizongline12'");
    target.baitianHuizongline12 = finder.castView(view, R.id.baitianHuizongline12, "field 'baitianHuizongline12'");
    view = finder.findRequiredView(source, R.id.baitianHuizongline13, "field 'baitianHuizongline13'");
    target.baitianHuizongline13 = finder.castView(view, R.id.baitianHuizongline13, "field 'baitianHuizongline13'");
    view = finder.findRequiredView(source, R.id.baitianHuizongline14, "field 'baitianHuizongline14'");
    target.baitianHuizongline14 = finder.castView(view, R.id.baitianHuizongline14, "field 'baitianHuizongline14'");
    view = finder.findRequiredView(source, R.id.baitianHuizongline15, "field 'baitianHuizongline15'");
    target.baitianHuizongline15 = finder.castView(view, R.id.baitianHuizongline15, "field 'baitianHuizongline15'");
    view = finder.findRequiredView(source, R.id.baitianHuizongline16, "field 'baitianHuizongline16'");
    target.baitianHuizongline16 = finder.castView(view, R.id.baitianHuizongline16, "field 'baitianHuizongline16'");
    view = finder.findRequiredView(source, R.id.baitianjiluhuizong_linearlayout, "field 'baitianjiluhuizongLinearlayout'");
    target.baitianjiluhuizongLinearlayout = finder.castView(view, R.id.baitianjiluhuizong_linearlayout, "field 'baitianjiluhuizongLinearlayout'");
  }

  @Override
  public void unbind(T target) {
    target.baitianHuizongRiqiXuanze = null;
    target.baitianjiluHuizongGenLinear = null;
    target.baitianHuizongline1 = null;
    target.baitianHuizongline12 = null;
    target.baitianHuizongline13 = null;
    target.baitianHuizongline14 = null;
    target.baitianHuizongline15 = null;
    target.baitianHuizongline16 = null;
    target.baitianjiluhuizongLinearlayout = null;
  }
}
