/*
 * Home screen: when its view is created it asks the injected presenter for banner ads, the
 * important-notice list and the server APK version. The presenter reports back through setLunBo,
 * setTongZhiXiaoXi and setBanBenInfo. Banner and notice results are posted to handler, which fills
 * the banner or the list and then closes the loading dialog. Taps on the entry tabs and the more
 * link open child fragments through the base activity, or open LogInActivity when no login info is
 * stored. An Otto bus event of "0" reloads the notices, and Umeng page tracking follows onResume
 * and onPause.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.HomeListAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.component.DaggerHomeFragmentComponent;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.DaiJiuZhenHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.HuanZheTiWenFragmwnt;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.TongZhiXiaoXiXiangQingFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.WoDeHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YiHuiFangFragmwnt;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.ZhongYaoXiaoXiTongZhiFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.modules.HomeFragmentModules;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.webview.HomeWebViewFragment;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LunBoTu;
import com.torvorix.aier.app.doctor.ui.pojo.ServerApkInfo;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;
import com.torvorix.aier.app.doctor.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.wodehuanzhe_tv)
    CheckedTextView wodehuanzheTv;
    @Bind(R.id.daijiuzhenhuanyizhe_tv)
    CheckedTextView daijiuzhenhuanyizheTv;
    @Bind(R.id.chakangengduo)
    LinearLayout chakangengduo;
    @Bind(R.id.homee_fragmenttopbanner)
    Banner homeeFragmenttopbanner;
    /**
     * Set only by the Dagger inject call in setBaseComponent; every request and getBundlePresenter
     * read it.
     */
    @Inject
    HomFragmentInterfaceImp presenter;
    @Bind(R.id.home_listview)
    ListView homeListview;
    @Bind(R.id.huifangqu)
    TextView huifangqu;

    /**
     * Page index sent with each notice request. Nothing in this class assigns it, so it stays 0,
     * and with pageSize 5 each request asks for the first five notices.
     */
    int page;
    int pageSize = 5;
    @Bind(R.id.huanzhetiwen)
    TextView huanzhetiwen;
    /**
     * Loading dialog created in getHuoQuLunBoTu and closed by handleMessage, or by setLunBo when
     * the banner request fails.
     */
    private Dialog dialog;
    /**
     * Created at the start of getBanBen, which getServiceData always runs, so the click handlers
     * and banner listener that use it find it set after onViewCreated.
     */
    private Util utile;
    private Dialog versionDialog;
    /**
     * Local versionCode stored by getBanBen and compared with the server's code in setBanBenInfo.
     */
    private int apkLocalCode;


    /**
     * Message what 0 carries a LunBoTu and what 1 carries a notice list. After either one the
     * loading dialog is dismissed, and any other what value reaches only the dismiss.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setBannerImage((LunBoTu) msg.obj);
                    break;
                case 1:
                    setListView((List<ZhongYaoXiaoXi.JsondataBean>) msg.obj);
                    break;
            }
            dialog.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Registers with the Otto bus so shuaXinZhongYaoTongZhi receives posted strings; this is
        // undone in onDestroy, not in onDestroyView.
        MyApp.bus.register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the views, so the callbacks that fill the banner and
        // list find their fields set.
        getServiceData();

    }

    /**
     * The banner request goes first because it alone opens the loading dialog that the handler
     * later closes.
     */
    private void getServiceData() {
        getHuoQuLunBoTu();
        getTongZhi();
        getBanBen();
    }

    /**
     * Without a network, only a toast shows and no version check is sent, so apkLocalCode keeps
     * its previous value.
     */
    private void getBanBen() {
        utile = new Util();
        if (Util.isNetworkAvailable(getContext())) {
            PackageInfo apkInfo = utile.getLocalApkInfo(getContext());
            apkLocalCode = apkInfo.versionCode;
            presenter.getBanBenHaoInfo(apkLocalCode, this, 1);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }

    }

    /**
     * Does nothing when Util.isFirstLogin is true. Otherwise it needs a network and stored login
     * info, whose doctorId is sent; if either is missing it shows a toast.
     */
    private void getTongZhi() {
        if (!Util.isFirstLogin(getContext())) {
            if (Util.isNetworkAvailable(getContext())) {
                LoginInfoEntity entity = Util.huoQuGeRenDeXInXiXiangQing(getContext());
                if (entity != null) {
                    presenter.huoQuTongZhi(entity.jsondata.doctorId, page, pageSize, this);
                } else {
                    getBaseActivity().showToastMessage("请登录");
                }
            } else {
                getBaseActivity().showToastMessage("请检查网络");
            }
        }

    }

    /**
     * The loading dialog is opened here, before the request, and closed later by the handler or by
     * a failed setLunBo.
     */
    private void getHuoQuLunBoTu() {

        if (Util.isNetworkAvailable(getContext())) {
            dialog = Util.showLoadingDialog(getContext());
            presenter.huoQuShouYeData(this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * The listener holds the same list the adapter shows, so a tapped position indexes straight
     * into it. The item is passed as Serializable under "xiaoxi" to the notice detail fragment.
     */
    private void setListView(final List<ZhongYaoXiaoXi.JsondataBean> list) {
        HomeListAdapter adapter = new HomeListAdapter(getContext(), list);
        homeListview.setAdapter(adapter);
        homeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZhongYaoXiaoXi.JsondataBean entity = list.get(position);
                Bundle b = new Bundle();
                b.putSerializable("xiaoxi", entity);
                getBaseActivity().setTabSelectionFragmentTwo(TongZhiXiaoXiXiangQingFragment.class, b, true);
            }
        });
    }

    private void setBannerImage(final LunBoTu entity) {
        // Both arrays are sized to the entry count so url[i] and title[i] stay paired; for
        // example, 3 entries give 3 URLs and 3 titles in the same order.
        String[] url = new String[entity.jsondata.size()];
        String[] title = new String[entity.jsondata.size()];
        for (int i = 0; i < entity.jsondata.size(); i++) {
            url[i] = entity.jsondata.get(i).resUrl;
            title[i] = entity.jsondata.get(i).advTitle;
        }
        homeeFragmenttopbanner.setImages(url);
        homeeFragmenttopbanner.setBannerStyle(3);
        homeeFragmenttopbanner.setIndicatorGravity(7);
        homeeFragmenttopbanner.setBannerTitle(title);
        homeeFragmenttopbanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // The banner position is treated as 1-based, so tapping position 1 reads jsondata
                // index 0. The click is logged with the ad title before the web view fragment
                // opens with the entity and index "lunbotu".
                LunBoTu.LunBoEntity advEntity = entity.jsondata.get(position - 1);
                utile.setWenZhangTongJi(getBaseActivity(), "android_doctor_index_focus_click", advEntity.advTitle);
                Bundle b = new Bundle();
                b.putParcelable("entity", advEntity);
                b.putString("index", "lunbotu");
                getBaseActivity().setTabSelectionFragmentTwo(HomeWebViewFragment.class, b, true);

            }
        });
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
        // Builds a component for this fragment from the shared BaseComponent and a new
        // HomeFragmentModules, then injects presenter.
        DaggerHomeFragmentComponent
                .builder()
                .baseComponent(baseComponent)
                .homeFragmentModules(new HomeFragmentModules())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls every bound view field; these fields must not be
        // used after this.
        ButterKnife.unbind(this);
    }

    /**
     * One handler for five views. Each branch except the more link logs an analytics click event
     * first. All five open LogInActivity when this is a first login or no login info is stored,
     * and otherwise open their child fragment with getBundlePresenter's bundle.
     */
    @OnClick({R.id.wodehuanzhe_tv, R.id.daijiuzhenhuanyizhe_tv, R.id.chakangengduo, R.id.huanzhetiwen, R.id.huifangqu})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.wodehuanzhe_tv:
                    utile.setShiJianCiShu(getBaseActivity(), "android_doctor_index_position_two_click");
                    //判断用户是否登录
                    if (Util.isFirstLogin(getContext()) || Util.huoQuGeRenDeXInXiXiangQing(getContext()) == null) {
                        intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    } else {
                        getBaseActivity().setTabSelectionFragmentTwo(WoDeHuanZheFragment.class, getBundlePresenter(), true);
                    }
                    break;
            case R.id.daijiuzhenhuanyizhe_tv:
                utile.setShiJianCiShu(getBaseActivity(), "android_doctor_index_position_one_click");
                //判断用户是否登录
                if (Util.isFirstLogin(getContext()) || Util.huoQuGeRenDeXInXiXiangQing(getContext()) == null) {
                    intent = new Intent(getContext(), LogInActivity.class);
                    startActivity(intent);
                } else {
                    getBaseActivity().setTabSelectionFragmentTwo(DaiJiuZhenHuanZheFragment.class, getBundlePresenter(), true);
                }
                break;

            case R.id.chakangengduo:
                if (Util.isFirstLogin(getContext()) || Util.huoQuGeRenDeXInXiXiangQing(getContext()) == null) {
                    intent = new Intent(getContext(), LogInActivity.class);
                    startActivity(intent);
                } else {
                    getBaseActivity().setTabSelectionFragmentTwo(ZhongYaoXiaoXiTongZhiFragment.class, getBundlePresenter(), true);
                }
                break;
            case R.id.huanzhetiwen:
                utile.setShiJianCiShu(getBaseActivity(), "android_doctor_index_position_three");
                //判断用户是否登录
                if (Util.isFirstLogin(getContext()) || Util.huoQuGeRenDeXInXiXiangQing(getContext()) == null) {
                    intent = new Intent(getContext(), LogInActivity.class);
                    startActivity(intent);
                } else {
                    getBaseActivity().setTabSelectionFragmentTwo(HuanZheTiWenFragmwnt.class, getBundlePresenter(), true);
                }
                break;

            case R.id.huifangqu:
                utile.setShiJianCiShu(getBaseActivity(), "android_doctor_index_position_four_click");
                //判断是否登录
                if (Util.isFirstLogin(getContext()) || Util.huoQuGeRenDeXInXiXiangQing(getContext()) == null) {
                    intent = new Intent(getContext(), LogInActivity.class);
                    startActivity(intent);
                } else {
                    getBaseActivity().setTabSelectionFragmentTwo(YiHuiFangFragmwnt.class, getBundlePresenter(), true);
                }
                break;
        }
    }

    //封装跳转子页面所需的参数
    private Bundle getBundlePresenter() {
        // The "id" key is left out when no login info is stored. The presenter is passed as a
        // Parcelable so the child fragment can reuse it, and "index" is always 1.
        LoginInfoEntity entity = Util.huoQuGeRenDeXInXiXiangQing(getContext());
        Bundle b = new Bundle();
        if (entity != null) {
            b.putString("id", entity.jsondata.doctorId);
        }
        b.putParcelable("presenter", presenter);
        b.putInt("index", 1);
        return b;
    }

    //得到轮播图请求回来的数据
    public void setLunBo(LunBoTu body) {
        // Only a non-null body with code "0" is posted as message 0; the handler then sets the
        // banner and dismisses the dialog.
        if (body != null) {
            if (body.code.equals("0")) {
                handler.sendMessage(handler.obtainMessage(0, body));
                return;
            }
        }
        // A failed banner request sends no message, so the loading dialog is closed here.
        dialog.dismiss();
    }

    /**
     * A non-empty notice list is posted as message 1. A null or empty list shows a "loaded" toast,
     * and a null or failed body shows a failure toast; neither case posts a message, so the list
     * keeps its previous adapter.
     */
    public void setTongZhiXiaoXi(ZhongYaoXiaoXi body) {
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                handler.sendMessage(handler.obtainMessage(1, body.jsondata));
            } else {
                getBaseActivity().showToastMessage("加载完毕");
            }
        } else {
            getBaseActivity().showToastMessage("获取数据失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView so the bus stops delivering to this
        // fragment.
        MyApp.bus.unregister(this);
    }

    /**
     * Otto delivers String events posted on MyApp.bus. Only "0" triggers a notice reload, and
     * other values are ignored.
     */
    @Subscribe
    public void shuaXinZhongYaoTongZhi(String code) {
        if (code.equals("0")) {
            getTongZhi();
        }
    }

    /**
     * Shows an update dialog only when the body is non-null, its code is "0", the server verCode
     * is above apkLocalCode and verUrl is non-empty. For example, local 12 with server 13 prompts,
     * while server 12 does nothing. Confirming dismisses the dialog and starts the download
     * through utile. jinZhiQuXiaoTanKuang receives the dialog together with verType.
     */
    public void setBanBenInfo(final ServerApkInfo body) {
        if (body != null) {
            if (body.code.equals("0")) {
                if (apkLocalCode < body.verCode) {
                    if (body.verUrl != null && !body.verUrl.isEmpty()) {
                        versionDialog = Util.showMyDialog(getContext(), "发现新版本" + body.verName + "\n" + body.verDesc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                versionDialog.dismiss();
                                utile.startDownloadApk(getContext(), body.verUrl, "版本升级", body.verName);
                            }
                        });
                        utile.jinZhiQuXiaoTanKuang(versionDialog, body.verType);
                    }

                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng session and a page keyed by this class's name; onPause ends the same
        // page name, so these calls must stay paired.
        MobclickAgent.onResume(getContext());
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
