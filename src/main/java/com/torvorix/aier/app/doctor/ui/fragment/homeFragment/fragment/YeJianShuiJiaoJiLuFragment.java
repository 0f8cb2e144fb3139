/*
 * Shows one month of sleep times as a line chart, one x position per day and the time of day on a
 * fixed evening-to-night y scale. onViewCreated styles the chart and then requests the current
 * month through the presenter, passing this fragment along. The reply arrives in
 * setYeJianShuiJiaoShiJian, which posts it to the handler. The handler stores it in data and draws
 * through setCharData, or clears the chart when the month has no rows. Tapping the month label
 * opens a month list from Util, and picking an entry repeats the request for that month.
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
import com.torvorix.aier.app.doctor.ui.pojo.YeJianShuiJiaoShiJian;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc：睡觉时间
 */
public class YeJianShuiJiaoJiLuFragment extends BaseFragment {

    /**
     * Month label: its text is the month on show, and a tap on it runs onClick.
     */
    @Bind(R.id.yj_shuijiaoshijian_riqixuanze)
    CheckedTextView yjShuijiaoshijianRiqixuanze;
    @Bind(R.id.yj_shuijiaoshijian_chart)
    LineChart yjShuijiaoshijianChart;

    /**
     * Sent as the first argument of every getYeJianShuiJiaoShiJian request; onCreateView reads it
     * back from the arguments.
     */
    private String huanzheid;
    /**
     * Loading dialog of the latest getData; it is dismissed when a reply is handled or when the
     * view is destroyed.
     */
    private Dialog dialog;
    HomFragmentInterfaceImp presenter;
    /**
     * Month labels of the last popup, looked up by the position the user taps.
     */
    private ArrayList<String> dateList;
    /**
     * Created in onCreateView; it supplies the month labels, the request date strings and the
     * month popup.
     */
    private Util util;

    /**
     * Used when the system recreates the fragment; onCreateView then fills the fields from the
     * saved arguments.
     */
    public YeJianShuiJiaoJiLuFragment() {
    }

    @SuppressLint("ValidFragment")
    public YeJianShuiJiaoJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
        View view = inflater.inflate(R.layout.fragment_ye_jian_shui_jiao_ji_lu, container, false);
        ButterKnife.bind(this, view);
        util = new Util();
        yjShuijiaoshijianRiqixuanze.setText(util.getNowYearMonthLabel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Styling comes before the request, so the axes are set before any reply can draw into the
        // chart.
        setXYzhou(yjShuijiaoshijianChart);
        getData(util.getNowYearMonth());
    }

    /**
     * date is the month string from util, either getNowYearMonth or getGuDingRiQiGeShi of a picked
     * label; each call opens a new loading dialog.
     */
    private void getData(String date) {
        dialog = Util.showLoadingDialog(getContext());
        presenter.getYeJianShuiJiaoShiJian(huanzheid, date, this);
    }

    /**
     * 设置XY轴：y为睡觉钟点，固定 18 点到次日 2 点
     */
    private void setXYzhou(LineChart mChart) {
        mChart.getLegend().setEnabled(false);
        // Shown whenever the chart holds no data, including after handler message 1 clears it.
        mChart.setNoDataText("暂无数据");
        // The marker appears over a tapped point and shows its time as "HH:MM".
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("睡觉时间");

        XAxis xAxis = mChart.getXAxis();
        // Labels pass through unchanged; they are the day numbers that setCharData puts in.
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                return original;
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.baise));
        xAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // Zero skipped labels, so every day of the month is labelled.
        xAxis.setLabelsToSkip(0);
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(5f, 5f, 0f);

        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left axis carries the hour scale.
        mRightYAxis.setEnabled(false);
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        // Nine labels over 18 to 26 (2 o'clock next day) give one grid line per hour.
        mLeftYAxis.setLabelCount(9, true);
        // Without this the axis would be pulled down to 0 instead of starting at the 18 minimum.
        mLeftYAxis.setStartAtZero(false);
        mLeftYAxis.setAxisMaxValue(26f);
        mLeftYAxis.setAxisMinValue(18f);
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6"));
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridLineWidth(1f);
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.enableGridDashedLine(6f, 5f, 0f);
        mLeftYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Folds hours past midnight back to a clock hour: 21 gives "21:00", 24 gives
                // "0:00" and 26 gives "2:00".
                return Math.round(value) % 24 + ":00";
            }
        });
    }

    /**
     * 绘制数据。Label i and entry i both come from data.jsondata.get(i); a day without a readable
     * "HH:MM" keeps its label and gets no point.
     */
    private void setCharData() {
        // Clears the previous month first, so its points are not left behind when the new data is
        // set.
        yjShuijiaoshijianChart.clear();
        List<String> labels = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.jsondata.size(); i++) {
            // Every day gets a label even without a point, so label index i and entry x index i
            // stay the same day.
            labels.add("" + data.jsondata.get(i).day);
            float val = getXiaoShi(data.jsondata.get(i).nightsleep_hourtime);
            // Example: rows "23:15", null and "00:40" give labels for all three days and entries
            // (23.25, 0) and (24.67, 2); the middle day has no point.
            if (val >= 0) {
                entries.add(new Entry(val, i));
            }
        }
        LineDataSet dataSetA = new LineDataSet(entries, "睡觉时间");
        dataSetA.setColor(Color.parseColor("#FFA63E"));
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        // Highlight lines are turned off, so a tap shows only the marker.
        dataSetA.setDrawHighlightIndicators(false);
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        dataSetA.setHighlightLineWidth(2f);
        dataSetA.setDrawFilled(false);
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));
        // Each point's value label shows the fixed text of FixedLabelFormatter, not the number.
        dataSetA.setValueFormatter(new FixedLabelFormatter());
        List<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(dataSetA);
        // The entries refer to the labels list by index.
        yjShuijiaoshijianChart.setData(new LineData(labels, dataSets));
        yjShuijiaoshijianChart.invalidate();
    }

    /**
     * "21:30" gives 21.5 hours; times before noon count as after midnight, so "00:30" gives 24.5.
     * Null or another form gives -1.
     */
    private float getXiaoShi(String time) {
        // Each side may have one or two digits, so "9:05" passes; the ranges of hour and minute
        // are not checked.
        if (time == null || !time.matches("\\d{1,2}:\\d{1,2}")) {
            return -1;
        }
        String[] hourMinute = time.split(":");
        int hour = Integer.valueOf(hourMinute[0]);
        // Splits at noon: "11:59" becomes 35.98 and "12:00" stays 12. A time from 02:00 to 18:00
        // therefore falls outside the 18–26 axis, for example "03:00" gives 27.
        if (hour < 12) {
            hour += 24;
        }
        // Dividing by 60f keeps the fraction; an int division would turn every minute count under
        // 60 into 0.
        return hour + Integer.valueOf(hourMinute[1]) / 60f;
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
        // Drops posted replies, so the handler never draws into views that unbind is about to
        // release.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clears the bound views; the handler must not run after this, which the line above
        // ensures for messages already queued.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.yj_shuijiaoshijian_riqixuanze)
    public void onClick() {
        // The returned map carries the "listview", "list" and "pop" entries used below.
        Map<String, Object> map = util.showPopuwindows(getContext(), yjShuijiaoshijianRiqixuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yjShuijiaoshijianRiqixuanze.setText(dateList.get(position));
                pop.dismiss();
                // The picked label is converted by getGuDingRiQiGeShi into the request format
                // before it is sent.
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }

    /**
     * Marker drawn over a tapped point; refreshContent turns its hour value back into clock time.
     */
    class MakerViewBai extends MarkerView {
        private TextView tvContent;

        public MakerViewBai(Context context, int layoutId) {
            super(context, layoutId);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Back from hours to "HH:MM", e.g. 24.5 shows "00:30".
            int minutes = Math.round(e.getVal() * 60);
            tvContent.setText(String.format("%02d:%02d", minutes / 60 % 24, minutes % 60));
        }

        @Override
        public int getXOffset() {
            // Shifts left by half the width, so the marker is centred on the point.
            return -(getWidth() / 2);
        }

        @Override
        public int getYOffset() {
            // Shifts up by the full height, so the marker sits above the point.
            return -getHeight();
        }
    }

    class FixedLabelFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "睡觉";
        }
    }

    /**
     * The last response with a non-empty list.
     */
    YeJianShuiJiaoShiJian data;

    /**
     * Reply path: code "0" with rows sends message 0 carrying the whole body. Code "0" with no
     * rows sends message 1 and shows a toast. Any other reply, including null, only shows a toast.
     * The dialog is dismissed in each of these cases.
     */
    public void setYeJianShuiJiaoShiJian(YeJianShuiJiaoShiJian body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                // Goes through the handler, so drawing runs on the thread that created the
                // fragment even when this method is called from another thread.
                handler.sendMessage(handler.obtainMessage(0, body));
            } else {
                handler.sendEmptyMessage(1);
                getBaseActivity().showToastMessage("暂无数据");
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
        dialog.dismiss();
    }

    /**
     * Created with the looper of the thread that builds the fragment. Message 0 stores the body
     * and draws it, message 1 empties the chart, and any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    data = (YeJianShuiJiaoShiJian) msg.obj;
                    setCharData();
                    break;
                case 1:
                    yjShuijiaoshijianChart.clear();
                    break;
            }
        }
    };
}
