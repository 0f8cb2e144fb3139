/*
 * Shows a text box for entering content and submits it through the presenter taken from the
 * fragment's arguments. onCreateView binds the views and reads the arguments. The submit button
 * triggers huiFangTiJiao, which checks the text and the network, opens a loading dialog and passes
 * the text, huanzheid, doctorId and this fragment to the presenter. setHuiFanTiJiao then reports
 * the outcome, closes the dialog and goes back on success. The dialog field is shared by the
 * submit step, the reply handler and onDestroyView.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.TiJiaoHuiFangFanHui;
import com.torvorix.aier.app.doctor.util.Util;

/**
 * 发布回访内容 的fragment
 */
public class FaBuHuiFangNeiRongFragment extends BaseFragment {


    @Bind(R.id.post_changjian_back_btn)
    Button postChangjianBackBtn;
    @Bind(R.id.post_changjianwenti_contents)
    EditText postChangjianwentiContents;
    @Bind(R.id.post_changjian_submit)
    Button postChangjianSubmit;

    HomFragmentInterfaceImp presenter;

    private int index;
    private String doctorId;
    private String huanzheid;
    private Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fa_bu_hui_fang_nei_rong, container, false);

        // Binding must happen before the view is returned, since onClick and huiFangTiJiao read
        // the bound fields.
        ButterKnife.bind(this,view);

        getBundler();

        return view;
    }

    private void getBundler() {
        // Requires an arguments Bundle carrying "presenter", "id", "index" and "huanzheid", with
        // the presenter read as a Parcelable.
        Bundle b = getArguments();
        presenter = b.getParcelable("presenter");
        doctorId = b.getString("id");
        index = b.getInt("index");
        huanzheid=b.getString("huanzheid");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply arriving later no longer closes the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.post_changjian_back_btn, R.id.post_changjian_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_changjian_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.post_changjian_submit:
                huiFangTiJiao();
                break;
        }
    }

    /**
     * 提交回访内容到服务器
     */
    private void huiFangTiJiao() {
        String content=postChangjianwentiContents.getText().toString();
        // Only a zero-length text is rejected, so a text of two spaces has length 2 and is still
        // submitted.
        if(content.isEmpty()){
            getBaseActivity().showToastMessage("请填写内容");
        }else{
            if(Util.isNetworkAvailable(getContext())){
              // Keeps the dialog so that the reply handler or onDestroyView can dismiss it.
              dialog=Util.showLoadingDialog(getContext());
                presenter.tiJiaoHuiFangNeiRong(huanzheid,doctorId,content,this);
            }else{
                getBaseActivity().showToastMessage("请检查网络");
            }
        }

    }

    /**
     *处理提交回访内容的返回信息
     * @param body
     */
    public void setHuiFanTiJiao(TiJiaoHuiFangFanHui body){
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // Success needs a non-null body whose code is exactly "0"; a null body or any other code
        // shows the failure toast.
        if(body!=null&&body.code.equals("0")){
            getBaseActivity().showToastMessage("提交成功");
            getBaseActivity().onBackPressed();
        }else{
            getBaseActivity().showToastMessage("提交失败");
        }
       // Runs on both paths, and on success it runs after the activity has already been asked to
       // go back.
       dialog.dismiss();
    }
}
