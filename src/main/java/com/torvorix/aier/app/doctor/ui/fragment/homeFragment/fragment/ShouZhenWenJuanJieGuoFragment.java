/*
 * Shows a patient's first-visit questionnaire result as a list. onCreateView binds the views and
 * reads the presenter and the "huanzheid" patient id from the arguments; onViewCreated then opens
 * a loading dialog and asks the presenter for the result, passing this fragment. setWenJuanJieGuo
 * forwards the reply through handler, whose handleMessage fills the list on success and closes the
 * dialog either way. onDestroyView drops pending messages and closes the dialog before unbinding,
 * so no queued message runs against cleared fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.ShouHenWenJuanListAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.WenJuanJieGuo;
import com.torvorix.aier.app.doctor.util.Util;

/**
 * 首诊问卷 结果界面
 */
public class ShouZhenWenJuanJieGuoFragment extends BaseFragment {

    @Bind(R.id.shouzhenjieguo_back_btn)
    Button shouzhenjieguoBackBtn;
    @Bind(R.id.shouzhenjieguo_listview)
    ListView shouzhenjieguoListview;
    private String huanzheid;
    private HomFragmentInterfaceImp presenter;
    /**
     * Created in getData and dismissed both in handleMessage and in onDestroyView, so getData must
     * have run before either of those.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shou_zhen_wen_juan_jie_guo, container, false);
        ButterKnife.bind(this, view);
        getBundler();
        return view;
    }

    /**
     * 接收数据
     */
    private void getBundler() {
        Bundle b = getArguments();
        presenter = b.getParcelable("presenter");
        huanzheid = b.getString("huanzheid");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    /**
     * 获取首诊问卷服务器结果数据
     */
    private void getData() {
        // The dialog opens before the request is made, so it is already showing while the reply is
        // awaited.
        dialog = Util.showLoadingDialog(getContext());
        presenter.getWenJuanJieGuo(huanzheid, this);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending result message would touch the views unbind clears, and would no longer
        // close the dialog.
        handler.removeCallbacksAndMessages(null);
        // Dismissing a dialog that handleMessage already closed has no effect; this call covers
        // the case where no reply was handled, including replies dropped by the getView() guard.
        dialog.dismiss();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.shouzhenjieguo_back_btn)
    public void onClick() {
        getBaseActivity().onBackPressed();
    }

    public void setWenJuanJieGuo(WenJuanJieGuo body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // Success sends message 0 carrying the body; a null body or any code other than "0" sends
        // message 1 with no object.
        if (body!=null&&body.code.equals("0")){
            handler.sendMessage(handler.obtainMessage(0,body));
        } else {
            // 请求失败时也关闭加载框
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Built without a Looper argument, the handler uses the looper of the thread that constructs
     * the fragment, so handleMessage runs on that thread whichever thread setWenJuanJieGuo was
     * called from. Only message 0 fills the list, and every message, including 1, closes the
     * dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    setListView((WenJuanJieGuo) msg.obj);
                    break;
            }
            dialog.dismiss();
        }
    };

    /**
     * 设置listview
     */
    private void setListView(WenJuanJieGuo data) {
        // A new adapter is set on each successful reply and replaces any earlier one.
        ShouHenWenJuanListAdapter adapter = new ShouHenWenJuanListAdapter(getContext(),data);
        shouzhenjieguoListview.setAdapter(adapter);
    }
}
