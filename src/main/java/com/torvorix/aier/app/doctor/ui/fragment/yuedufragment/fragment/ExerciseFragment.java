package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.DataCallBack;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.adapter.HealthAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleEntity;
import com.torvorix.aier.app.doctor.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.xiaosu.pulllayout.PullLayout;
import com.xiaosu.pulllayout.base.BasePullLayout;

import java.util.List;

/**
 * The suppression allows the argument constructors. They also keep the presenter and the category's
 * id and name (the title stands as the name) in the fragment arguments, which onCreateView reads
 * back, so a page the system recreates with the empty constructor still has them.
 */
@SuppressLint("ValidFragment")
public class ExerciseFragment extends BaseFragment implements BasePullLayout.OnPullCallBackListener {
    private View view;
    private int zongYeShu;
    private int currPage = 1;
    private ListView yundongListView;
    private PullLayout yundongPullLayout;
    private HealthAdapter adapter;
    private YueDuInterfaceImp presenter;
    private ArticleClassEntity.JsondataEntity articleClass;
    private String title;

    public ExerciseFragment(){}

    public ExerciseFragment(YueDuInterfaceImp presenter, ArticleClassEntity.JsondataEntity articleClass) {
        this.presenter = presenter;
        this.articleClass = articleClass;
        Bundle b = new Bundle();
        b.putSerializable("presenter", presenter);
        b.putString("acId", articleClass.getAcId());
        b.putString("acName", articleClass.getAcName());
        setArguments(b);
    }

    public ExerciseFragment(YueDuInterfaceImp presenter, String title) {
        this.presenter = presenter;
        this.title = title;
        Bundle b = new Bundle();
        b.putSerializable("presenter", presenter);
        b.putString("acName", title);
        setArguments(b);
    }

    //当view被创建时执行

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = (YueDuInterfaceImp) getArguments().getSerializable("presenter");
        articleClass = new ArticleClassEntity.JsondataEntity();
        articleClass.setAcId(getArguments().getString("acId"));
        articleClass.setAcName(getArguments().getString("acName"));
        // The inflated view is cached in a field. Coming back to this fragment reuses the list and
        // skips the first-page request.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_exercise, container, false);
            initListView();
            getData(currPage);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initListView() {
        yundongListView = (ListView) view.findViewById(R.id.yundong_listView);
        yundongPullLayout = (PullLayout) view.findViewById(R.id.yundong_pull_layout);
        adapter = new HealthAdapter(getActivity());
        yundongPullLayout.setOnPullListener(this);
        yundongListView.setAdapter(adapter);

        yundongListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The title is the category's name (the title given to the title constructor).
                bundle.putString("title", articleClass.getAcName());
                ArticleEntity.JsondataEntity wenzhang = adapter.getData().get(position);
                bundle.putSerializable("wenzhang", wenzhang);
                getBaseActivity().setTabSelectionFragmentTwo(HealthDetailsFragment.class, bundle, true);
                new Util().setWenZhangTongJi(getBaseActivity(),"android_doctor_article_onclick",wenzhang.getArticleTitle());
            }
        });
    }


    private void getData(final int pageNo) {
        // Asks for page pageNo of the current category, 20 articles per page.
        presenter.getYuanDuWenZhng(getContext(), articleClass.getAcId(), "" + pageNo, "20", new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                ArticleEntity entity = (ArticleEntity) object;
                zongYeShu = entity.getPageCount();
                List<ArticleEntity.JsondataEntity> list = entity.getJsondata();
                // An empty page leaves currPage unchanged, but an empty page 1 still clears the
                // list. Otherwise the adapter is told whether this is page 1, and currPage moves
                // on. For example, a non-empty page 1 sets currPage to 2.
                if(list.size()>0){
                    adapter.addBottomData(list,pageNo == 1);
                    currPage++;
                } else if (pageNo == 1) {
                    adapter.addBottomData(list, true);
                }
                // Ends the pull indicator for both refresh and load-more, but only when a response
                // arrives.
                yundongPullLayout.finishPull();
            }
        });
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1.
        currPage = 1;
        getData(currPage);
    }

    @Override
    public void onLoad() {
        // zongYeShu is the server's page count and stays 0 until the first response arrives. When
        // it is below currPage (the next page to fetch), no request is sent and the pull closes
        // after a 2-second delay.
        if (zongYeShu < currPage) {
            //无更多数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    yundongPullLayout.finishPull();
                }
            }, 2 * 1000);
        } else {
            getData(currPage);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, keyed by the class name.
        MobclickAgent.onResume(this.getContext());
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this.getContext());
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
