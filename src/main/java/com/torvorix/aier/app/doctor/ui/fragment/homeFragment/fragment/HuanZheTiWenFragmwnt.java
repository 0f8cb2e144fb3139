/*
 * Shows a doctor's question list one page at a time, appending each page as the user pulls to load
 * more. Arguments supply the doctor id and presenter, and onViewCreated installs the adapter,
 * requests the first page and attaches listeners. The presenter answers through setHuanZheTiWen,
 * which posts a non-empty page to the handler; the handler appends it to dataList and refreshes
 * the list. page, pageSum and dataList are shared by these steps. Tapping a row opens
 * NiaoChuangWenDaXiangQingFragment for that question.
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
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.HuanZheTiWenAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.HuanZheTiWen;
import com.torvorix.aier.app.doctor.util.Util;
import com.xiaosu.pulllayout.PullLayout;
import com.xiaosu.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

public class HuanZheTiWenFragmwnt extends BaseFragment implements BasePullLayout.OnPullCallBackListener {


    @Bind(R.id.EnuresisEquiry_back_btn)
    Button EnuresisEquiryBackBtn;

    @Bind(R.id.enuresis_equiry_listview1)
    ListView enuresisEquiryListview1;
    @Bind(R.id.niaochuangwenda_pull_layout)
    PullLayout niaochuangwendaPullLayout;

    private HuanZheTiWenAdapter adapter;

    HomFragmentInterfaceImp presenter;
    private String doctorId;//医生id
    /**
     * pageSum stays 0 until a successful reply, so a load pulled before then finds pageSum > page
     * false and reports the end.
     */
    private int pageSum;//总页数
    /**
     * page is the number of the last page requested, counting from 1; 0 means nothing has been
     * requested yet.
     */
    int page = 0;
    int pageSize = 30;

    /**
     * The adapter is built on this same list, so appending to it and notifying the adapter is how
     * new rows appear; the list is only cleared, never replaced.
     */
    List<HuanZheTiWen.JsondataBean> dataList = new ArrayList<>();

    public HuanZheTiWenFragmwnt() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huan_zhe_ti_wen_fragmwnt, container, false);
        ButterKnife.bind(this, view);
        getBundler();
        // The fragment outlives its view: a recreated view starts again from page 1 with an empty list.
        dataList.clear();
        page = 0;
        return view;
    }

    /**
     * Reads the doctor id under "id" and the presenter under "presenter".
     */
    private void getBundler() {
        Bundle b = getArguments();
        doctorId = b.getString("id");
        presenter = b.getParcelable("presenter");
    }

    /**
     * setAdapter runs before the first request so the list already has an adapter when that page
     * arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter();
        getServiceData();
        setLisenner();
    }

    private void setLisenner() {
        niaochuangwendaPullLayout.setOnPullListener(this);
        enuresisEquiryListview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes dataList directly, which is the same list the adapter
                // shows.
                HuanZheTiWen.JsondataBean en = dataList.get(position);
                Bundle b = new Bundle();
                b.putString("wentiid", en.questionId);
                b.putString("doctorId", doctorId);
                b.putParcelable("presenter", presenter);
                getBaseActivity().setTabSelectionFragmentTwo(NiaoChuangWenDaXiangQingFragment.class, b, true);
            }
        });
    }

    /**
     * Example: with page at 2, a call moves it to 3 and asks for page 3 with 30 items per page.
     */
    private void getServiceData() {
        if (Util.isNetworkAvailable(getContext())) {
            // page advances only when the network is available. Offline, it stays where it was,
            // nothing is requested and the pull indicator ends.
            page++;
            presenter.getHuanZheTiWenLieBiao(doctorId, page, pageSize, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
            niaochuangwendaPullLayout.finishPull();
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

    @OnClick(R.id.EnuresisEquiry_back_btn)
    public void onClick() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Only what 0 is handled: it appends the page to dataList and refreshes the list through
     * setAdapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dataList.addAll((List<HuanZheTiWen.JsondataBean>) msg.obj);
                    setAdapter();
                    break;
            }
        }
    };

    /**
     * 患者提问列表返回结果
     */
    public void setHuanZheTiWen(HuanZheTiWen body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // pageSum is refreshed from every successful response. An empty page shows a toast and
        // leaves dataList unchanged. A failed page is put back, so the next pull asks for it again.
        if (body != null && body.code.equals("0")) {
            pageSum = body.pageCount;
            if (body.jsondata != null && body.jsondata.size() > 0) {
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                getBaseActivity().showToastMessage("加载完毕");
            }
        } else {
            page--;
            getBaseActivity().showToastMessage("请求失败");
        }
        if (niaochuangwendaPullLayout != null) {
            niaochuangwendaPullLayout.finishPull();
        }


    }

    /**
     * The adapter field outlives the view, so when a recreated ListView has no adapter, a new one
     * is built over dataList; otherwise the existing adapter is just notified.
     */
    private void setAdapter() {
        if (adapter == null || enuresisEquiryListview1.getAdapter() == null) {
            adapter = new HuanZheTiWenAdapter(getContext(), dataList);
            enuresisEquiryListview1.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A pull from the top loads nothing; it only ends the indicator after 1000 ms.
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                niaochuangwendaPullLayout.finishPull();
            }
        }, 1000);
    }

    @Override
    public void onLoad() {
        // With pageSum 5 and page 4, this requests page 5; with page already at 5, it shows the
        // end toast and ends the pull after a second.
        if (pageSum > page) {
            getServiceData();
        } else {
            getBaseActivity().showToastMessage("已加载完毕");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    niaochuangwendaPullLayout.finishPull();
                }
            }, 1000);
        }
    }
}
