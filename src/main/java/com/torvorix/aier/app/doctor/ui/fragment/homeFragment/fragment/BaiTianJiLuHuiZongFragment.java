/*
 * Shows a summary table for one id and a chosen date, with one row layout per field and one cell
 * per record added along each row. onViewCreated labels the date selector and calls getData, which
 * shows a loading dialog and asks the presenter. The presenter replies through setHuiZongData. A
 * non-empty list is posted to the handler, which stores it and rebuilds the table in
 * setTabViewdata. Picking a popup entry repeats the request for that date, and onDestroyView drops
 * pending messages and the dialog.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianJiLuHuiZong;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Like the pager host, this fragment gets its presenter and id from the constructor, which also
 * keeps them in the arguments.
 */
@SuppressLint("ValidFragment")
public class BaiTianJiLuHuiZongFragment extends BaseFragment {
    @Bind(R.id.baitian_huizong_riqi_xuanze)
    CheckedTextView baitianHuizongRiqiXuanze;
    @Bind(R.id.baitianjilu_huizong_gen_linear)
    LinearLayout baitianjiluHuizongGenLinear;
    @Bind(R.id.baitianHuizongline1)
    LinearLayout baitianHuizongline1;
    @Bind(R.id.baitianHuizongline12)
    LinearLayout baitianHuizongline12;
    @Bind(R.id.baitianHuizongline13)
    LinearLayout baitianHuizongline13;
    @Bind(R.id.baitianHuizongline14)
    LinearLayout baitianHuizongline14;
    @Bind(R.id.baitianHuizongline15)
    LinearLayout baitianHuizongline15;
    @Bind(R.id.baitianHuizongline16)
    LinearLayout baitianHuizongline16;
    @Bind(R.id.baitianjiluhuizong_linearlayout)
    LinearLayout baitianjiluhuizongLinearlayout;
    private HomFragmentInterfaceImp presenter;
    private String huanzheid;
    private List<BaiTianJiLuHuiZong.JsondataBean> list;
    private Dialog dialog;
    /**
     * Uses the looper of the thread that constructs the fragment, so setTabViewdata runs on that
     * thread. Only what 0 is handled; any other message is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj carries body.jsondata as posted by setHuiZongData.
                    list = (List<BaiTianJiLuHuiZong.JsondataBean>) msg.obj;
                    setTabViewdata();
                    break;
            }
        }
    };
    private Util util;
    private ArrayList<String> dateList;

    public BaiTianJiLuHuiZongFragment() {
    }

    public BaiTianJiLuHuiZongFragment(HomFragmentInterfaceImp presenter, String id) {
        this.presenter = presenter;
        this.huanzheid = id;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_bai_tian_ji_lu_hui_zong, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        util = new Util();
        baitianHuizongRiqiXuanze.setText(util.getNowYearMonthLabel());
        // The first load passes an empty date; later loads pass the date picked from the popup.
        getData("");
    }

    /**
     * Without a network, no dialog is shown and no request is sent, so setHuiZongData is not
     * called for that attempt.
     */
    private void getData(String newData) {
        if (Util.isNetworkAvailable(getContext())) {
            dialog = Util.showLoadingDialog(getContext());
            // Passing this lets the presenter call back setHuiZongData, which dismisses the dialog
            // stored just above.
            presenter.getBaiTianJiLufenXihuiZong(huanzheid, newData, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * Rebuilds the table record by record, inflating six cells per record (one per row), so each
     * row ends with list.size() cells in record order. For example, three records give 18 views,
     * three per row. Backgrounds alternate by row: biaoge_bian1 for rows 0, 2 and 4, and
     * biaoge_bian2 for rows 1, 3 and 5.
     */
    private void setTabViewdata() {
        baitianjiluhuizongLinearlayout.setVisibility(View.VISIBLE);
        // Clearing first keeps a second reply from appending cells to the previous table.
        clearViews();
        for (int i = 0; i < list.size(); i++) {
            BaiTianJiLuHuiZong.JsondataBean entity = list.get(i);
            for (int j = 0; j < 6; j++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.btjl_huiz_tv_item2, null);
                TextView tv = (TextView) view.findViewById(R.id.test1);
                switch (j) {
                    case 0:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        tv.setText(entity.dateTime);
                        tv.setTextColor(Color.WHITE);
                        baitianHuizongline1.addView(view);
                        break;
                    case 1:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        // Zero is shown as the no-record label instead of 0ml; 250 becomes 250ml.
                        if (entity.drinkwaterSumamount != 0) {
                            tv.setText(entity.drinkwaterSumamount + "ml");
                        } else {
                            tv.setText("无记录");
                        }
                        baitianHuizongline12.addView(view);
                        break;
                    case 2:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        if (entity.maxDayamount != 0) {
                            tv.setText(entity.maxDayamount + "ml");
                        } else {
                            tv.setText("无记录");
                        }
                        baitianHuizongline13.addView(view);
                        break;
                    case 3:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        if (entity.mornbedAmount != 0) {
                            tv.setText(entity.mornbedAmount + "ml");
                        } else {
                            tv.setText("无记录");
                        }
                        baitianHuizongline14.addView(view);
                        break;
                    case 4:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        // 1 and 2 are the two answers; 0 or any other value counts as no record.
                        if (entity.isDefecate == 1) {
                            tv.setText("是");
                        } else if (entity.isDefecate == 2) {
                            tv.setText("否");
                        } else {
                            tv.setText("无记录");
                        }
                        baitianHuizongline15.addView(view);
                        break;
                    case 5:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        // Null and empty strings both show the no-record label.
                        if (entity.wakeupHourtime != null && !entity.wakeupHourtime.isEmpty()) {
                            tv.setText(entity.wakeupHourtime + "");
                        } else {
                            tv.setText("无记录");
                        }
                        baitianHuizongline16.addView(view);
                        break;
                }
            }

        }
    }

    /**
     * Empties the six rows but leaves the outer container's visibility to the caller.
     */
    private void clearViews() {
        baitianHuizongline1.removeAllViews();
        baitianHuizongline12.removeAllViews();
        baitianHuizongline13.removeAllViews();
        baitianHuizongline14.removeAllViews();
        baitianHuizongline15.removeAllViews();
        baitianHuizongline16.removeAllViews();

    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending message so setTabViewdata cannot run against view fields that unbind
        // is about to null.
        handler.removeCallbacksAndMessages(null);
        // dialog stays null if getData never reached a request, for example with no network.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Handles the reply to getData. A "0" code with records goes through the handler. A "0" code
     * with a null or empty list clears the rows, hides the table and shows a no-data toast. Any
     * other reply, including null, hides the table and shows a network toast. For example, code
     * "0" with two records posts one message, which later draws two cells in each row.
     */
    public void setHuiZongData(BaiTianJiLuHuiZong body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null) {
                if (body.jsondata.size() != 0) {
                    // Posting defers drawing until the looper handles the message, which happens
                    // after this method has dismissed the dialog.
                    handler.sendMessage(handler.obtainMessage(0, body.jsondata));
                }else {
                    clearViews();
                    baitianjiluhuizongLinearlayout.setVisibility(View.GONE);
                    getBaseActivity().showToastMessage("暂无数据");
                }
            } else {
                clearViews();
                baitianjiluhuizongLinearlayout.setVisibility(View.GONE);
                getBaseActivity().showToastMessage("暂无数据");
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
            baitianjiluhuizongLinearlayout.setVisibility(View.GONE);
        }
        // Reached on every path past the view check; if the view was already gone, onDestroyView
        // has dismissed the dialog instead.
        dialog.dismiss();
    }

    @OnClick(R.id.baitian_huizong_riqi_xuanze)
    public void onClick() {
        showPopu();
    }

    /**
     * util.showPopuwindows returns its pieces in a map under the keys listview, list and pop.
     * dateList keeps the list so a tapped position maps back to the label shown.
     */
    private void showPopu() {
        Map<String, Object> map = util.showPopuwindows(getContext(), baitianHuizongRiqiXuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                baitianHuizongRiqiXuanze.setText(dateList.get(position));
                pop.dismiss();
                // The selector shows the label as listed, while the request receives it converted
                // by getGuDingRiQiGeShi.
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }


    /**
     * Holds six string fields, which the second constructor sets in argument order.
     */
    class Entity {
        public String chenniao;
        public String date;
        public String qichuangshijian;
        public String rijzdpnl;
        public String rjyszl;
        public String shifoupaibian;

        public Entity() {
        }

        public Entity(String chenniao, String date, String qichuangshijian, String rijzdpnl, String rjyszl, String shifoupaibian) {
            this.chenniao = chenniao;
            this.date = date;
            this.qichuangshijian = qichuangshijian;
            this.rijzdpnl = rijzdpnl;
            this.rjyszl = rjyszl;
            this.shifoupaibian = shifoupaibian;
        }

    }
}
