/*
 * Shows one patient's nightly urination for a chosen month as a line chart, together with bladder
 * figures. onViewCreated styles the chart, labels the selector with the current month and requests
 * both data sets through the presenter; setYeJianPaiNiaoJiLuData and setPangGuang receive the
 * replies. Chart data passes through the handler, which stores the body in data before getLineData
 * reads it, so the chart is rebuilt only inside handleMessage. Picking a month from the popup list
 * repeats the same two requests for that month.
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
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.YeJianPangGuang;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianPaiNiaoJiLu;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 夜间排尿记录
 */
public class YeJianJiLuPaiNiaoFragment extends BaseFragment {
    @Bind(R.id.yejian_painiao_riqi_xuanze)
    CheckedTextView yejianPainiaoRiqiXuanze;
    @Bind(R.id.yejian_painiao_chart)
    LineChart mChart;
    @Bind(R.id.yjjl_zdnl_1)
    TextView yjjlZdnl1;
    @Bind(R.id.yejian_zuidaniaoliang_cankao_tv)
    TextView yejianZuidaniaoliangCankaoTv;
    @Bind(R.id.yjjl_yjpgrl_1)
    TextView yjjlYjpgrl1;
    @Bind(R.id.yejian_pangguang_nianling_tv)
    TextView yejianPangguangNianlingTv;
    private HomFragmentInterfaceImp presenter;
    private String huanzheid;
    private Util util;
    /**
     * Month labels from the latest popup; the item listener indexes into this list by the clicked
     * position.
     */
    private ArrayList<String> dateList;
    /**
     * The last response with data; the chart reads its jsondata.
     */
    private YeJianPaiNiaoJiLu data;

    /**
     * Chart updates arrive as message 0 carrying the response. onDestroyView removes pending
     * messages, so none of them runs after the views are unbound.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // data must be set before getLineData runs, because getLineData reads it.
                    data = (YeJianPaiNiaoJiLu) msg.obj;
                    // Clearing first drops the previous month's line before the new data is set.
                    mChart.clear();
                    mChart.setData(getLineData("排尿"));
                    mChart.invalidate();
                    break;
            }
        }
    };

    public YeJianJiLuPaiNiaoFragment() {
    }

    @SuppressLint("ValidFragment")
    public YeJianJiLuPaiNiaoFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
        View view = inflater.inflate(R.layout.fragment_ye_jian_ji_lu_pai_niao, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        util = new Util();
        // The label shown and the request parameter come from two separate Util calls; the popup
        // path likewise converts the chosen label with getGuDingRiQiGeShi before it requests.
        yejianPainiaoRiqiXuanze.setText(util.getNowYearMonthLabel());
        // Styling runs once, before any data arrives, so later setData calls draw onto these axis
        // settings.
        setXYZhou();
        getData(util.getNowYearMonth());
    }

    /**
     * Two requests for the same month: the nightly amounts and the bladder figures.
     */
    private void getData(String nianYue) {
        presenter.getyeJianPaiNiaoJiLu(huanzheid, nianYue, this);
        presenter.getPangGuangNiaoliang(huanzheid, nianYue, this);
    }

    private void setXYZhou() {
        mChart.setPinchZoom(true);
        mChart.getLegend().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        // Tapping a point shows a MakerViewBai with that point's amount.
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("夜间排尿统计");
        XAxis xAxis = mChart.getXAxis();
        // The formatter returns the label unchanged, so the x axis shows the day strings built in
        // getLineData.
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
        // Skipping 0 labels draws every day's label.
        xAxis.setLabelsToSkip(0);
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10, 5, 0);
        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left axis carries values.
        mRightYAxis.setEnabled(false);
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6"));
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridLineWidth(1f);
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.enableGridDashedLine(6, 5, 0);
        mLeftYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // The zero line shows the unit instead of a number; other values print as float
                // text, so 200 becomes "200.0".
                return value == 0 ? "(ml)" : value + "";
            }
        });
    }

    /**
     * Entry i and label i both come from data.jsondata.get(i), so points and days line up by index.
     */
    private LineData getLineData(String lineName) {
        List<String> labels = new ArrayList<String>();
        List<Entry> entries = new ArrayList<Entry>();
        // The caller guarantees data with a non-empty jsondata, because setYeJianPaiNiaoJiLuData
        // posts only bodies with code "0" and at least one item. For items {day 3, amount 250} and
        // {day 4, amount 180}, the labels are "3" and "4" and the entries are (250, 0) and (180,
        // 1).
        for (int i = 0; i < data.jsondata.size(); i++) {
            labels.add("" + data.jsondata.get(i).day);
            entries.add(new Entry(data.jsondata.get(i).amount, i));
        }
        LineDataSet dataSetA = new LineDataSet(entries, lineName);
        dataSetA.setColor(Color.parseColor("#FFA63E"));
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        dataSetA.setDrawHighlightIndicators(true);
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        dataSetA.setHighlightLineWidth(2f);
        dataSetA.setDrawFilled(false);
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));
        // Every point's value text is the fixed word from FixedLabelFormatter; the number appears
        // only in the marker.
        dataSetA.setValueFormatter(new FixedLabelFormatter());
        List<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(dataSetA);
        return new LineData(labels, dataSets);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending chart update so that handleMessage cannot touch mChart after unbind sets
        // it to null.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.yejian_painiao_riqi_xuanze)
    public void onClick() {
        // showPopuwindows returns the popup, its list view and the month labels under "pop",
        // "listview" and "list"; the item listener is attached after the popup already exists.
        Map<String, Object> map = util.showPopuwindows(getContext(), yejianPainiaoRiqiXuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label and the request both come from the same list entry, so the selector
                // text matches the month that is loaded.
                yejianPainiaoRiqiXuanze.setText(dateList.get(position));
                pop.dismiss();
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }

    /**
     * Fills the four bladder texts. A null body, a code other than "0" or a missing jsondata only
     * shows a toast and leaves the previous month's figures on screen.
     */
    public void setPangGuang(YeJianPangGuang body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body == null || !body.code.equals("0") || body.jsondata == null) {
            getBaseActivity().showToastMessage("请检查网络");
        } else {
            yjjlZdnl1.setText("夜间最大尿量：" + body.jsondata.nightSumMaxBed + "ml");
            yejianZuidaniaoliangCankaoTv.setText("(参考值：" + body.jsondata.nightSumMaxBed_common + "ml)");
            yjjlYjpgrl1.setText("膀胱容量预计：" + body.jsondata.commonValue + "ml");
            yejianPangguangNianlingTv.setText("(" + body.jsondata.memberAge + "岁)");
        }
    }

    /**
     * An empty month clears the chart, so the previous month's line does not stay on screen.
     */
    public void setYeJianPaiNiaoJiLuData(YeJianPaiNiaoJiLu body) {
        if (getView() == null) {
            return;
        }
        // A null body is treated as a network failure.
        if (body == null) {
            getBaseActivity().showToastMessage("请检查网络");
        } else if (body.code.equals("0") && body.jsondata != null && body.jsondata.size() > 0) {
            // The body is posted, not drawn here; handleMessage stores it and rebuilds the chart.
            handler.sendMessage(handler.obtainMessage(0, body));
        } else {
            mChart.clear();
            getBaseActivity().showToastMessage("暂无数据");
        }
    }

    /**
     * Labels every point with the same word, whatever its value.
     */
    class FixedLabelFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "排尿";
        }
    }

    /**
     * Marker shown over a highlighted point, giving its amount in ml.
     */
    class MakerViewBai extends MarkerView {
        private TextView tvContent;

        public MakerViewBai(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // e.getVal() is a float, so an amount of 250 shows as "250.0ml".
            tvContent.setText(e.getVal() + "ml");
        }

        @Override
        public int getXOffset() {
            // A negative half width centres the marker over the point; for example, a width of 80
            // gives -40.
            return -(getWidth() / 2);
        }

        @Override
        public int getYOffset() {
            // Shifting up by its full height puts the marker's bottom edge on the point.
            return -getHeight();
        }
    }
}
