/*
 * Binds the five views of a HuanZheTiWenAdapter row holder. bind finds each required id in the
 * source view and casts it to its field's type. The picture goes into a SimpleDraweeView, the top
 * block into a RelativeLayout, and the title, reply count and description into TextViews. unbind
 * sets all five fields back to null. The holder's constructor reaches this through
 * ButterKnife.bind, so the fields are filled before getView touches them.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvorix.aier.app.doctor.R;

public class HuanZheTiWenAdapter$ViewHolder$$ViewBinder<T extends HuanZheTiWenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The explicit type argument on each castView names the field's type; a view of another type
   * under that id fails the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enuresis_equiry_simpleDraweeView, "field 'enuresisEquirySimpleDraweeView'");
    target.enuresisEquirySimpleDraweeView = finder.<SimpleDraweeView>castView(view, R.id.enuresis_equiry_simpleDraweeView, "field 'enuresisEquirySimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.enuresis_equiry_title, "field 'enuresisEquiryTitle'");
    target.enuresisEquiryTitle = finder.<TextView>castView(view, R.id.enuresis_equiry_title, "field 'enuresisEquiryTitle'");
    view = finder.findRequiredView(source, R.id.enuresis_equiry_pinglun_number, "field 'enuresisEquiryPinglunNumber'");
    target.enuresisEquiryPinglunNumber = finder.<TextView>castView(view, R.id.enuresis_equiry_pinglun_number, "field 'enuresisEquiryPinglunNumber'");
    view = finder.findRequiredView(source, R.id.enuresis_equiry_top_linearlayou, "field 'enuresisEquiryTopLinearlayou'");
    target.enuresisEquiryTopLinearlayou = finder.<RelativeLayout>castView(view, R.id.enuresis_equiry_top_linearlayou, "field 'enuresisEquiryTopLinearlayou'");
    view = finder.findRequiredView(source, R.id.enuresis_equiry_dedescribe, "field 'enuresisEquiryDedescribe'");
    target.enuresisEquiryDedescribe = finder.<TextView>castView(view, R.id.enuresis_equiry_dedescribe, "field 'enuresisEquiryDedescribe'");
  }

  /**
   * Clears every reference that bind set, so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.enuresisEquirySimpleDraweeView = null;
    target.enuresisEquiryTitle = null;
    target.enuresisEquiryPinglunNumber = null;
    target.enuresisEquiryTopLinearlayou = null;
    target.enuresisEquiryDedescribe = null;
  }
}
