/*
 * Shows a page of scrollable text with a back button. onCreateView inflates the layout, binds the
 * views and makes the text view scroll. onClick receives clicks from both bound targets, and the
 * back button goes back through the host activity.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;

public class FuWuTiaoKuanFragment extends BaseFragment {
    @Bind(R.id.mianze_shengming_back_btn)
    Button mianzeShengmingBackBtn;
    @Bind(R.id.mz_id)
    LinearLayout mzId;
    @Bind(R.id.fuwutiaokuan_tvs)
    TextView fuwutiaokuanTvs;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_fu_wu_tiao_kuan, container, false);
        ButterKnife.bind(this, view);
        // Set after bind so the field is non-null; ScrollingMovementMethod lets the TextView
        // scroll its own text without an enclosing ScrollView.
        fuwutiaokuanTvs.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.mianze_shengming_back_btn, R.id.mz_id})
    public void onClick(View view) {
        // The id of the clicked view picks the case; the back button id calls the host activity's
        // onBackPressed().
        switch (view.getId()) {
            case R.id.mianze_shengming_back_btn:
                getBaseActivity().onBackPressed();
                break;

        }
    }

}
