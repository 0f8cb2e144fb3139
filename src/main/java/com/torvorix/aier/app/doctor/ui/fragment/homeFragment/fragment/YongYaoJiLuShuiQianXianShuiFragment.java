/*
 * Shows one month as a row of day cells, each marked by whether the limit on drinking before sleep
 * was kept that day. onViewCreated takes the current year and month from Util into dateNianYue and
 * requests that month. The reply reaches setShuiqianXianshui, which posts the day list to the
 * handler, and the handler rebuilds the cells through setdata or empties them. Tapping the month
 * label opens Util's month list; a pick replaces dateNianYue and requests again. The handler reads
 * dateNianYue at drawing time, so the field and the request must stay in step.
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
import com.torvorix.aier.app.doctor.ui.pojo.ShuiQianXianShui;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 睡前限水
 */
public class YongYaoJiLuShuiQianXianShuiFragment extends BaseFragment {
    /**
     * Month label; a tap on it runs onClick.
     */
    @Bind(R.id.yongyao_shuiqianxianshui_riqixuanze)
    CheckedTextView yongyaoShuiqianxianshuiRiqixuanze;
    @Bind(R.id.yongyao_shuiqianxianshui_linear)
    LinearLayout yongyaoShuiqianxianshuiLinear;//日历表格

    private HomFragmentInterfaceImp presenter;
    /**
     * Sent as the first argument of every getShuiQianXuanShui request; onCreateView reads it back
     * from the arguments.
     */
    private String huanzheid;
    private ArrayList<String> dateList;
    private Util util;
    private Dialog dialog;
    /**
     * Month on show, with the year at index 0 and the month at index 1, both as digit strings.
     */
    private String[] dateNianYue;

    /**
     * Used when the system recreates the fragment; onCreateView then fills the fields from the
     * saved arguments.
     */
    public YongYaoJiLuShuiQianXianShuiFragment() {
    }

    @SuppressLint("ValidFragment")
    public YongYaoJiLuShuiQianXianShuiFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
        // getArguments() is null for a fragment made with the empty constructor and never given
        // arguments, so that path needs setArguments before the view is built.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_yong_yao_ji_lu_shui_qian_xian_shui, container, false);
        ButterKnife.bind(this, view);
        util = new Util();
        yongyaoShuiqianxianshuiRiqixuanze.setText(util.getNowYearMonthLabel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler parses both parts with Integer.valueOf to size the calendar.
        dateNianYue = util.getNianYueShuZu();
        // The request date is year and month joined by a dash.
        getData(dateNianYue[0] + "-" + dateNianYue[1]);
    }

    private void getData(String date) {
        // When offline there is only a toast: no dialog opens and the cells already shown stay as
        // they are.
        if (Util.isNetworkAvailable(getContext())) {
            dialog = Util.showLoadingDialog(getContext());
            presenter.getShuiQianXuanShui(huanzheid, date, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * Nothing to inject here; the presenter comes through the constructor and the arguments.
     */
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops posted replies, so setdata never runs on views that unbind is about to release.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.yongyao_shuiqianxianshui_riqixuanze)
    public void onClick() {
        // The returned map carries the "listview", "list" and "pop" entries used below.
        Map<String, Object> map = util.showPopuwindows(getContext(), yongyaoShuiqianxianshuiRiqixuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                yongyaoShuiqianxianshuiRiqixuanze.setText(dateList.get(i));
                // Replaced before the request so the handler draws the chosen month.
                dateNianYue = util.getGuDingRiQiShuZu(dateList.get(i));
                getData(dateNianYue[0] + "-" + dateNianYue[1]);
                pop.dismiss();
            }
        });
    }

    /**
     * Message 0 carries the day list and draws it for the year and month now in dateNianYue;
     * message 1 empties the calendar.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    setdata(Integer.valueOf(dateNianYue[0]), Integer.valueOf(dateNianYue[1]),
                            (List<ShuiQianXianShui.JsondataBean>) message.obj);
                    break;
                case 1:
                    yongyaoShuiqianxianshuiLinear.removeAllViews();
                    break;
            }
        }
    };

    /**
     * Code "0" with rows posts message 0; code "0" with no rows shows a toast and clears the
     * cells; any other reply, including null, only shows a toast. The dialog is dismissed in each
     * of these cases.
     */
    public void setShuiqianXianshui(ShuiQianXianShui body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                getBaseActivity().showToastMessage("暂无数据");
                handler.sendEmptyMessage(1);
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
        dialog.dismiss();
    }

    /**
     * One cell per day of the month. isSleeplimitwater 1 (限水) and 2 (未限水) colour the cell
     * and name it; 0 (no record) and days without an entry keep the default look.
     */
    private void setdata(int year, int yue, List<ShuiQianXianShui.JsondataBean> jsondata) {
        // Emptied first, so a new month replaces the old cells instead of being added after them.
        yongyaoShuiqianxianshuiLinear.removeAllViews();
        // Cells run from day 1 to this count for the given year and month.
        int dayNum = util.getMaxDay(year, yue);
        for (int i = 1; i <= dayNum; i++) {
            // Inflated without a parent, so the root's layout_ attributes are not applied and the
            // cell takes the container's default layout parameters.
            View view = getLayoutInflater(null).inflate(R.layout.paibian_baitian_iten2, null);
            LinearLayout ln = (LinearLayout) view.findViewById(R.id.baitianjilu_paiban_background);
            TextView biaozhi = (TextView) view.findViewById(R.id.biaozhi_tvs);
            TextView tv = (TextView) view.findViewById(R.id.baitain_baibianriqi_tv);
            // Searches the whole list for each day, so the work is days times rows; the break
            // below keeps only the first row for a day.
            for (int j = 0; j < jsondata.size(); j++) {
                if (i == jsondata.get(j).day) {
                    if (jsondata.get(j).isSleeplimitwater == 1) {
                        ln.setBackgroundColor(getResources().getColor(R.color.fenhongse_yuanjiao));
                        biaozhi.setText("限水");
                        biaozhi.setVisibility(View.VISIBLE);
                    } else if (jsondata.get(j).isSleeplimitwater == 2) {
                        ln.setBackgroundColor(getResources().getColor(R.color.wpaibian));
                        biaozhi.setText("未限水");
                        biaozhi.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            // Every cell shows its day number, whether or not the day has a record.
            tv.setText(i + "");
            yongyaoShuiqianxianshuiLinear.addView(view);
        }
    }
}
