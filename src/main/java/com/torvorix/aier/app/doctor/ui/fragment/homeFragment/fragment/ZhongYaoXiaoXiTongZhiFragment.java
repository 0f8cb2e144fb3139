/*
 * Shows a pull-to-load list of important notices for one doctor, thirty per page. The doctor id
 * and the presenter come from the fragment arguments. getXiaoXi asks the presenter for page
 * `page`. setXiaoXiData takes a reply, records the page count and hands the rows to the handler,
 * which appends them to dataList and refreshes the adapter. Pull-up advances page until it reaches
 * pageSum, while pull-down only closes the indicator. Tapping a row opens the detail fragment, and
 * the contact button opens the administrator page with the same presenter and id.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.WodeTongZhiXiaoXiAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;
import com.torvorix.aier.app.doctor.util.Util;
import com.xiaosu.pulllayout.PullLayout;
import com.xiaosu.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 重要消息
 */
public class ZhongYaoXiaoXiTongZhiFragment extends BaseFragment implements BasePullLayout.OnPullCallBackListener {
    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * are usable only between those two calls.
     */
    @Bind(R.id.wodetongzhi_back_btn)
    ImageButton wodetongzhiBackBtn;
    @Bind(R.id.xiaoxi_lianxiguanliyuan)
    Button xiaoxiLianxiguanliyuan;
    @Bind(R.id.wodetongzhi_listView)
    ListView wodetongzhiListView;
    @Bind(R.id.wodetongzhi_pull_layout)
    PullLayout wodetongzhiPullLayout;
    private WodeTongZhiXiaoXiAdapter adapter;
    HomFragmentInterfaceImp presenter;
    private Dialog dialog;
    private String doctorId;
    /**
     * page is the page last requested and starts at 0. pageSum is the page count from the last
     * non-empty successful reply, and it caps onLoad.
     */
    int page,pageSize = 30,pageSum;
    public List<ZhongYaoXiaoXi.JsondataBean> dataList = new ArrayList<>();
    /**
     * This handler is made on the thread that creates the fragment. Rows reach dataList only
     * through its message 0, in a later loop turn than the reply.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // msg.obj must be the list of rows. Each page is appended after the earlier
                    // ones rather than replacing them.
                    dataList.addAll((List<ZhongYaoXiaoXi.JsondataBean>)msg.obj);
                    setAdapter();
                    break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getBundler();
        View view =  inflater.inflate(R.layout.fragment_zhong_yao_xiao_xi_tong_zhi, container,false);
        ButterKnife.bind(this,view);
        // The fragment object and its fields survive when only its view is rebuilt, as when
        // returning from the detail page. Clearing the list and restarting at page 0 keeps the
        // fresh request in onViewCreated from duplicating rows.
        dataList.clear();
        page=0;
        return view;
    }
    private void getBundler() {
        Bundle bundle = getArguments();
        // The arguments must carry the doctor id under "id" and the presenter under "presenter"; a
        // fragment created without arguments fails here.
        doctorId = bundle.getString("id");
        presenter = bundle.getParcelable("presenter");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLisenner();
        getXiaoXi();
    }

    private void setLisenner() {
        wodetongzhiPullLayout.setOnPullListener(this);
        wodetongzhiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is taken from dataList by its list position and passed as a
                // Serializable to the detail fragment.
                ZhongYaoXiaoXi.JsondataBean entity =  dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("xiaoxi",entity);
                getBaseActivity().setTabSelectionFragmentTwo(TongZhiXiaoXiXiangQingFragment.class,bundle,true);
            }
        });

    }

    /**
     * Requests page `page` with a fixed size of 30. When offline a toast is shown, page is put
     * back so the next pull asks for the same page, and the pull indicator ends.
     */
    private void getXiaoXi() {
        if(Util.isNetworkAvailable(getContext())==true) {
            dialog = Util.showLoadingDialog(getContext());
            presenter.gettongZhiXiaoXi(this, doctorId, page, pageSize);
        }else {
            page--;
            getBaseActivity().showToastMessage("请检查网络");
            wodetongzhiPullLayout.finishPull();
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending pull runnables and list messages would touch the views unbind clears, and a
        // reply arriving later no longer closes the dialog.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.wodetongzhi_back_btn, R.id.xiaoxi_lianxiguanliyuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wodetongzhi_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.xiaoxi_lianxiguanliyuan:
                Bundle bundle = new Bundle();
                bundle.putParcelable("presenter",presenter);
                bundle.putString("doctorId",doctorId);
                getBaseActivity().setTabSelectionFragmentTwo(LianXiGuanLiYuanFragment.class, bundle,true);
                break;
        }
    }
    /**
     * Code "0" means success. An empty page only shows a toast, and pageSum is left unchanged. A
     * failed page is put back, so the next pull asks for it again. The dialog and the pull
     * indicator are closed on every path.
     */
    public void  setXiaoXiData(ZhongYaoXiaoXi body){
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A null body, or any code other than "0", counts as a failure.
        if (body != null && body.code.equals("0")) {
            if(body.jsondata!=null && body.jsondata.size()>0){
                // Example: with a pageCount of 3, onLoad moves from page 0 to 1, 2 and 3, and then
                // reports that loading is finished.
                pageSum = body.pageCount;
                handler.sendMessage(handler.obtainMessage(0,body.jsondata));
            }else{
                getBaseActivity().showToastMessage("暂无数据");
            }
        }else {
            page--;
            getBaseActivity().showToastMessage("请求失败");
        }
        dialog.dismiss();
        wodetongzhiPullLayout.finishPull();
    }

    private void setAdapter() {
        // A rebuilt ListView has no adapter, so a new adapter is attached to it even when an old
        // one still exists.
        if (adapter != null && wodetongzhiListView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new WodeTongZhiXiaoXiAdapter(getContext(), dataList);
            wodetongzhiListView.setAdapter(adapter);
        }
    }

    @Override
    public void onRefresh() {
        // The runnable is posted on the same handler so that onDestroyView's cleanup cancels it.
        // The list itself is not reloaded on pull-down.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wodetongzhiPullLayout.finishPull();
            }
        },1000);
    }

    @Override
    public void onLoad() {
        // getXiaoXi or setXiaoXiData undoes this advance when the request cannot be sent or fails.
        if(page<pageSum){
            page++;
            getXiaoXi();
        }else{
            getBaseActivity().showToastMessage("加载完毕");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wodetongzhiPullLayout.finishPull();
                }
            },1000);
        }

    }
}
