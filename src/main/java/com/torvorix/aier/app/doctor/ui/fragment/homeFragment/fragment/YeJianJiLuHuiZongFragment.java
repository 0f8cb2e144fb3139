/*
 * Shows the nighttime records for the id in huanzheid as a table built from seven layouts, for a
 * date picked by the user. onViewCreated labels the date selector and requests data with an empty
 * date; tapping the selector opens a date popup and reloads with the chosen date after
 * reformatting it. Results come in through setYeJianHuiZong, which shows or hides the table
 * container, posts non-empty data to the handler, and dismisses the loading dialog. The handler's
 * setBiaoGe then rebuilds the seven layouts. onDestroyView clears pending messages and unbinds, so
 * nothing touches the views afterward.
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
import com.torvorix.aier.app.doctor.ui.pojo.YeJianJiLuHuiZong;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 夜间记录汇总
 */

public class YeJianJiLuHuiZongFragment extends BaseFragment {


    /**
     * Runs on the looper of the thread that creates the fragment, so setBiaoGe touches the views
     * there. Message 0 carries the non-empty jsondata list posted by setYeJianHuiZong; other codes
     * are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setBiaoGe((List<YeJianJiLuHuiZong.JsondataBean>) msg.obj);
                    break;
            }
        }
    };
    /**
     * Set by the two-argument constructor and again from the arguments in onCreateView; getData
     * sends each request through it, passing this fragment.
     */
    HomFragmentInterfaceImp presenter;

    public YeJianJiLuHuiZongFragment() {
    }

    /**
     * This constructor sets presenter and huanzheid and keeps them in the arguments, so an instance
     * the system makes with the empty constructor reads both back; getData calls presenter directly.
     */
    @SuppressLint("ValidFragment")
    public YeJianJiLuHuiZongFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }


    @Bind(R.id.yejian_huizong_riqi_xuanze)
    CheckedTextView yejianHuizongRiqiXuanze;

    @Bind(R.id.yjjlLinear1)
    LinearLayout yjjlLinear1;

    @Bind(R.id.yjjlLinear2)
    LinearLayout yjjlLinear2;

    @Bind(R.id.yjjlLinear3)
    LinearLayout yjjlLinear3;

    @Bind(R.id.yjjlLinear4)
    LinearLayout yjjlLinear4;

    @Bind(R.id.yjjlLinear5)
    LinearLayout yjjlLinear5;

    @Bind(R.id.yjjlLinear6)
    LinearLayout yjjlLinear6;

    @Bind(R.id.yjjlLinear7)
    LinearLayout yjjlLinear7;

    @Bind(R.id.yejian_huizong_linearlayout)
    LinearLayout yejianHuizongLinearlayout;


    private String huanzheid;
    private Util util;
    /**
     * Loading dialog from the latest online getData call, replaced on each request and dismissed
     * by setYeJianHuiZong or onDestroyView.
     */
    private Dialog dialog;
    // 存放日期的集合
    private ArrayList<String> dateList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_ye_jian_ji_lu_hui_zong, container, false);
        // Binding must happen before the view is returned, because onViewCreated reads
        // yejianHuizongRiqiXuanze right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        util = new Util();
        // The first request carries an empty date rather than this label's text; later requests
        // carry the date picked in showPopu.
        yejianHuizongRiqiXuanze.setText(util.getNowYearMonthLabel());
        getData("");
    }

    /**
     * 按日期将夜间记录逐列填入表格
     *
     * @param jsondataBeen
     */
    private void setBiaoGe(List<YeJianJiLuHuiZong.JsondataBean> jsondataBeen) {
        // 先将各个线性布局的view全部移除
        clearViews();

        // Each entry adds one cell to each of the seven layouts, so layout k holds field k of
        // every entry in list order. For example, three entries give 21 inflated cells, three per
        // layout, with entry 0 first in each.
        for (int x = 0; x < jsondataBeen.size(); x++) {
            YeJianJiLuHuiZong.JsondataBean entity = jsondataBeen.get(x);
            for (int i = 0; i < 7; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.btjl_huiz_tv_item2, null);
                TextView tv = (TextView) view.findViewById(R.id.test1);
                switch (i) {
                    case 0:
                        // Backgrounds alternate: biaoge_bian1 for even indexes and biaoge_bian2
                        // for odd ones. Only index 0, the date cell, also gets white text.
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        tv.setTextColor(Color.WHITE);
                        tv.setText(entity.dateTime);
                        yjjlLinear1.addView(view);
                        break;

                    case 1:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        // A zero amount is shown as 无记录 (no record), so a real reading of 0 looks
                        // the same as a missing one. Any other value, including a negative one, is
                        // printed as is.
                        if (entity.nightdinnerwaterAmount!=0){
                            tv.setText("" + entity.nightdinnerwaterAmount);
                        }else {
                            tv.setText("无记录");
                        }
                        yjjlLinear2.addView(view);
                        break;

                    case 2:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        if (entity.nightSumbedamount!=0){
                            tv.setText("" + entity.nightSumbedamount);
                        }else {
                            tv.setText("无记录");
                        }
                        yjjlLinear3.addView(view);
                        break;

                    case 3:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        // 1 shows 是 (yes) and 2 shows 否 (no); 0 or any other code falls through to
                        // 无记录. Index 6 applies the same mapping to isSleepbed.
                        if (entity.isBed == 1) {
                            tv.setText("是");
                        }else if (entity.isBed == 2){
                            tv.setText("否");
                        }else {
                            tv.setText("无记录");
                        }
                        yjjlLinear4.addView(view);
                        break;

                    case 4:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        // Null and empty strings both count as no record; otherwise the text is
                        // shown unformatted.
                        if (entity.nightdinnerHourtime != null && !entity.nightdinnerHourtime.isEmpty()) {
                            tv.setText(entity.nightdinnerHourtime);
                        } else {
                            tv.setText("无记录");
                        }
                        yjjlLinear5.addView(view);
                        break;

                    case 5:
                        view.setBackgroundResource(R.drawable.biaoge_bian2);
                        if (entity.nightsleepHourtime != null&&!entity.nightsleepHourtime.isEmpty()) {
                            tv.setText(entity.nightsleepHourtime);
                        }else {
                            tv.setText("无记录");
                        }
                        yjjlLinear6.addView(view);
                        break;

                    case 6:
                        view.setBackgroundResource(R.drawable.biaoge_bian1);
                        if (entity.isSleepbed == 1) {
                            tv.setText("是");
                        }else if (entity.isSleepbed == 2){
                            tv.setText("否");
                        }else {
                            tv.setText("无记录");
                        }
                        yjjlLinear7.addView(view);
                        break;

                }
            }

        }
    }

    /**
     * Offline, only a toast appears: no dialog is created and no request is sent, so the table
     * keeps what it last showed. Online, the dialog is assigned before the request so that
     * setYeJianHuiZong can dismiss it when the reply arrives.
     */
    private void getData(String riqi) {
        if (Util.isNetworkAvailable(getContext())) {
            dialog = Util.showLoadingDialog(getContext());
            presenter.getYeJianHuiZongData(huanzheid, riqi, YeJianJiLuHuiZongFragment.this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }


    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    /**
     * Emptying all seven layouts before refilling keeps repeated loads from appending a second
     * copy of the cells.
     */
    private void clearViews() {
        yjjlLinear1.removeAllViews();
        yjjlLinear2.removeAllViews();
        yjjlLinear3.removeAllViews();
        yjjlLinear4.removeAllViews();
        yjjlLinear5.removeAllViews();
        yjjlLinear6.removeAllViews();
        yjjlLinear7.removeAllViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so no view field may be used after this
        // point: queued messages are dropped and later replies are ignored.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }


    public void setYeJianHuiZong(YeJianJiLuHuiZong body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A null body or a code other than "0" hides the container but leaves the old cells in
        // place. A null or empty jsondata hides the container and also clears the cells.
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null) {
                if (body.jsondata.size() != 0) {
                    yejianHuizongLinearlayout.setVisibility(View.VISIBLE);
                    // The table is filled on a later handler pass, not here; if the view is
                    // destroyed first, onDestroyView removes this message.
                    handler.sendMessage(handler.obtainMessage(0, body.jsondata));
                } else {
                    yejianHuizongLinearlayout.setVisibility(View.GONE);
                    clearViews();
                    getBaseActivity().showToastMessage("暂无数据");
                }
            } else {
                getBaseActivity().showToastMessage("暂无数据");
                clearViews();
                yejianHuizongLinearlayout.setVisibility(View.GONE);
            }
        } else {
            getBaseActivity().showToastMessage("请求失败");
            yejianHuizongLinearlayout.setVisibility(View.GONE);
        }
        // Runs after every branch past the null-view check, closing the dialog that getData opened
        // for this request.
        dialog.dismiss();
    }

    @OnClick(R.id.yejian_huizong_riqi_xuanze)
    public void onClick() {
        showPopu();
    }


    /**
     * 展示popuwindows
     */
    private void showPopu() {
        // 调用util类中的popuwindows方法
        // 获取弹出的pop
        Map<String, Object> map = util.showPopuwindows(getContext(), yejianHuizongRiqiXuanze);

        // The popup helper returns its parts in a map under the keys listview, list and pop.
        // dateList is replaced each time the popup opens.
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");

        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dateList directly, so the list view's rows must follow
                // dateList's order. The raw entry becomes the label, while a reformatted copy is
                // sent with the request.
                yejianHuizongRiqiXuanze.setText(dateList.get(position));
                pop.dismiss();
                // 按所选日期加载数据
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }

    class Entity {
        // 是否尿床
        public String sfnc;
        public String sjsj;
        public String riqi;
        public String wchyszl;
        public String wcsj;
        public String yjjx;
        public String yjznl;

        public Entity(String sfnc, String sjsj, String riqi, String wchyszl, String wcsj, String yjjx, String yjznl) {
            this.sfnc = sfnc;
            this.sjsj = sjsj;
            this.riqi = riqi;
            this.wchyszl = wchyszl;
            this.wcsj = wcsj;
            this.yjjx = yjjx;
            this.yjznl = yjznl;
        }
    }
}
