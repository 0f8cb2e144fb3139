/*
 * Butter Knife binder for GeRenXinXiWanShanActivity. bind finds the name field, the three picker
 * fields and the submit button by id and stores each in the activity field of the same name.
 * Clicks on the last four views go to the activity's single onClick. unbind sets the same five
 * fields back to null so the activity no longer holds the views.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class GeRenXinXiWanShanActivity$$ViewBinder<T extends GeRenXinXiWanShanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks this id, so the
    // layout and the bound fields must stay in step. The name field gets no click listener.
    view = finder.findRequiredView(source, R.id.zhuce_xuanzexingming, "field 'zhuceXuanzexingming'");
    target.zhuceXuanzexingming = finder.castView(view, R.id.zhuce_xuanzexingming, "field 'zhuceXuanzexingming'");
    view = finder.findRequiredView(source, R.id.zhuce_xuanzeyiyuan, "field 'zhuceXuanzeyiyuan' and method 'onClick'");
    target.zhuceXuanzeyiyuan = finder.castView(view, R.id.zhuce_xuanzeyiyuan, "field 'zhuceXuanzeyiyuan'");
    // DebouncingOnClickListener ignores a repeat click that arrives before its shared enabled flag
    // is reset on the next main-loop pass, so a fast double tap dispatches one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce_xuanzekeshi, "field 'zhuceXuanzekeshi' and method 'onClick'");
    target.zhuceXuanzekeshi = finder.castView(view, R.id.zhuce_xuanzekeshi, "field 'zhuceXuanzekeshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce_xuanzezhicheng, "field 'zhuceXuanzezhicheng' and method 'onClick'");
    target.zhuceXuanzezhicheng = finder.castView(view, R.id.zhuce_xuanzezhicheng, "field 'zhuceXuanzezhicheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wansahnxinxi_button, "field 'wansahnxinxiButton' and method 'onClick'");
    target.wansahnxinxiButton = finder.castView(view, R.id.wansahnxinxi_button, "field 'wansahnxinxiButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.zhuceXuanzexingming = null;
    target.zhuceXuanzeyiyuan = null;
    target.zhuceXuanzekeshi = null;
    target.zhuceXuanzezhicheng = null;
    target.wansahnxinxiButton = null;
  }
}
