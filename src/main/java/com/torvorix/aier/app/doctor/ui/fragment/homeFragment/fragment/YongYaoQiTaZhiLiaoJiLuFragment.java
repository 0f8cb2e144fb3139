/*
 * Fetches one patient's other-treatment summary for a month and builds it into a table by hand.
 * onCreateView reads the presenter and patient id from the arguments and asks for the current
 * month. The presenter answers through setQiTaZhiLiaoHuiZongData, which stores the list and calls
 * setBiaoGe, or clears the table. Picking a month in the popup relabels the picker and repeats the
 * same request. The loading dialog field joins each request to its reply. Because the callback
 * touches views that ButterKnife binds, bind must run before the first request.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.torvorix.aier.app.doctor.ui.pojo.QiTaZhiLiaoHuiZong;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Table of one patient's other treatments for one month. The left column holds a "日期" header cell
 * and then one name cell per plan. The right side holds one row of dates and then one row of daily
 * states per plan. presenter and huanzheid are set by the two-argument constructor, which keeps
 * them in the arguments for a copy made with the empty one.
 */
@SuppressLint("ValidFragment")
public class YongYaoQiTaZhiLiaoJiLuFragment extends BaseFragment {
    private String huanzheid;
    private Util util;
    HomFragmentInterfaceImp presenter;
    /**
     * Replaced only by a successful, non-empty reply. An empty or failed reply clears the table
     * views but leaves the previous list here.
     */
    public List<QiTaZhiLiaoHuiZong.JsondataBean> dataList;
    @Bind(R.id.zuoce_biaotou)
    LinearLayout zuoceBiaotou;
    @Bind(R.id.youceshuju)
    LinearLayout youceshuju;
    @Bind(R.id.yongyao_qitazhiliaohuizong_riqixuanze)
    CheckedTextView yongyaoQitazhiliaohuizongRiqixuanze;
    /**
     * Set in onCreateView. setBiaoGe inflates every cell with it, so it must exist before any
     * reply arrives.
     */
    private LayoutInflater inlater;
    /**
     * Holds the dialog from the latest getServiceData call. The reply callback dismisses it, and
     * so does onDestroyView.
     */
    private Dialog diaog;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * The system uses this constructor when it recreates the fragment. The fields stay empty until
     * onCreateView reads them from the saved arguments.
     */
    public YongYaoQiTaZhiLiaoJiLuFragment() {
    }

    public YongYaoQiTaZhiLiaoJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
    protected void setBaseComponent(BaseComponent baseComponent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read back here each time the view is created. Even a fragment built with the
        // two-argument constructor therefore takes its presenter and id from the arguments.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_yong_yao_qi_ta_zhi_liao_ji_lu, container, false);
        ButterKnife.bind(this, view);
        util = new Util();
        inlater = LayoutInflater.from(getContext());
        // The first load asks for the current month. The picker label is set separately in
        // onViewCreated from getNowYearMonthLabel.
        getServiceData(util.getNowYearMonth());
        return view;
    }

    private void getServiceData(String date) {
        if (Util.isNetworkAvailable(getContext())) {
            // The dialog stays up until setQiTaZhiLiaoHuiZongData dismisses it or the page is
            // left. Without a network no dialog is created and no request is sent.
            diaog = Util.showLoadingDialog(getContext());
            presenter.getQiTaZhiLiaoHuiZong(huanzheid, date, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This relies on util, which onCreateView has already created, because onViewCreated runs
        // after it.
        yongyaoQitazhiliaohuizongRiqixuanze.setText(util.getNowYearMonthLabel());
    }

    //设置表格
    private void setBiaoGe() {
        //设置左侧表头的内容
        zuoceBiaotou.removeAllViews();
        // Both sides are cleared first so that picking another month replaces the table rather
        // than appending to it.
        youceshuju.removeAllViews();
        View biaoTouRiQiView = inlater.inflate(R.layout.qitazhiliao_item, null);
        TextView biaotouRiQiTv = (TextView) biaoTouRiQiView.findViewById(R.id.biaotou_tv_1);
        biaotouRiQiTv.setText("日期");
        biaotouRiQiTv.setBackgroundResource(R.color.shihuang2);
        zuoceBiaotou.addView(biaoTouRiQiView);
        for (int i = 0; i < dataList.size(); i++) {
            View biaoTouXiangMuView = inlater.inflate(R.layout.qitazhiliao_item, null);
            TextView xiangMuTv = (TextView) biaoTouXiangMuView.findViewById(R.id.biaotou_tv_1);
            // Even-numbered plans get a tinted background, and odd ones keep the layout's default.
            // For example, plans 0 and 2 are tinted and plan 1 is not. The data cells below use
            // the same even/odd split.
            if (i % 2 == 0) {
                xiangMuTv.setBackgroundResource(R.color.danhuangse);
            }
            xiangMuTv.setText(dataList.get(i).plan_type_name);
            zuoceBiaotou.addView(biaoTouXiangMuView);
        }

        //设置表格的内容
        ArrayList<LinearLayout> linearLayouts = new ArrayList<>();
        //创建数据的行数
        for (int i = 0; i < dataList.size() + 1; i++) {
            LinearLayout shuJu = (LinearLayout) inlater.inflate(R.layout.qitazhiliao_item2, null);
            youceshuju.addView(shuJu);
            linearLayouts.add(shuJu);
        }
        //设置日期数据
        for (int i = 0; i < dataList.get(0).daydata.size(); i++) {
            View shuJuRiqiView = inlater.inflate(R.layout.qitazhiliao_item1, null);
            TextView riQiTv = (TextView) shuJuRiqiView.findViewById(R.id.biaotou_tv_2);
            riQiTv.setBackgroundResource(R.drawable.laese_baibian);
            riQiTv.setText(dataList.get(0).daydata.get(i).dateTime);
            linearLayouts.get(0).addView(shuJuRiqiView);
        }
        // Fills the table plan by plan. Cell k of plan i holds that plan's k-th day.
        for (int i = 0; i < dataList.size(); i++) {
            for (int k = 0; k < dataList.get(0).daydata.size(); k++) {
                View cellView = inlater.inflate(R.layout.qitazhiliao_item1, null);
                TextView tv2 = (TextView) cellView.findViewById(R.id.biaotou_tv_2);
                if (i % 2 == 0) {
                    tv2.setBackgroundResource(R.drawable.biaoge_bian1);

                } else {
                    tv2.setBackgroundResource(R.drawable.biaoge_bian2);
                }
                //is_drug为1时显示服药状态，否则显示【0：“未使用” 1：“使用” 2：“未使用” 3：“停用”】
                if (dataList.get(i).is_drug == 1) {
                    switch (dataList.get(i).daydata.get(k).drugState) {
                        case 0:
                            tv2.setText("未使用");
                            break;
                        case 1:
                            tv2.setText("吃");
                            break;
                        case 2:
                            tv2.setText("没吃");
                            break;
                        case 3:
                            tv2.setText("停药");

                            break;
                    }
                } else {
                    switch (dataList.get(i).daydata.get(k).drugState) {
                        case 0:
                            tv2.setText("未使用");
                            break;
                        case 1:
                            tv2.setText("使用");
                            break;
                        case 2:
                            tv2.setText("未使用");
                            break;
                        case 3:
                            tv2.setText("停用");
                            break;
                    }
                }

                // The offset of 1 skips the date row built above.
                linearLayouts.get(i + 1).addView(cellView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog still showing when the page is left before the reply comes.
        if (diaog != null) {
            diaog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    public void setQiTaZhiLiaoHuiZongData(QiTaZhiLiaoHuiZong body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A code of "0" counts as success. Success with rows rebuilds the table, success with no
        // rows clears it with one toast, and anything else clears it with another toast.
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                dataList = body.jsondata;
                setBiaoGe();
            } else {
                getBaseActivity().showToastMessage("暂无数据");
                zuoceBiaotou.removeAllViews();
                youceshuju.removeAllViews();
            }
        } else {
            zuoceBiaotou.removeAllViews();
            youceshuju.removeAllViews();
            getBaseActivity().showToastMessage("请求失败");
        }
        // Runs after each of the three outcomes, so the dialog never outlives a reply.
        diaog.dismiss();
    }

    @OnClick(R.id.yongyao_qitazhiliaohuizong_riqixuanze)
    public void onClick() {
        showPopu();
    }

    private ArrayList<String> dateList;

    private void showPopu() {
        // The map's keys "listview", "list" and "pop" are cast to the types this method expects.
        // The list supplies the labels for the rows the user can tap.
        Map<String, Object> map = util.showPopuwindows(getContext(), yongyaoQitazhiliaohuizongRiqixuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows the entry as picked. The request gets it converted by
                // getGuDingRiQiGeShi.
                yongyaoQitazhiliaohuizongRiqixuanze.setText(dateList.get(position));
                pop.dismiss();
                getServiceData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }
}
