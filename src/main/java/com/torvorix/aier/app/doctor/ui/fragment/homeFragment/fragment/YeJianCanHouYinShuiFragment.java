/*
 * Charts one amount per day for a chosen month, for the patient id huanzheid. onCreateView
 * restores the presenter and id from the arguments, binds the views and sets the month label.
 * onViewCreated styles the chart and then calls getData for the current month, which opens a
 * loading dialog and passes the request to the presenter. setcanHouYinShui handles a reply by
 * posting to handler. Message 0 stores the list in jsondata and rebuilds the chart; message 1
 * clears it. Picking a month in the popup empties jsondata and runs getData again.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianCanHouYinShui;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 夜间记录->
 * 晚餐后饮水
 */
public class YeJianCanHouYinShuiFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, so these fields are only usable while the view exists.
     */
    @Bind(R.id.wancanhouyinshi_riqixuanze)
    CheckedTextView wancanhouyinshiRiqixuanze;
    @Bind(R.id.cahouyinshui_chart)
    LineChart cahouyinshuiChart;
    @Bind(R.id.cahouyinshui_re)
    RelativeLayout cahouyinshuiRe;

    /**
     * Must be restored before onViewCreated calls getData, because getData dereferences it.
     */
    HomFragmentInterfaceImp presenter;

    private Util util;
    private Dialog dialog;
    /**
     * Written only by handler message 0 and read by getLiendata, getLabels and getCharData. It is
     * null until the first non-empty reply arrives.
     */
    List<YeJianCanHouYinShui.JsondataBean> jsondata;
    private String huanzheid;

    public YeJianCanHouYinShuiFragment() {
    }

    /**
     * This constructor sets presenter and huanzheid and keeps them in the arguments. getData hands
     * both to the presenter.
     */
    @SuppressLint("ValidFragment")
    public YeJianCanHouYinShuiFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires the arguments that the two-argument constructor sets. The empty constructor
        // sets none, so getArguments would return null here.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_ye_jian_can_hou_yin_shui, container, false);
        ButterKnife.bind(this, view);
        util = new Util();
        // The label uses getNowYearMonthLabel while the first request uses getNowYearMonth. The date
        // popup keeps the same split between the shown text and the value that is requested.
        wancanhouyinshiRiqixuanze.setText(util.getNowYearMonthLabel());

        return view;
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Axis styling and the marker are set once, before the first request, so they are already
        // in place when setData later attaches data.
        setXYzhou(cahouyinshuiChart);

        getData(util.getNowYearMonth());
    }

    /**
     * The dialog stays up until setcanHouYinShui or onDestroyView dismisses it. Each call replaces
     * the field with a new dialog.
     */
    private void getData(String nowYearMonth) {
        dialog = Util.showLoadingDialog(getContext());
        presenter.getYeJianJiLuCanHouYinShui(huanzheid, nowYearMonth, this);
    }

    /**
     * Needs jsondata to be non-null. handler case 0 sets it just before calling this method.
     */
    private void setData() {
        cahouyinshuiChart.setData(getLiendata("晚餐后饮水"));
        cahouyinshuiChart.invalidate();
    }

    private void setXYzhou(LineChart mChart) {
        mChart.getLegend().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("晚餐后饮水");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // A label of "0" is drawn as empty text, and any other label is shown unchanged.
                return original.equals("0") ? "" : original;
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.baise));
        xAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // Skipping zero labels draws every day's label; for example, 31 points give 31 labels.
        xAxis.setLabelsToSkip(0);
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));
        xAxis.setGridLineWidth(1);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10f, 5f, 0f);

        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT); //获取右边的轴线
        mRightYAxis.setEnabled(false);
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT); //获取左边的轴线
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6"));
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridLineWidth(1);
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.enableGridDashedLine(6f, 5f, 0f);

        mLeftYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // The zero line gets no label. Other values use float-to-text conversion, so 500
                // shows as "500.0".
                return value == 0 ? "" : value + "";
            }
        });


    }


    /**
     * Builds one data set whose entries and x labels both come from jsondata with the same count.
     * Entry i therefore sits above label i.
     */
    private LineData getLiendata(String name) {

        int DATA_COUNT = jsondata.size();
        // getCharData ignores its second argument, 1.
        LineDataSet dataSetA = new LineDataSet(getCharData(DATA_COUNT, 1), name);
        dataSetA.setColor(Color.parseColor("#FFA63E"));
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        dataSetA.setDrawHighlightIndicators(true);//可点击高亮
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        dataSetA.setHighlightLineWidth(2f);
        dataSetA.setDrawFilled(false);//可以填充背景
        dataSetA.setFillColor(Color.parseColor("#C0E7EE"));
        dataSetA.setFillAlpha(200);
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));
        // Every point's value text is replaced by the fixed word from FixedLabelFormatter. The
        // amount itself appears only in the marker.
        dataSetA.setValueFormatter(new FixedLabelFormatter());
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetA);
        return new LineData(getLabels(DATA_COUNT), dataSets);
    }

    private List<String> getLabels(int count) {
        List<String> chartLabels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each label is the day value turned into text with + "". The labels line up with the
            // entries by index.
            chartLabels.add(jsondata.get(i).day + "");
        }
        return chartLabels;
    }

    private List<Entry> getCharData(int data_count, int dataSetIndex) {

        List<Entry> charData = new ArrayList<>();
        for (int i = 0; i < data_count; i++) {
            // x is the list index, not the day. For example, the list [{day 3, amount 200}, {day
            // 7, amount 150}] gives entries (0, 200) and (1, 150) with labels "3" and "7".
            int yiShuiLiang = jsondata.get(i).amount;
            charData.add(new Entry(yiShuiLiang, i));
        }
        return charData;
    }

    /**
     * Returns the same text for every point, whatever its value.
     */
    class FixedLabelFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "饮水";
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping queued messages first keeps handler from calling setData or clear on chart
        // fields after unbind has nulled them.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Both ids are bound to this method; the date label opens the month popup.
     */
    @OnClick({R.id.wancanhouyinshi_riqixuanze, R.id.cahouyinshui_re})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wancanhouyinshi_riqixuanze:
                showPopu();
                break;


        }
    }

    /**
     * Holds the popup's list of month texts. The clicked row's position indexes into it.
     */
    private ArrayList<String> dateList;

    private void showPopu() {
        // The casts below depend on the map holding a ListView under "listview", an
        // ArrayList<String> under "list" and a PopupWindow under "pop".
        Map<String, Object> map = util.showPopuwindows(getContext(), wancanhouyinshiRiqixuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The label shows the list text as is. The request instead sends the form returned
                // by getGuDingRiQiGeShi.
                wancanhouyinshiRiqixuanze.setText(dateList.get(position));
                pop.dismiss();
                // jsondata is the list object from the previous reply, so this empties that object
                // in place before the new request.
                if (jsondata != null && jsondata.size() != 0) {
                    jsondata.clear();
                }
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }


    public void setcanHouYinShui(YeJianCanHouYinShui body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // There are three outcomes. A code of "0" with a non-empty list redraws the chart. A code
        // of "0" with a null or empty list shows a toast and clears the chart. Any other code, or
        // a null body, shows a toast and leaves the chart unchanged.
        if (body != null && body.code.equals("0")) {

            if (body.jsondata != null && body.jsondata.size() > 0) {

                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                getBaseActivity().showToastMessage("暂无数据");
                handler.sendEmptyMessage(1);
            }
        } else {
            getBaseActivity().showToastMessage("请求失败");
        }

        // Runs in all three branches, so the loading dialog closes whatever the reply was.
        dialog.dismiss();
    }

    /**
     * Created with no Looper argument, so it belongs to the looper of the thread that constructs
     * the fragment. Chart updates run there as queued messages, after setcanHouYinShui has
     * returned.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is body.jsondata itself, so jsondata shares the list with the reply
                    // body.
                    jsondata = (List<YeJianCanHouYinShui.JsondataBean>) msg.obj;
                    setData();
                    break;
                case 1:
                    cahouyinshuiChart.clear();
                    break;
            }
        }
    };


    /**
     * Shows the touched point's value centred above it. For a 120 by 60 marker, the offsets are
     * -60 and -60.
     */
    class MakerViewBai extends MarkerView {

        private TextView tvContent;

        public MakerViewBai(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The float value is shown as text, so an amount of 200 appears as "200.0".
            tvContent.setText(e.getVal() + "");
        }

        @Override
        public int getXOffset() {
            return -(getWidth() / 2);
        }

        @Override
        public int getYOffset() {
            return -getHeight();
        }
    }
}
