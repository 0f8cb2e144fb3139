/*
 * Binds the seven TextView cells of a FenXiZbAdapter row holder. bind looks up each required view
 * by its layout id in the source and casts it into the matching tv field, and unbind sets those
 * same fields back to null. bind must run before anything reads the holder's fields. Each lookup
 * gets a string naming its field, which ButterKnife puts in its error when the id is missing from
 * the row.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class FenXiZbAdapter$ViewHolder$$ViewBinder<T extends FenXiZbAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups and casts come in pairs under the same id, reusing one view variable, and run from
   * tv_001 into tv01 through tv_007 into tv07.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_001, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_001, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_002, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_002, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.tv_003, "field 'tv03'");
    target.tv03 = finder.castView(view, R.id.tv_003, "field 'tv03'");
    view = finder.findRequiredView(source, R.id.tv_004, "field 'tv04'");
    target.tv04 = finder.castView(view, R.id.tv_004, "field 'tv04'");
    view = finder.findRequiredView(source, R.id.tv_005, "field 'tv05'");
    target.tv05 = finder.castView(view, R.id.tv_005, "field 'tv05'");
    view = finder.findRequiredView(source, R.id.tv_006, "field 'tv06'");
    target.tv06 = finder.castView(view, R.id.tv_006, "field 'tv06'");
    view = finder.findRequiredView(source, R.id.tv_007, "field 'tv07'");
    target.tv07 = finder.castView(view, R.id.tv_007, "field 'tv07'");
  }

  /**
   * After this call every cell field is null, so the holder must not be read again until it is
   * bound anew.
   */
  @Override public void unbind(T target) {
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.tv07 = null;
  }
}
