/*
 * Connects the fragment's annotated view fields to views in its inflated layout, then clears them
 * again. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. The month selector also gets a click listener that forwards to the fragment's
 * onClick. unbind nulls the same nine fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.torvorix.aier.app.doctor.R;

public class BaiTianJiLuPaiNiaoFragment$$ViewBinder<T extends BaiTianJiLuPaiNiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: findRequiredView is given a description of the field so a missing
    // id can be reported by name, then castView converts the found View to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.baitian_rijianzuidapainiaoliang_tv, "field 'baitianRijianzuidapainiaoliangTv'");
    target.baitianRijianzuidapainiaoliangTv = finder.castView(view, R.id.baitian_rijianzuidapainiaoliang_tv, "field 'baitianRijianzuidapainiaoliangTv'");
    view = finder.findRequiredView(source, R.id.baitian_chengnian_cankaonianling, "field 'baitianChengnianCankaonianling'");
    target.baitianChengnianCankaonianling = finder.castView(view, R.id.baitian_chengnian_cankaonianling, "field 'baitianChengnianCankaonianling'");
    view = finder.findRequiredView(source, R.id.baitian_yujipangguangrongliang_tv, "field 'baitianYujipangguangrongliangTv'");
    target.baitianYujipangguangrongliangTv = finder.castView(view, R.id.baitian_yujipangguangrongliang_tv, "field 'baitianYujipangguangrongliangTv'");
    view = finder.findRequiredView(source, R.id.btjl_painiao_linears, "field 'btjlPainiaoLinears'");
    target.btjlPainiaoLinears = finder.castView(view, R.id.btjl_painiao_linears, "field 'btjlPainiaoLinears'");
    view = finder.findRequiredView(source, R.id.btjl_zdpnl_1, "field 'btjlZdpnl1'");
    target.btjlZdpnl1 = finder.castView(view, R.id.btjl_zdpnl_1, "field 'btjlZdpnl1'");
    view = finder.findRequiredView(source, R.id.btjl_cn_1, "field 'btjlCn1'");
    target.btjlCn1 = finder.castView(view, R.id.btjl_cn_1, "field 'btjlCn1'");
    view = finder.findRequiredView(source, R.id.btjl_yjpgrl_1, "field 'btjlYjpgrl1'");
    target.btjlYjpgrl1 = finder.castView(view, R.id.btjl_yjpgrl_1, "field 'btjlYjpgrl1'");
    view = finder.findRequiredView(source, R.id.baitian_painiao_riqi_xuanze, "field 'baitianPainiaoRiqiXuanze' and method 'onClick'");
    target.baitianPainiaoRiqiXuanze = finder.castView(view, R.id.baitian_painiao_riqi_xuanze, "field 'baitianPainiaoRiqiXuanze'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores further clicks until the
    // current one has been handled, so a quick double tap opens the month picker once; doClick
    // ignores the view and calls onClick with no arguments.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.chart_1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart_1, "field 'mChart'");
  }

  /**
   * Clearing every field after the view is destroyed stops the fragment holding on to the old view
   * tree; none of these fields may be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.baitianRijianzuidapainiaoliangTv = null;
    target.baitianChengnianCankaonianling = null;
    target.baitianYujipangguangrongliangTv = null;
    target.btjlPainiaoLinears = null;
    target.btjlZdpnl1 = null;
    target.btjlCn1 = null;
    target.btjlYjpgrl1 = null;
    target.baitianPainiaoRiqiXuanze = null;
    target.mChart = null;
  }
}
