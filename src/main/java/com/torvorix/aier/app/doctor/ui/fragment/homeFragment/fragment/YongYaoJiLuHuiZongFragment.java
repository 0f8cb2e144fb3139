/*
 * Shows a month of medication records for one huanzheid as a table of six vertical columns.
 * onViewCreated labels the date selector with the current month and requests data with an empty
 * month string. setYongYaoJiLuHuiData takes the presenter's reply and passes it through the
 * handler, which either rebuilds the columns in setBiaoGe or hides and clears them. Picking a
 * month in the popup relabels the selector and requests that month. A loading dialog is shown per
 * request and dismissed on each reply and in onDestroyView.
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
import com.torvorix.aier.app.doctor.ui.pojo.YongYaoJiLuHuiZong;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YongYaoJiLuHuiZongFragment extends BaseFragment {

    @Bind(R.id.yongyaojilu_huizong_riqi_xuanze)
    CheckedTextView yongyaojiluHuizongRiqiXuanze;
    @Bind(R.id.yongyjlLinear2)
    LinearLayout    yongyjlLinear2;
    @Bind(R.id.yongyjlLinear4)
    LinearLayout    yongyjlLinear4;
    @Bind(R.id.yongyjlLinear5)
    LinearLayout    yongyjlLinear5;
    @Bind(R.id.yongyjlLinear6)
    LinearLayout    yongyjlLinear6;
    @Bind(R.id.yongyaojilu_huizong_liear)
    LinearLayout    yongyaojiluHuizongLiear;
    @Bind(R.id.yongyjlLinear1)
    LinearLayout    yongyjlLinear1;
    @Bind(R.id.yongyjlLinear3)
    LinearLayout    yongyjlLinear3;
    /**
     * Set by the constructor, then replaced in onCreateView from the arguments.
     */
    HomFragmentInterfaceImp presenter;
    private Util            util;
    private Dialog          dialog;
    private String          huanzheid;
    private String          nianyue;
    private ArrayList<String>       dateList;
    /**
     * Replaced on every handler message 0 and read by setBiaoGe to build rows.
     */
    public List<YongYaoJiLuHuiZong.JsondataBean> jsondata;

    public YongYaoJiLuHuiZongFragment() {

    }

    /**
     * Suppresses the lint check against non-default fragment constructors; the empty constructor
     * stays for system recreation.
     */
    @SuppressLint("ValidFragment")
    public YongYaoJiLuHuiZongFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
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
        View view = inflater.inflate(R.layout.fragment_yong_yao_ji_lu_hui_zong, container, false);
        ButterKnife.bind(this, view);
        // Created here, so onViewCreated and showPopu depend on onCreateView having run first.
        util = new Util();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yongyaojiluHuizongRiqiXuanze.setText(util.getNowYearMonthLabel());
        nianyue = util.getNowYearMonth();
        // The first load sends an empty month string; which month the presenter then returns is
        // decided there.
        getData("");
    }

    private void getData(String nowYearMonth) {
        // Without a network only a toast is shown: no dialog is opened and no request is sent.
        if (Util.isNetworkAvailable(getContext())) {
            // Each request replaces dialog, and the next reply dismisses whichever dialog is
            // current.
            dialog = Util.showLoadingDialog(getContext());
            // Passes this fragment so the reply can be delivered back to it.
            presenter.getYongYaofenXiJiLuHuiZong(huanzheid, nowYearMonth, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * Rebuilds the table column by column: each record appends one cell to each column, so row i
     * of every column belongs to record i. clearViews runs first so a new month does not stack
     * onto the old rows.
     */
    private void setBiaoGe() {
        clearViews();
        for (int i = 0; i < jsondata.size(); i++) {
            YongYaoJiLuHuiZong.JsondataBean entity = jsondata.get(i);
            // Cases 0 to 5 map in order to columns yongyjlLinear1 to yongyjlLinear6.
            for (int j = 0; j < 7; j++) {
                // Inflated with a null parent, so the item's root layout parameters are dropped;
                // addView then gives it the column's default parameters.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.btjl_huiz_tv_item2, null);
                TextView tv = (TextView) view.findViewById(R.id.test1);
                switch (j) {
                    case 0:
                        // The date column uses a different background and white text from the
                        // other columns.
                        view.setBackgroundResource(R.drawable.laese_baibian);
                        tv.setTextColor(Color.WHITE);
                        tv.setText(entity.dateTime);
                        yongyjlLinear1.addView(view);
                        break;
                    case 1:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        // Values 1, 2 and 0 map to "是", "否" and "无记录". Any other value leaves the
                        // layout's default text in the cell.
                        if (entity.isSleeplimitwater == 1) {
                            tv.setText("是");
                        } else if (entity.isSleeplimitwater == 2) {
                            tv.setText("否");
                        } else if (entity.isSleeplimitwater == 0) {
                            tv.setText("无记录");
                        }
                        yongyjlLinear2.addView(view);
                        break;
                    case 2:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        // When isDose is 1, a nonzero amount is shown with a unit; for example, 2
                        // gives "2mg". An amount of 0 shows "无记录" instead.
                        if (entity.isDose == 1) {
                            if (entity.doseAmount != 0) {
                                tv.setText(entity.doseAmount + "mg");
                            } else {
                                tv.setText("无记录");
                            }
                        } else if (entity.isDose == 2) {
                            tv.setText("否");
                        } else if (entity.isDose == 0) {
                            tv.setText("无记录");
                        }
                        yongyjlLinear3.addView(view);
                        break;
                    case 3:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        // Both 3 and any value outside 1 and 2 show "无记录", so every cell in this
                        // column gets text.
                        if (entity.drugState1 == 1) {
                            tv.setText("吃");
                        } else if (entity.drugState1 == 2) {
                            tv.setText("没吃");
                        } else if (entity.drugState1 == 3) {
                            tv.setText("无记录");
                        } else {
                            tv.setText("无记录");
                        }
                        yongyjlLinear4.addView(view);
                        break;
                    case 4:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        // Same mapping as the previous column, but with different wording for
                        // states 1 and 2.
                        if (entity.drugState2 == 1) {
                            tv.setText("使用");
                        } else if (entity.drugState2 == 2) {
                            tv.setText("未使用");
                        } else if (entity.drugState2 == 3) {
                            tv.setText("无记录");
                        } else {
                            tv.setText("无记录");
                        }
                        yongyjlLinear5.addView(view);
                        break;
                    case 5:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        // drugState0 fills the sixth column, after drugState1 and drugState2.
                        if (entity.drugState0 == 1) {
                            tv.setText("使用");
                        } else if (entity.drugState0 == 2) {
                            tv.setText("未使用");
                        } else if (entity.drugState0 == 3) {
                            tv.setText("无记录");
                        } else {
                            tv.setText("无记录");
                        }
                        yongyjlLinear6.addView(view);
                        break;

                }
            }
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending messages, because handling them after unbind would touch the nulled column
        // fields.
        handler.removeCallbacksAndMessages(null);
        // dialog is null when no request was ever sent, for example when the network check failed
        // on every attempt.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Receives the presenter's reply for the current request. Success needs code "0"; an empty or
     * missing list hides and clears the table, and a nonempty list is drawn.
     */
    public void setYongYaoJiLuHuiData(YongYaoJiLuHuiZong body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body != null && body.code.equals("0")) {
            if (body.jsondata == null || body.jsondata.size() == 0) {
                // Message 1 hides the table container and clears every column.
                handler.sendEmptyMessage(1);
                getBaseActivity().showToastMessage("暂无数据");
            }else {
                // Shown right away, while the rows are built later when message 0 is handled.
                yongyaojiluHuizongLiear.setVisibility(View.VISIBLE);
                // The list travels in msg.obj. The Handler is bound to the looper of the thread
                // that created the fragment, so the table is built on that thread.
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            }
        } else {
            getBaseActivity().showToastMessage("请求失败");
        }
        // Runs for every reply that reaches here, so it relies on getData having shown a dialog
        // first.
        dialog.dismiss();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Unchecked cast; obj is the body.jsondata list that was sent with message 0.
                    jsondata = (List<YongYaoJiLuHuiZong.JsondataBean>) msg.obj;
                    setBiaoGe();
                    break;
                case 1:
                    yongyaojiluHuizongLiear.setVisibility(View.GONE);
                    clearViews();
                    break;
            }
        }
    };

    @OnClick(R.id.yongyaojilu_huizong_riqi_xuanze)
    public void onClick() {
        showPopu();
    }

    private void showPopu() {
        // Util returns the popup's parts in a map under the keys "listview", "list" and "pop".
        Map<String, Object> map = util.showPopuwindows(getContext(), yongyaojiluHuizongRiqiXuanze);
        ListView listviews = (ListView) map.get("listview");
        // Replaced each time the popup opens; the click handler reads the chosen label from it by
        // position.
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yongyaojiluHuizongRiqiXuanze.setText(dateList.get(position));
                pop.dismiss();
                // The selector keeps the picked label, while getGuDingRiQiGeShi converts that
                // label into the month string sent with the request.
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }


    /**
     * Empties only the six columns; the outer container's visibility is left as it is.
     */
    private void clearViews() {
        yongyjlLinear1.removeAllViews();
        yongyjlLinear2.removeAllViews();
        yongyjlLinear3.removeAllViews();
        yongyjlLinear4.removeAllViews();
        yongyjlLinear5.removeAllViews();
        yongyjlLinear6.removeAllViews();
    }
}
