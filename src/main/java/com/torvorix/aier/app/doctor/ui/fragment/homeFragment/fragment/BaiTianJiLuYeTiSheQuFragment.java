/*
 * Loads one patient's liquid-intake records for a month through the presenter and plots them.
 * onViewCreated styles the chart, shows the current month and requests it. setYeTiSheRuData checks
 * a reply and posts a message to handler. Message 0 stores the records in jsondata and rebuilds
 * the chart from them; message 1 clears the chart. Tapping the month label opens a list of months,
 * and picking one clears jsondata and requests that month. jsondata is the state that the handler,
 * the chart builders and the month picker share, and util must exist before the label is tapped.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianYeTiSheRu;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one patient's liquid intake (液体摄入) for a chosen month as a line chart. The presenter and
 * patient id come through the constructor, which also keeps them in the arguments; the
 * ValidFragment lint check, which flags such a constructor, is suppressed.
 */
@SuppressLint("ValidFragment")
public class BaiTianJiLuYeTiSheQuFragment extends BaseFragment {


    /**
     * Filled by the generated ViewBinder in onCreateView and set to null again in onDestroyView.
     */
    @Bind(R.id.baitian_yetisheru_riqi_xuanze)
    CheckedTextView baitianYetisheruRiqiXuanze;
    @Bind(R.id.chart_yetisheru)
    LineChart chartYetisheru;
    @Bind(R.id.tetisheru_re)
    RelativeLayout tetisheruRe;

    /**
     * Passed to putParcelable, so it is a Parcelable; onCreateView reads it back from the
     * arguments.
     */
    private HomFragmentInterfaceImp presenter;
    /**
     * Patient id sent with every intake request.
     */
    private String huanzheid;

    /**
     * When the fragment is recreated through this constructor, presenter and huanzheid come only
     * from the saved arguments.
     */
    public BaiTianJiLuYeTiSheQuFragment() {
    }

    public BaiTianJiLuYeTiSheQuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid=huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }


    /**
     * Left empty: this fragment takes nothing from the component.
     */
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold the "presenter" and "huanzheid" keys; the two-argument
        // constructor sets both.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_bai_tian_ji_lu_ye_ti_she_qu, container, false);
        ButterKnife.bind(this, view);
        // Setting a listener makes the layout clickable, so it takes taps on itself even though
        // the listener does nothing.
        tetisheruRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // util has to be created here because onClick and every request use it.
        util = new Util();
        // The label shows getNowYearMonthLabel while the request uses getNowYearMonth, so display text
        // and request text come from different formats.
        baitianYetisheruRiqiXuanze.setText(util.getNowYearMonthLabel());
        // The axes are styled before any data arrives, so a reply only has to call setData.
        setXYzhou(chartYetisheru);
        getData(util.getNowYearMonth());
    }

    /**
     * Runs only from message 0, after jsondata has been replaced with a non-empty list; invalidate
     * makes the chart redraw with the new data.
     */
    private void setLineData() {
        chartYetisheru.setData(getLiendata("液体摄入"));//数据填充
        chartYetisheru.invalidate();
    }

    private void getData(String nowYearMonth) {
        // The month string is one of the request formats that util produces: getNowYearMonth or
        // getGuDingRiQiGeShi.
        presenter.getPaiTianJiLuYeTiSheRu(huanzheid, nowYearMonth,0,this);
    }

    private void setXYzhou(LineChart mChart) {
        mChart.getLegend().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        // Tapping a point shows its value in a MakerViewBai bubble.
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("液体摄入");
        XAxis xAxis = mChart.getXAxis();

        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // Replaces the label "0" with "日期". A record for day 0 shows "日期", and a record
                // for day 12 shows "12".
                return original.equals("0") ? "日期" : original;
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.baise));

        //x轴线
        xAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // Zero skipped labels means every day gets its own label, however many records there are.
        xAxis.setLabelsToSkip(0);
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));
        xAxis.setGridLineWidth(1f);

        //x轴竖的线
        xAxis.setDrawGridLines(true);
        //x轴竖虚线
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        //设置右边y轴
        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left y-axis carries the scale.
        mRightYAxis.setEnabled(false);
        //设置左边的y轴
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6"));
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        //显示横向格子
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridLineWidth(1f);

        mLeftYAxis.setDrawGridLines(true);
        //横虚线
        mLeftYAxis.enableGridDashedLine(6f, 5f, 0f);


    }

    /**
     * Builds a single line from jsondata. The labels come from day and the y-values from amount,
     * and both lists use the same index i. For records (day 1, 500), (day 2, 800) and (day 5,
     * 300), the labels are "1","2","5" and the entries are (500,0), (800,1), (300,2).
     */
    private LineData getLiendata(String title) {
        int DATA_COUNT = jsondata.size();

        // y轴的数据
        LineDataSet dataSetA = new LineDataSet(getCharData(DATA_COUNT, 1), title);

        //给线加颜色
        dataSetA.setColor(Color.parseColor("#FFA63E"));
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        dataSetA.setDrawHighlightIndicators(true);
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        dataSetA.setHighlightLineWidth(2);
        dataSetA.setDrawFilled(false);
        dataSetA.setFillColor(Color.parseColor("#C0E7EE"));
        dataSetA.setFillAlpha(200);
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));


        // Every point's value label shows the fixed text "液体" instead of its number; the number is
        // shown only in the marker.
        dataSetA.setValueFormatter(new FixedLabelFormatter());
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetA);
        return new LineData(getLabels(DATA_COUNT), dataSets);
    }

    /**
     * Label i comes from record i, so it lines up with the entry that getCharData puts at x-index
     * i.
     */
    private List<String> getLabels(int count) {
        List<String> chartLabels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            chartLabels.add(jsondata.get(i).day + "");
        }
        return chartLabels;
    }

    // 对应的y轴数据
    private List<Entry> getCharData(int data_count, int type) {
        List<Entry> charData = new ArrayList<>();

        for (int i = 0; i < data_count; i++) {
            charData.add(new Entry(jsondata.get(i).amount, i));
        }
        return charData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending message 0 or 1, because both would touch the chart that unbind is
        // about to clear.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * util.showPopuwindows returns its parts in a map under the keys "listview", "list" and "pop";
     * the casts must match those types.
     */
    @OnClick(R.id.baitian_yetisheru_riqi_xuanze)
    public void onClick() {

        Map<String, Object> map = util.showPopuwindows(getContext(), baitianYetisheruRiqiXuanze);
        ListView listviews = (ListView) map.get("listview");
        // Stored in a field so the item listener reads the same list the pop-up shows.
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");

        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows the entry as listed, but the request sends it converted by
                // getGuDingRiQiGeShi.
                baitianYetisheruRiqiXuanze.setText(dateList.get(position));
                // Old records are cleared before the new month is requested.
                if (jsondata!=null&&jsondata.size()!=0){
                    jsondata.clear();
                }
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
                pop.dismiss();
            }
        });
    }

    private Util util;
    private ArrayList<String> dateList;
    List<BaiTianYeTiSheRu.YeTiSheRuEntity> jsondata;
    /**
     * Handler() is bound to the looper of the thread that creates the fragment, so messages run
     * there and touch the chart there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://成功返回结果
                    // jsondata now refers to the reply's own list.
                    jsondata = (List<BaiTianYeTiSheRu.YeTiSheRuEntity>) msg.obj;
                    setLineData();
                    break;
                case 1:
                   // After clear the chart shows its no-data text, "暂无数据".
                   chartYetisheru.clear();
                    break;

            }
        }
    };

    /**
     * A null body or a code other than "0" only shows a toast. Code "0" with records posts message
     * 0, and code "0" with an empty or missing list shows a toast and posts message 1.
     */
    public void setYeTiSheRuData(BaiTianYeTiSheRu body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body!=null&&body.code.equals("0")) {//判断返回码
            //获取的数据data
            if (body.jsondata!=null&&body.jsondata.size()!=0) {
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            }else{
                getBaseActivity().showToastMessage("暂无数据");
                handler.sendEmptyMessage(1);//发空消息  清空图表
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }
    /**
     * A marker built from item_marker_view whose tvContent shows the tapped entry's value.
     */
    class MakerViewBai extends MarkerView {
        private TextView tvContent;
        public MakerViewBai(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // getVal is the record's amount, as set in getCharData.
            tvContent.setText(""+e.getVal()); // set the entry-value as the display text
        }

        @Override
        public int getXOffset() {
            // Moves the bubble left by half its width so it is centred on the point; a 120 px
            // bubble gets -60.
            return -(getWidth() / 2);
        }

        @Override
        public int getYOffset() {
            // Moves the bubble up by its full height so it sits above the point; a 40 px bubble
            // gets -40.
            return -getHeight();
        }


    }

    /**
     * Used as the value formatter in getLiendata, so the text is the same whatever the value.
     */
    class FixedLabelFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,ViewPortHandler viewPortHandler) {
            return "液体";
        }
    }
}
