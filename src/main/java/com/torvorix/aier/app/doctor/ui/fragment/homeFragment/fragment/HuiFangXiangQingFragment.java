/*
 * Shows the details of one record fetched for a doctor. onCreateView inflates the layout, binds
 * the views and reads the presenter, record id and doctor id from the arguments. onViewCreated
 * then starts the request, opening a loading dialog only when the network is up.
 * setXiangQingNeiRong takes the reply body, fills the name, time and content text views or shows a
 * toast, and dismisses the dialog. onDestroyView dismisses any dialog still open and unbinds the
 * views, and the reply handler returns early once the view is gone.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.HuiFangXiangQingNeiRong;
import com.torvorix.aier.app.doctor.util.Util;

public class HuiFangXiangQingFragment extends BaseFragment {


    @Bind(R.id.huifangxiangqing_back_btn)
    ImageButton huifangxiangqingBackBtn;
    @Bind(R.id.huifangdexingming)
    TextView huifangdexingming;
    @Bind(R.id.huifangshijian)
    TextView huifangshijian;
    @Bind(R.id.huifang_neirxiangqing)
    TextView huifangNeirxiangqing;
    @Bind(R.id.tte)
    ScrollView tte;
    /**
     * Arrives as a Parcelable in the fragment arguments, together with the two id strings below.
     */
    HomFragmentInterfaceImp presenter;
    private String jiluid;
    private String doctorId;
    private Dialog dialog;

    public HuiFangXiangQingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hui_fang_xiang_qing,
                container, false);
        ButterKnife.bind(this, view);
        // Setting a listener makes the scroll view clickable, so taps on it are consumed here
        // instead of passing through to views behind the fragment.
        tte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // This must run before onViewCreated, because getNeiRong there uses presenter, doctorId
        // and jiluid.
        getBundler();
        return view;
    }

    private void getBundler() {
        Bundle bundle = getArguments();
        presenter = bundle.getParcelable("presenter");
        jiluid = bundle.getString("jiluid");
        doctorId = bundle.getString("doctorId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getNeiRong();
    }

    //获取内容
    private void getNeiRong() {
        // When offline, no request is made and no dialog opens, so dialog stays null and only a
        // toast appears.
        if (Util.isNetworkAvailable(getContext())) {
            dialog = Util.showLoadingDialog(getContext());
            // The fragment passes itself along with both ids; the dialog opened above stays up
            // until setXiangQingNeiRong or onDestroyView dismisses it.
            presenter.getHuiFangNeiRong(doctorId, jiluid, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * Left empty; this fragment takes nothing from the component.
     */
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply arriving later no longer closes the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        // After this the bound fields are null, which is why setXiangQingNeiRong checks getView
        // before touching them.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.huifangxiangqing_back_btn)
    public void onClick() {
        getBaseActivity().onBackPressed();
    }

    /**
     * 设置内容
     */
    public void setXiangQingNeiRong(HuiFangXiangQingNeiRong body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // The fields are filled only when code is "0" and jsondata is present; a null body, any
        // other code or missing jsondata all lead to the toast instead.
        if (body != null && body.code.equals("0") && body.jsondata!=null){
            huifangdexingming.setText(body.jsondata.memberNickname);
            huifangshijian.setText(body.jsondata.dateTime);
            huifangNeirxiangqing.setText(body.jsondata.content);

        }else {
                getBaseActivity().showToastMessage("暂无数据");
        }
        // Runs on both branches, so the loading dialog closes whether data was shown or not.
        dialog.dismiss();

    }
}
