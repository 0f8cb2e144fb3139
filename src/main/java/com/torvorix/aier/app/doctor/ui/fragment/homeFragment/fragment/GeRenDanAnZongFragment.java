/*
 * Shows one patient's record page with a header, four section tabs and, for a patient from the
 * waiting list, a 完成就诊 button. The arguments supply the presenter, patient id and entry index;
 * onCreateView reads them before it decides whether the button is visible, and onViewCreated opens
 * section 0. Each tab click goes through selectSection, which keeps one tab checked and passes the
 * choice to the base class. Finishing a visit shows a loading dialog and sends the request through
 * the presenter; setWanChenXinXi then reports the result, dismisses the dialog and on success goes
 * back.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.JiuZhenTiJiao;
import com.torvorix.aier.app.doctor.util.Util;

/**
 * 患者档案：个人档案、白天记录、夜间记录、用药记录四个分页
 */
public class GeRenDanAnZongFragment extends BaseFragment {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_textview)
    TextView headerTextview;
    @Bind(R.id.gerendananzong_dangan)
    CheckedTextView gerendananzongDangan;
    @Bind(R.id.gerendananzong_baitian)
    CheckedTextView gerendananzongBaitian;
    @Bind(R.id.gerendananzong_yejian)
    CheckedTextView gerendananzongYejian;
    @Bind(R.id.gerendananzong_yongyao)
    CheckedTextView gerendananzongYongyao;
    @Bind(R.id.gerendananzong_wanchengjiuzhen)
    Button gerendananzongWanchengjiuzhen;

    /**
     * The presenter comes parcelled from the arguments. It is passed on to the child sections and
     * also used to submit the finished visit.
     */
    private HomFragmentInterfaceImp presenter;
    private String huanzheid;
    /**
     * 1 when opened from 我的患者; absent (0) when opened from 待就诊患者.
     */
    private int index;
    /**
     * Loading dialog for the finish request; it is null until the first request and is then kept
     * so onDestroyView and setWanChenXinXi can dismiss it.
     */
    private Dialog dialog;

    public GeRenDanAnZongFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ge_ren_dan_an_zong, container, false);
        ButterKnife.bind(this, view);
        // Must run before the visibility check below, because that check reads index.
        getBundler();
        headerBackBtn.setVisibility(View.VISIBLE);
        headerTextview.setText("患者档案");
        // Only a patient from the waiting list has a visit to finish.
        if (index != 1) {
            gerendananzongWanchengjiuzhen.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Requires arguments to be set before the view is created, because getArguments() returns null
     * otherwise. A missing huanzheid key yields null.
     */
    private void getBundler() {
        Bundle b = getArguments();
        presenter = b.getParcelable("presenter");
        huanzheid = b.getString("huanzheid");
        index = b.getInt("index");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // diary_framelayout_5 is in this view, so the first section can be added now.
        selectSection(0);
    }

    /**
     * Checks only the tab at position i; for example, i = 2 checks gerendananzongYejian alone, and
     * a value outside 0 to 3 unchecks all four. The same i, together with the presenter, patient
     * id and entry index, is then handed to fragmentChildFragmentManggerSelect in the base class.
     */
    private void selectSection(int i) {
        gerendananzongDangan.setChecked(i == 0);
        gerendananzongBaitian.setChecked(i == 1);
        gerendananzongYejian.setChecked(i == 2);
        gerendananzongYongyao.setChecked(i == 3);
        fragmentChildFragmentManggerSelect(i, presenter, huanzheid, index);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request still in flight leaves its dialog showing, and setWanChenXinXi returns early
        // once the view is gone, so dismissing here keeps the dialog from outliving the page.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.header_back_btn, R.id.gerendananzong_dangan, R.id.gerendananzong_baitian,
            R.id.gerendananzong_yejian, R.id.gerendananzong_yongyao, R.id.gerendananzong_wanchengjiuzhen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.gerendananzong_dangan:
                selectSection(0);
                break;
            case R.id.gerendananzong_baitian:
                selectSection(1);
                break;
            case R.id.gerendananzong_yejian:
                selectSection(2);
                break;
            case R.id.gerendananzong_yongyao:
                selectSection(3);
                break;
            case R.id.gerendananzong_wanchengjiuzhen:
                wanChengJiuZhen();
                break;
        }
    }

    /**
     * 完成就诊
     */
    private void wanChengJiuZhen() {
        // Without a network only a toast is shown: no dialog opens and no request is sent.
        if (Util.isNetworkAvailable(getContext())) {
            dialog = Util.showLoadingDialog(getContext());
            // The fragment itself is passed along with the patient id and the current user id;
            // setWanChenXinXi takes the result and dismisses the dialog opened just above.
            presenter.wanChenJiuZhen(this, huanzheid, Util.getUserId(getContext()));
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * Only code "0" counts as success; the page then closes back to the waiting list, which
     * reloads when its view is recreated.
     */
    public void setWanChenXinXi(JiuZhenTiJiao body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A null body or any other code, for example "1", counts as failure. The page then stays
        // open and the button can be pressed again.
        if (body != null && body.code.equals("0")) {
            getBaseActivity().showToastMessage("已完成就诊");
            getBaseActivity().onBackPressed();
        } else {
            getBaseActivity().showToastMessage("提交失败");
        }
        // The dialog is dismissed on both outcomes, after the toast and any back navigation.
        dialog.dismiss();
    }
}
