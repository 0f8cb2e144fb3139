/*
 * Lists a doctor's patients page by page. onCreateView binds the views, sets the header, and reads
 * the presenter, doctor id and mode index from the arguments. onViewCreated resets to page 0,
 * requests the first page and attaches the listeners. Each request goes through the presenter,
 * which reports to setWodeHuanZhedata; successful rows pass through the handler, which appends
 * them to jsondata and creates or refreshes the adapter. Pulling up to load advances the page
 * while it is below pageSum, and tapping a row opens one of two fragments chosen by index.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.WodeHuanZheAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;
import com.torvorix.aier.app.doctor.util.Util;
import com.xiaosu.pulllayout.PullLayout;
import com.xiaosu.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的患者
 */
public class WoDeHuanZheFragment extends BaseFragment implements BasePullLayout.OnPullCallBackListener {
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_textview)
    TextView headerTextview;
    @Bind(R.id.wodehuanzhe_listView)
    ListView wodehuanzheListView;
    @Bind(R.id.wodehuanzhe_pull_layout)
    PullLayout wodehuanzhePullLayout;
    /**
     * Arrives parceled in the arguments and is passed on to the next fragment in the same way.
     */
    HomFragmentInterfaceImp presenter;
    int pageSize = 20;
    /**
     * Current page, starting at 0. It is raised before a load and lowered again when that load
     * cannot be sent or fails.
     */
    int page ;
    /**
     * The last page count the server reported. It stays 0 until the first successful reply, so
     * onLoad cannot advance before then.
     */
    private int pageSum;
    private Dialog dialog;
    /**
     * A list shared with the adapter in which the rows of every loaded page accumulate in order,
     * so a list position indexes it directly.
     */
    List<WoDeHuanZheEntity.JsondataBean> jsondata = new ArrayList<>();
    private WodeHuanZheAdapter adapter;
    private String doctorId;
    /**
     * Decides where a row tap leads; only 1 and 2 do anything, and taps are ignored for any other
     * value.
     */
    private int index;

    public WoDeHuanZheFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wo_de_huan_zhe, container, false);
        ButterKnife.bind(this, view);
        setTitle();
        // Reading the arguments here means presenter and doctorId are ready before the first
        // request in onViewCreated.
        getBundler();
        return view;

    }

    private void getBundler() {
        Bundle b = getArguments();
        presenter = (HomFragmentInterfaceImp) b.getParcelable("presenter");
        doctorId = b.getString("id");
        index = b.getInt("index");
    }

    private void setTitle() {
        headerBackBtn.setVisibility(View.VISIBLE);
        headerTextview.setText("我的患者");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting again at page 0 with an emptied list makes a recreated view reload from the
        // first page instead of appending the same rows twice.
        page=0;
        jsondata.clear();
        getDataList();
        setListView();
    }

    private void getDataList() {
        if (Util.isNetworkAvailable(getContext())){
            // The presenter reports back through setWodeHuanZhedata, which dismisses this dialog.
            // With no network, no request is made and no dialog is shown; page is put back so
            // the next pull asks for the same page, and the pull indicator ends.
            dialog = Util.showLoadingDialog(getContext());
            presenter.getWoDeHuanZhe(doctorId,page,pageSize,this);
        }else {
            page--;
            getBaseActivity().showToastMessage("请检查网络");
            wodehuanzhePullLayout.finishPull();
        }

    }

    private void setListView() {
        wodehuanzhePullLayout.setOnPullListener(this);
        wodehuanzheListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 1 opens GeRenDanAnZongFragment with the tapped row's memberId. Index 2
                // passes doctorId as well and opens FaBuHuiFangNeiRongFragment.
                if (index==1){
                    Bundle b = new Bundle();
                    b.putParcelable("presenter",presenter);
                    b.putString("huanzheid",jsondata.get(position).memberId);
                    b.putInt("index",index);
                    getBaseActivity().setTabSelectionFragmentTwo(GeRenDanAnZongFragment.class,b,true);
                }else if (index==2){
                    Bundle b = new Bundle();
                    b.putParcelable("presenter",presenter);
                    b.putString("huanzheid",jsondata.get(position).memberId);
                    b.putInt("index",index);
                    b.putString("id",doctorId);
                    getBaseActivity().setTabSelectionFragmentTwo(FaBuHuiFangNeiRongFragment.class,b,true);

                }
            }
        });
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

    @OnClick(R.id.header_back_btn)
    public void onClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Refreshing reloads nothing: it only closes the pull indicator after one second. Posting
        // through the handler lets onDestroyView cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wodehuanzhePullLayout.finishPull();
            }
        }, 1000L);
    }

    @Override
    public void onLoad() {
        // With pageSum 3, three pulls request pages 1, 2 and 3, and the fourth shows the finished
        // toast.
        if (page<pageSum){
            page++;
            getDataList();
        }else {
            getBaseActivity().showToastMessage("已加载完毕");
            wodehuanzhePullLayout.finishPull();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; its obj carries one page of rows, which is appended on the
            // handler's thread before the adapter is updated.
            switch (msg.what) {
                case 0:
                    jsondata.addAll((List<WoDeHuanZheEntity.JsondataBean>) msg.obj);
                    setAdapter();
                    break;
            }
        }
    };


    public void setWodeHuanZhedata(WoDeHuanZheEntity body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // Only code "0" counts as success and updates pageSum. An empty page shows a toast and
        // leaves the list unchanged. A failed page is put back, so the next pull asks for it again.
        if (body != null && body.code.equals("0")) {
            pageSum=body.pageCount;
            if (body.jsondata!=null&&body.jsondata.size()>0) {
                // Handing the rows to the handler puts the append on the handler's thread,
                // whatever thread the presenter replies on.
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            }else {
                getBaseActivity().showToastMessage("暂无数据");
            }
        } else {
            page--;
            getBaseActivity().showToastMessage("请求失败");
        }
        // Dismissed on every outcome, with the pull indicator. This relies on getDataList having
        // created dialog before the request.
        dialog.dismiss();
        wodehuanzhePullLayout.finishPull();
    }

    private void setAdapter() {
        // Both checks are needed. After the view is recreated the adapter field survives but the
        // new ListView has no adapter, so a fresh one is set. Otherwise the existing adapter is
        // told that the shared list grew.
        if (adapter != null && wodehuanzheListView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new WodeHuanZheAdapter(getActivity(), jsondata);
            wodehuanzheListView.setAdapter(adapter);
        }
    }
}
