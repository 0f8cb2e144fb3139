/*
 * Binds the views of a ShouHenWenJuanListAdapter row holder: a number label, a question text, four
 * RadioButtons and the RadioGroup that holds them. bind finds each required id in the source view
 * and casts it to its field's type. unbind resets all seven fields to null. The holder's
 * constructor reaches bind through ButterKnife.bind, so the fields are filled before getView reads
 * them.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class ShouHenWenJuanListAdapter$ViewHolder$$ViewBinder<T extends ShouHenWenJuanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast under the same id. The string names the field for
    // ButterKnife's error when that id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.biaohao, "field 'biaohao'");
    target.biaohao = finder.<TextView>castView(view, R.id.biaohao, "field 'biaohao'");
    view = finder.findRequiredView(source, R.id.diaochajieguo_wenti_2, "field 'diaochajieguoWenti2'");
    target.diaochajieguoWenti2 = finder.<TextView>castView(view, R.id.diaochajieguo_wenti_2, "field 'diaochajieguoWenti2'");
    view = finder.findRequiredView(source, R.id.daochajieguo_radiobtn_1, "field 'daochajieguoRadiobtn1'");
    target.daochajieguoRadiobtn1 = finder.<RadioButton>castView(view, R.id.daochajieguo_radiobtn_1, "field 'daochajieguoRadiobtn1'");
    view = finder.findRequiredView(source, R.id.daochajieguo_radiobtn_2, "field 'daochajieguoRadiobtn2'");
    target.daochajieguoRadiobtn2 = finder.<RadioButton>castView(view, R.id.daochajieguo_radiobtn_2, "field 'daochajieguoRadiobtn2'");
    view = finder.findRequiredView(source, R.id.daochajieguo_radiobtn_3, "field 'daochajieguoRadiobtn3'");
    target.daochajieguoRadiobtn3 = finder.<RadioButton>castView(view, R.id.daochajieguo_radiobtn_3, "field 'daochajieguoRadiobtn3'");
    view = finder.findRequiredView(source, R.id.daochajieguo_radiobtn_4, "field 'daochajieguoRadiobtn4'");
    target.daochajieguoRadiobtn4 = finder.<RadioButton>castView(view, R.id.daochajieguo_radiobtn_4, "field 'daochajieguoRadiobtn4'");
    // The group is bound on its own. getView reaches the buttons as the group's children by index,
    // not through the four button fields.
    view = finder.findRequiredView(source, R.id.diaochajieguo_radiogroup1, "field 'diaochajieguoRadiogroup1'");
    target.diaochajieguoRadiogroup1 = finder.<RadioGroup>castView(view, R.id.diaochajieguo_radiogroup1, "field 'diaochajieguoRadiogroup1'");
  }

  /**
   * Nulls the same seven fields that bind set, dropping the holder's hold on the row views.
   */
  @Override public void unbind(T target) {
    target.biaohao = null;
    target.diaochajieguoWenti2 = null;
    target.daochajieguoRadiobtn1 = null;
    target.daochajieguoRadiobtn2 = null;
    target.daochajieguoRadiobtn3 = null;
    target.daochajieguoRadiobtn4 = null;
    target.diaochajieguoRadiogroup1 = null;
  }
}
