/*
 * Binds YongYaoJiLuHuiZongFragment's date selector, its six column containers and the outer table
 * container by id. bind finds each required view, casts it to the field's type and stores it in
 * the target. It also attaches a click listener to the date selector that calls target.onClick.
 * unbind sets all eight fields back to null.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YongYaoJiLuHuiZongFragment$$ViewBinder<T extends YongYaoJiLuHuiZongFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // thrown error.
    view = finder.findRequiredView(source, R.id.yongyaojilu_huizong_riqi_xuanze, "field 'yongyaojiluHuizongRiqiXuanze' and method 'onClick'");
    target.yongyaojiluHuizongRiqiXuanze = finder.castView(view, R.id.yongyaojilu_huizong_riqi_xuanze, "field 'yongyaojiluHuizongRiqiXuanze'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so the anonymous listener can capture it.
        target.onClick();
      }
    });
    // These six containers are the table's columns; the fragment's setBiaoGe appends one cell to
    // each per record.
    view = finder.findRequiredView(source, R.id.yongyjlLinear1, "field 'yongyjlLinear1'");
    target.yongyjlLinear1 = finder.castView(view, R.id.yongyjlLinear1, "field 'yongyjlLinear1'");
    view = finder.findRequiredView(source, R.id.yongyjlLinear2, "field 'yongyjlLinear2'");
    target.yongyjlLinear2 = finder.castView(view, R.id.yongyjlLinear2, "field 'yongyjlLinear2'");
    view = finder.findRequiredView(source, R.id.yongyjlLinear3, "field 'yongyjlLinear3'");
    target.yongyjlLinear3 = finder.castView(view, R.id.yongyjlLinear3, "field 'yongyjlLinear3'");
    view = finder.findRequiredView(source, R.id.yongyjlLinear4, "field 'yongyjlLinear4'");
    target.yongyjlLinear4 = finder.castView(view, R.id.yongyjlLinear4, "field 'yongyjlLinear4'");
    view = finder.findRequiredView(source, R.id.yongyjlLinear5, "field 'yongyjlLinear5'");
    target.yongyjlLinear5 = finder.castView(view, R.id.yongyjlLinear5, "field 'yongyjlLinear5'");
    view = finder.findRequiredView(source, R.id.yongyjlLinear6, "field 'yongyjlLinear6'");
    target.yongyjlLinear6 = finder.castView(view, R.id.yongyjlLinear6, "field 'yongyjlLinear6'");
    // The outer table container, which the fragment shows or hides depending on whether a reply
    // has records.
    view = finder.findRequiredView(source, R.id.yongyaojilu_huizong_liear, "field 'yongyaojiluHuizongLiear'");
    target.yongyaojiluHuizongLiear = finder.castView(view, R.id.yongyaojilu_huizong_liear, "field 'yongyaojiluHuizongLiear'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the fragment holding no references to the destroyed view tree.
    target.yongyaojiluHuizongRiqiXuanze = null;
    target.yongyjlLinear1 = null;
    target.yongyjlLinear2 = null;
    target.yongyjlLinear3 = null;
    target.yongyjlLinear4 = null;
    target.yongyjlLinear5 = null;
    target.yongyjlLinear6 = null;
    target.yongyaojiluHuizongLiear = null;
  }
}
