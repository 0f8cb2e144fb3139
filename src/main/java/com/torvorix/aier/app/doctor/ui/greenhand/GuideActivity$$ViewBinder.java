/*
 * Binds GuideActivity's pager and dot row from the inflated layout. bind looks up each id in
 * source, casts the view to the field's type and assigns it, and unbind clears both fields.
 */
package com.torvorix.aier.app.doctor.ui.greenhand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class GuideActivity$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.greenhand.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name goes into that error.
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guideViewpager'");
    target.guideViewpager = finder.castView(view, R.id.guide_viewpager, "field 'guideViewpager'");
    view = finder.findRequiredView(source, R.id.guide_linearlayout, "field 'guideLinearlayout'");
    target.guideLinearlayout = finder.castView(view, R.id.guide_linearlayout, "field 'guideLinearlayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding on to the views after unbinding.
    target.guideViewpager = null;
    target.guideLinearlayout = null;
  }
}
