/*
 * Shows the doctor's waiting patients as a list that loads one page per pull. onCreateView reads
 * the presenter from the arguments and resets the list and page counter. onViewCreated attaches
 * the adapter and listeners and requests page 1. setDaiJiuZhenHuanZhe records the page count and
 * posts each non-empty page to handler, which appends it to jsondata and refreshes the adapter.
 * onLoad asks for the next page while pages remain, and pull-to-refresh only closes the indicator
 * after one second. Tapping a row opens GeRenDanAnZongFragment with the presenter and that
 * patient's memberId.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.DaiJiuZhenHuanZheAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.DaiJiuZhenHuanZhe;
import com.torvorix.aier.app.doctor.util.Util;
import com.xiaosu.pulllayout.PullLayout;
import com.xiaosu.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

public class DaiJiuZhenHuanZheFragment extends BaseFragment implements BasePullLayout.OnPullCallBackListener {


    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_textview)
    TextView headerTextview;
    @Bind(R.id.daijiuzhenhuanzhe_listView)
    ListView daijiuzhenhuanzheListView;
    @Bind(R.id.daijiuzhenhuanzhe_pull_layout)
    PullLayout daijiuzhenhuanzhePullLayout;
    HomFragmentInterfaceImp presenter;
    private DaiJiuZhenHuanZheAdapter adapter;
    /**
     * The last page requested: 0 before the first request, raised before each request and lowered
     * again when a reply fails.
     */
    int page;
    /**
     * Number of patients asked for per request.
     */
    int pageSize=20;
    /**
     * Page count from the last successful reply, and 0 until one arrives. Before that, a pull with
     * page 1 finds page above pageSum and only ends the indicator.
     */
    private int pageSum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dai_jiu_zhen_huan_zhe, container, false);
        ButterKnife.bind(this, view);
        headerTextview.setText("待就诊患者");
        getBundler();
        // The field belongs to the fragment instance, so when the view is created again the old
        // rows must go; otherwise loading page 1 would add them a second time.
        jsondata.clear();
        page = 0;

        return view;
    }
    /**
     * 接收
     */
    private void getBundler() {
        // The arguments must hold a Parcelable under "presenter".
        presenter = getArguments().getParcelable("presenter");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An adapter over the empty list is attached before the first request returns.
        setAdapter();
        setViewLisenner();
        getData();
    }

    private void setViewLisenner() {
        daijiuzhenhuanzhePullLayout.setOnPullListener(this);
        daijiuzhenhuanzheListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position is used directly as the index into jsondata, the list the adapter
                // was built with.
                DaiJiuZhenHuanZhe.JsondataBean entity =jsondata.get(position);
                Bundle b=new Bundle();
                b.putParcelable("presenter",presenter);
                b.putString("huanzheid",entity.memberId);
                getBaseActivity().setTabSelectionFragmentTwo(GeRenDanAnZongFragment.class,b,true);
            }
        });
    }

    private void getData() {
        // When offline, page stays as it is, so the same page is asked for on the next pull, and
        // the indicator is closed here.
        if(Util.isNetworkAvailable(getContext())) {
            page++;
            // The doctor id comes from the personal details that Util reads through the context.
            presenter.getGuaHaoLieBiao(Util.huoQuGeRenDeXInXiXiangQing(getContext()).jsondata.doctorId, page, pageSize, this);
        }else{
            getBaseActivity().showToastMessage("请检查网络");
            daijiuzhenhuanzhePullLayout.finishPull();
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending pull runnables and list messages would touch the views unbind clears.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.header_back_btn)
    public void onClick() {
        getBaseActivity().onBackPressed();
    }
    /**
     * Holds every page loaded so far, in the order the pages arrived.
     */
    List<DaiJiuZhenHuanZhe.JsondataBean> jsondata=new ArrayList<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://成功返回结果
                    // Appends rather than replaces, so earlier pages stay in the list.
                    jsondata.addAll((List< DaiJiuZhenHuanZhe.JsondataBean>) msg.obj) ;
                    setAdapter();
                    break;


            }
        }
    };
    public void setDaiJiuZhenHuanZhe(DaiJiuZhenHuanZhe body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body!=null &&body.code.equals("0")) {
          // The page count is stored even when the page itself is empty.
          pageSum=  body.pageCount;
            if (body.jsondata!=null&&body.jsondata.size()>0) {
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            }else
            {
                getBaseActivity().showToastMessage("暂无数据");
            }
        }else{
            // The page asked for was not loaded, so the next pull asks for it again.
            page--;
            getBaseActivity().showToastMessage("请求失败");
        }
        // The pull indicator is closed for every reply that reaches here, whether it succeeded or
        // not.
        daijiuzhenhuanzhePullLayout.finishPull();

    }

    @Override
    public void onRefresh() {
        // No data is reloaded. The runnable goes through handler, so onDestroyView cancels it if
        // the view goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                daijiuzhenhuanzhePullLayout.finishPull();
            }
        }, 1000);

    }

    @Override
    public void onLoad() {

        // With pageCount 3, pulls load pages 2 and 3, and the next pull shows "已加载完毕". If page is
        // above pageSum, nothing loads. Without a request the pull indicator ends here; a request
        // ends it in setDaiJiuZhenHuanZhe.
        if(page<pageSum){
            getData();
        }else if(page==pageSum){
            getBaseActivity().showToastMessage("已加载完毕");
            daijiuzhenhuanzhePullLayout.finishPull();
        }else{
            daijiuzhenhuanzhePullLayout.finishPull();
        }
    }
    /**
     * The first call creates the adapter, and later calls only notify it. The check on the
     * ListView's own adapter means a new ListView, after the view is recreated, gets a fresh
     * adapter.
     */
    private void setAdapter() {
        if (adapter != null && daijiuzhenhuanzheListView.getAdapter() != null) {

            adapter.notifyDataSetChanged();
        }else{
            adapter = new DaiJiuZhenHuanZheAdapter(getBaseActivity(), jsondata);
            daijiuzhenhuanzheListView.setAdapter(adapter);}

    }
}
