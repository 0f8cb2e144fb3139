/*
 * Loads a paged list of records for doctorId from the presenter and opens a detail page when an
 * item is tapped. onCreateView resets list and page, reads doctorId and presenter from the
 * arguments and installs the listeners. onViewCreated attaches the adapter and requests page 1.
 * setHuiFang takes each reply, saves pageCount in pageSum and posts the records to handler, which
 * appends them to list and refreshes the adapter. Pulling up loads the next page while page is
 * below pageSum; pulling down only ends the indicator after one second.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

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
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.LiShiHuiFangAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.LiShiHuiFang;
import com.torvorix.aier.app.doctor.util.Util;
import com.xiaosu.pulllayout.PullLayout;
import com.xiaosu.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：已回访（历史回访）
 */
public class YiHuiFangFragmwnt extends BaseFragment implements BasePullLayout.OnPullCallBackListener {

    @Bind(R.id.yihuifang_back_btn)
    ImageButton yihuifangBackBtn;
    @Bind(R.id.yihuifang_listView)
    ListView yihuifangListView;
    @Bind(R.id.yihuifang_yihuifang)
    Button yihuifangYihuifang;
    @Bind(R.id.yihuifang_pull_layout)
    PullLayout yihuifangPullLayout;

    private LiShiHuiFangAdapter adapter;

    private String doctorId;
    /**
     * Last page number requested: 0 before any request, raised before each send and lowered again
     * on a failed reply.
     */
    private int page;
    /**
     * Number of records asked for per page.
     */
    private int pageSize = 20;
    /**
     * Page count from the latest reply that had records; onLoad stops requesting once page reaches
     * it.
     */
    private int pageSum;
    HomFragmentInterfaceImp presenter;
    /**
     * All loaded records in order; the adapter is built on this same list, so clear and addAll
     * change what it shows.
     */
    public List<LiShiHuiFang.Entity> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_yi_hui_fang_fragmwnt, container, false);
        ButterKnife.bind(this, view);
        // A recreated view starts again at page 1 instead of appending to the records this
        // instance already holds.
        list.clear();
        page = 0;
        getBundler();
        setLienner();
        return view;
    }

    private void setLienner() {
        yihuifangPullLayout.setOnPullListener(this);
        yihuifangListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes list directly, since the adapter was built on it.
                LiShiHuiFang.Entity entity = list.get(position);
                Bundle b = new Bundle();
                b.putParcelable("presenter", presenter);
                b.putString("jiluid", entity.id);
                b.putString("doctorId", doctorId);
                // Opens the detail page with the record id, doctorId and the same presenter.
                getBaseActivity().setTabSelectionFragmentTwo(HuiFangXiangQingFragment.class,b ,true);
            }
        });
    }

    private void getBundler() {
        Bundle b = getArguments();
        // Precondition: the arguments hold "id" and "presenter".
        doctorId = b.getString("id");
        presenter = b.getParcelable("presenter");
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter();
        getHuiFangLieBiao();
    }

    private void getHuiFangLieBiao() {
        if (Util.isNetworkAvailable(getContext())) {
            // The page counter rises before the request is sent, and setHuiFang puts it back when
            // the request fails. Offline nothing is sent and the pull indicator ends.
            page++;
            presenter.getHuiFangLieBiao(doctorId, page, pageSize, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
            yihuifangPullLayout.finishPull();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending pull runnables and list messages would touch the views unbind clears.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.yihuifang_back_btn, R.id.yihuifang_yihuifang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yihuifang_back_btn: //返回
                getBaseActivity().onBackPressed();
                break;
            case R.id.yihuifang_yihuifang: //（回访）
                Bundle b = new Bundle();
                b.putString("id", doctorId);
                // Opens WoDeHuanZheFragment with index 2, the same doctorId and the same
                // presenter.
                b.putInt("index", 2);
                b.putParcelable("presenter", presenter);
                getBaseActivity().setTabSelectionFragmentTwo(WoDeHuanZheFragment.class,b ,true);
                break;
        }
    }

    public void setHuiFang(LiShiHuiFang body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body != null && body.code.equals("0")) {
            // An empty reply leaves page raised and pageSum unchanged, so a later pull may ask for
            // the page after it.
            if (body.jsondata != null && body.jsondata.size() > 0) {
                pageSum  = body.pageCount;
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                getBaseActivity().showToastMessage("暂无数据");
            }
        } else {
            // The page asked for was not loaded, so the next pull asks for it again.
            page--;
            getBaseActivity().showToastMessage("请求失败");
        }
        // Ends the pull indicator for every outcome, as long as the view still exists.
        yihuifangPullLayout.finishPull();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Appends instead of replacing, so pages build up in the order their replies
                    // arrive.
                    list.addAll((List<LiShiHuiFang.Entity>) msg.obj);
                    setAdapter();
                    break;
            }
        }
    };

    private void setAdapter() {
        // A new adapter is made the first time or when the list view has none, as after the view
        // is recreated; otherwise the list is redrawn in place.
        if (adapter != null && yihuifangListView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new LiShiHuiFangAdapter(getContext(), list);
            yihuifangListView.setAdapter(adapter);
        }
    }


    //刷新
    @Override
    public void onRefresh() {
        // Refresh loads nothing new; it only ends the pull indicator after one second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                yihuifangPullLayout.finishPull();
            }
        }, 1000);
    }

    //加载
    @Override
    public void onLoad() {
        // For example, with pageCount 3 pulls fetch pages 2 and 3, then show "加载完毕". Before the
        // first response pageSum is 0, so a pull shows "加载完毕" straight away.
        if (page < pageSum) {
            getHuiFangLieBiao();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yihuifangPullLayout.finishPull();
                    getBaseActivity().showToastMessage("加载完毕");
                }
            }, 1000);
        }
    }
}
