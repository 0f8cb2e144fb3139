/*
 * Sends every network request the home-area fragments make and hands each answer back to the
 * fragment that asked for it. Each method takes a fresh timestamp, signs it, and enqueues one call
 * on the injected ApiService. The result comes back later in a Retrofit callback, and most methods
 * send both a failed call and an error status to the same setter as null. Every call keyed by a
 * userId sends "200001" signed with getMemberSign; every other call sends "200002" signed with
 * getSign. The only state is the ApiService, and it is rebuilt, not parcelled, when the object is
 * restored.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.HomeFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuHuiZongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuPaiBianFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuPaiNiaoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuQiChuangShiJianFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.BaiTianJiLuYeTiSheQuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.DaiJiuZhenHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.FaBuHuiFangNeiRongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.FenXiZongBiaoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.GeRenDanAnZongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.GeRenDangDeAnFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.HuanZheTiWenFragmwnt;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.HuiFangXiangQingFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.LianXiGuanLiYuanFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.NiaoChuangWenDaXiangQingFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.ShouZhenWenJuanJieGuoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.WoDeHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianCanHouYinShuiFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianJiLuHuiZongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianJiLuPaiNiaoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianJiaoXingFenXiJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianNiaoChuangFenXiJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianShuiJiaoJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianWanCanShiJianFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YiHuiFangFragmwnt;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YongYaoJiLuHuiZongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YongYaoJiLuShuiQianXianShuiFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YongYaoQiTaZhiLiaoJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YongYaoQuAnJiaYaSuJiLuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.ZhongYaoXiaoXiTongZhiFragment;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianJiLuHuiZong;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianPaiBianEntity;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianYeTiSheRu;
import com.torvorix.aier.app.doctor.ui.pojo.DaiJiuZhenHuanZhe;
import com.torvorix.aier.app.doctor.ui.pojo.DiBuShuJuEntity;
import com.torvorix.aier.app.doctor.ui.pojo.GeRenEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HuanZheTiWen;
import com.torvorix.aier.app.doctor.ui.pojo.HuiFangXiangQingNeiRong;
import com.torvorix.aier.app.doctor.ui.pojo.JiaZuBingEntity;
import com.torvorix.aier.app.doctor.ui.pojo.JiaoXingCiShuEntity;
import com.torvorix.aier.app.doctor.ui.pojo.JiuZhenTiJiao;
import com.torvorix.aier.app.doctor.ui.pojo.LiShiHuiFang;
import com.torvorix.aier.app.doctor.ui.pojo.LianxiGuanYuanEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LunBoTu;
import com.torvorix.aier.app.doctor.ui.pojo.QiChuangShiJian;
import com.torvorix.aier.app.doctor.ui.pojo.QiTaZhiLiaoHuiZong;
import com.torvorix.aier.app.doctor.ui.pojo.QuAnJiaYaSu;
import com.torvorix.aier.app.doctor.ui.pojo.ServerApkInfo;
import com.torvorix.aier.app.doctor.ui.pojo.ShuiQianXianShui;
import com.torvorix.aier.app.doctor.ui.pojo.TiJiaoHuiFangFanHui;
import com.torvorix.aier.app.doctor.ui.pojo.TiJiaoHuiFuXinxi;
import com.torvorix.aier.app.doctor.ui.pojo.WancanShiJian;
import com.torvorix.aier.app.doctor.ui.pojo.WenJuanJieGuo;
import com.torvorix.aier.app.doctor.ui.pojo.WenTiXinXi;
import com.torvorix.aier.app.doctor.ui.pojo.WenTiXinXiHuiFuLiBiao;
import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianCanHouYinShui;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianJiLuHuiZong;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianJiaoXing;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangJiLu;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangPinLv;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianPaiNiaoJiLu;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianShuiJiaoShiJian;
import com.torvorix.aier.app.doctor.ui.pojo.YongYaoJiLuHuiZong;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;
import com.torvorix.aier.app.doctor.ui.pojo.ZongShuJu;
import com.torvorix.aier.app.doctor.util.Util;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance can serve many screens: no method keeps a reference to its receiver beyond its own
 * callback, and each method takes its fragment as an argument. The same object can therefore be
 * shared or passed along in a Bundle. Methods return nothing; each outcome arrives later through
 * the fragment's setter.
 */
public class HomFragmentInterfaceImp implements Parcelable {
    /**
     * Set by the injecting constructor. An instance made from a Parcel takes the app-wide one.
     */
    ApiService apiService;

    @Inject
    public HomFragmentInterfaceImp(ApiService apiService) {
        // This is the only field, and every method reads it at call time. A null service would
        // make the first request throw a NullPointerException rather than reach onFailure.
        this.apiService = apiService;
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. The ApiService is not part of
     * the parcelled state, so a copy made from a Parcel (a screen restored after the process was
     * ended) takes the app-wide one from the app component.
     */
    protected HomFragmentInterfaceImp(Parcel in) {
        apiService = MyApp.baseComponent.apiService();
    }

    /**
     * Required by Parcelable. createFromParcel goes through the Parcel constructor, and
     * newArray returns an array whose entries are all null.
     */
    public static final Creator<HomFragmentInterfaceImp> CREATOR = new Creator<HomFragmentInterfaceImp>() {
        @Override
        public HomFragmentInterfaceImp createFromParcel(Parcel in) {
            // Goes through the Parcel constructor, which looks the service up again instead of
            // reading anything from the parcel.
            return new HomFragmentInterfaceImp(in);
        }

        @Override
        public HomFragmentInterfaceImp[] newArray(int size) {
            // Only sizes the array; Android fills its slots afterwards when it unpacks a parcelled
            // array.
            return new HomFragmentInterfaceImp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled form carries no file descriptors; here it carries nothing at all.
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing. If a field is ever added here, the
     * constructor must read it back in the same order, or every later read from that parcel
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * 获取白天记录汇总
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getBaiTianJiLufenXihuiZong(String userId, String nowYearMonth, BaiTianJiLuHuiZongFragment fragment) {
        // The timestamp is read once and used both for the signature and as the sent time
        // parameter, so the two always match. Two separate readings could give different strings.
        // Calls sending "200001" always sign with getMemberSign.
        String timen = Util.getTimestamp();
        // The last argument is a fixed 0. getBaiTianPaiNiaoJiLu and
        // getZuiDaPaiNiaoChenNiaoPangGuang forward the caller's type instead, so callers of this
        // method cannot choose that value.
        Call<BaiTianJiLuHuiZong> call = apiService.getBaiTianJiLuHuiZong("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth, 0);
        // enqueue returns at once and the request runs in the background, so the calling code
        // keeps going before any data exists. The fragment must show its loading or empty state
        // until its setter is called.
        call.enqueue(new Callback<BaiTianJiLuHuiZong>() {
            @Override
            public void onResponse(Call<BaiTianJiLuHuiZong> call, Response<BaiTianJiLuHuiZong> response) {
                // A non-2xx status still comes to onResponse, where Retrofit leaves body() null. A
                // body that cannot be converted goes to onFailure. setHuiZongData therefore gets
                // null for three different causes and has to cope with null every time.
                fragment.setHuiZongData(response.body());
            }

            @Override
            public void onFailure(Call<BaiTianJiLuHuiZong> call, Throwable t) {
                fragment.setHuiZongData(null);
            }
        });
    }

    /**
     * 获取白天排尿数据月报
     *
     * @param userId
     * @param nianYue
     * @param type
     * @param baiTianJiLuPaiNiaoFragment
     */
    public void getBaiTianPaiNiaoJiLu(String userId, String nianYue, int type, BaiTianJiLuPaiNiaoFragment
            baiTianJiLuPaiNiaoFragment) {
        String timen = Util.getTimestamp();
        // type is forwarded unchanged and its range is not checked here, so any int the caller
        // passes reaches the server as is.
        Call<BaiTianDangYuePaiNiaoEntity1> call = apiService.getBaiTianPaiNiaoJiLu("200001",
                Util.getMemberSign(timen),
                timen, userId, nianYue, type);
        // getZuiDaPaiNiaoChenNiaoPangGuang feeds the same fragment through another setter. The two
        // calls run independently, so either answer may come first, and one can be null while the
        // other has data.
        call.enqueue(new Callback<BaiTianDangYuePaiNiaoEntity1>() {
            @Override
            public void onResponse(Call<BaiTianDangYuePaiNiaoEntity1> call, Response<BaiTianDangYuePaiNiaoEntity1> response) {
                // A screen that calls this method again for another month may get the answers back
                // out of order. Nothing here ties an answer to the nianYue that produced it,
                // unlike getNiaoChuangJiLu.
                baiTianJiLuPaiNiaoFragment.setBaiTianPaiNiao(response.body());
            }

            @Override
            public void onFailure(Call<BaiTianDangYuePaiNiaoEntity1> call, Throwable t) {
                baiTianJiLuPaiNiaoFragment.setBaiTianPaiNiao(null);
            }
        });
    }

    /**
     * 获取白天排尿底部统计数据
     *
     * @param userId
     * @param nianYue
     * @param type
     * @param fragment
     */
    public void getZuiDaPaiNiaoChenNiaoPangGuang(String userId, String nianYue, int type, BaiTianJiLuPaiNiaoFragment fragment) {
        String timen = Util.getTimestamp();
        // This method takes the same userId, nianYue and type as getBaiTianPaiNiaoJiLu but calls a
        // different endpoint. Each of the two calls gets its own timestamp and signature, so they
        // are signed separately even when made back to back.
        Call<BaiTianTongJiGaiKuang> call = apiService.getBaiTianJiLuPaiNiaoDiBu("200001",
                Util.getMemberSign(timen),
                timen, userId, nianYue, type);
        call.enqueue(new Callback<BaiTianTongJiGaiKuang>() {
            @Override
            public void onResponse(Call<BaiTianTongJiGaiKuang> call, Response<BaiTianTongJiGaiKuang> response) {
                // setDiBuShu gets the footer figures only. A null here says nothing about whether
                // the chart request from the sibling method succeeded.
                fragment.setDiBuShu(response.body());
            }

            @Override
            public void onFailure(Call<BaiTianTongJiGaiKuang> call, Throwable t) {
                fragment.setDiBuShu(null);
            }
        });
    }

    /**
     * 获取白天液体摄入数据
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getPaiTianJiLuYeTiSheRu(String userId, String nowYearMonth, int type, BaiTianJiLuYeTiSheQuFragment
            fragment) {
        String timen = Util.getTimestamp();
        // nowYearMonth goes out exactly as given. This layer neither formats nor checks it, so the
        // caller must already hold it in the form the endpoint expects.
        Call<BaiTianYeTiSheRu> call = apiService.getPaiTianYeTiSheRu("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth, type);
        call.enqueue(new Callback<BaiTianYeTiSheRu>() {
            @Override
            public void onResponse(Call<BaiTianYeTiSheRu> call, Response<BaiTianYeTiSheRu> response) {
                // On failure or an error status the fragment gets null, the same as the other
                // day-record setters, so one null check in the fragment covers both.
                fragment.setYeTiSheRuData(response.body());
            }

            @Override
            public void onFailure(Call<BaiTianYeTiSheRu> call, Throwable t) {
                fragment.setYeTiSheRuData(null);
            }
        });
    }

    /**
     * 获取白天排便记录数据
     *
     * @param userId
     * @param nowMonth
     * @param fragment
     */

    public void getBaiTianJiluPaiBaiBian(String userId, String nowMonth, BaiTianJiLuPaiBianFragment fragment) {
        String timen = Util.getTimestamp();
        // This method has no type parameter: the request is keyed only by userId and the month
        // string.
        Call<BaiTianPaiBianEntity> call = apiService.getBaiTiandangYuepaibian("200001",
                Util.getMemberSign(timen),
                timen, userId, nowMonth);
        call.enqueue(new Callback<BaiTianPaiBianEntity>() {
            @Override
            public void onResponse(Call<BaiTianPaiBianEntity> call, Response<BaiTianPaiBianEntity> response) {
                // The body is passed through untouched. Any code check on the entity is left to
                // setPaiBiandata.
                fragment.setPaiBiandata(response.body());
            }

            @Override
            public void onFailure(Call<BaiTianPaiBianEntity> call, Throwable t) {
                fragment.setPaiBiandata(null);
            }
        });
    }


    /**
     * 获取起床时间数据
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getBaiTianJiLuQiChuangShiJian(String userId, String nowYearMonth, BaiTianJiLuQiChuangShiJianFragment
            fragment) {
        String timen = Util.getTimestamp();
        // This request takes a month but no type, like getBaiTianJiluPaiBaiBian. The server
        // decides which days of that month the answer covers.
        Call<QiChuangShiJian> call = apiService.getBaiTianJiLuQiChuangShijian("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth);
        call.enqueue(new Callback<QiChuangShiJian>() {
            @Override
            public void onResponse(Call<QiChuangShiJian> call, Response<QiChuangShiJian> response) {
                // The fragment is called even if it has since left the screen, so
                // setQiChuangShiJian must not assume its views still exist.
                fragment.setQiChuangShiJian(response.body());
            }

            @Override
            public void onFailure(Call<QiChuangShiJian> call, Throwable t) {
                fragment.setQiChuangShiJian(null);
            }
        });
    }


    /**
     * 获取夜间记录汇总数据
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getYeJianHuiZongData(String userId, String nowYearMonth, YeJianJiLuHuiZongFragment fragment) {
        String timen = Util.getTimestamp();
        // A fixed 1 goes out as the last argument. getyeJianPaiNiaoJiLu and getPangGuangNiaoliang
        // send the same 1, while the day-time summary sends 0.
        Call<YeJianJiLuHuiZong> call = apiService.getYeJianHuiZong("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth, 1);
        call.enqueue(new Callback<YeJianJiLuHuiZong>() {
            @Override
            public void onResponse(Call<YeJianJiLuHuiZong> call, Response<YeJianJiLuHuiZong> response) {
                // null reaches setYeJianHuiZong for a failed call, an error status or an
                // unreadable body alike.
                fragment.setYeJianHuiZong(response.body());
            }

            @Override
            public void onFailure(Call<YeJianJiLuHuiZong> call, Throwable t) {
                fragment.setYeJianHuiZong(null);
            }
        });
    }

    /**
     * 获取夜间餐后饮水数据
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getYeJianJiLuCanHouYinShui(String userId, String nowYearMonth,
                                           YeJianCanHouYinShuiFragment fragment) {
        String timen = Util.getTimestamp();
        // This call is keyed only by userId and month. Its answer is separate from
        // getWanCanShiJian's, although both concern the evening.
        Call<YeJianCanHouYinShui> call = apiService.getYeJianCanHouYinShui("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth);
        call.enqueue(new Callback<YeJianCanHouYinShui>() {
            @Override
            public void onResponse(Call<YeJianCanHouYinShui> call, Response<YeJianCanHouYinShui> response) {
                fragment.setcanHouYinShui(response.body());
            }

            @Override
            public void onFailure(Call<YeJianCanHouYinShui> call, Throwable t) {
                fragment.setcanHouYinShui(null);
            }
        });
    }

    /**
     * 获取夜间排尿月记录
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getyeJianPaiNiaoJiLu(String userId, String nowYearMonth, YeJianJiLuPaiNiaoFragment
            fragment) {
        String timen = Util.getTimestamp();
        // getyeJianPaiNiaoJiLu and getPangGuangNiaoliang both target YeJianJiLuPaiNiaoFragment
        // with identical arguments and the fixed 1. Their answers go to separate setters and may
        // return in either order.
        Call<YeJianPaiNiaoJiLu> call = apiService.getYeJianJiLuPaiNiao("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth, 1);
        call.enqueue(new Callback<YeJianPaiNiaoJiLu>() {
            @Override
            public void onResponse(Call<YeJianPaiNiaoJiLu> call, Response<YeJianPaiNiaoJiLu> response) {
                // Only this method's outcome reaches setYeJianPaiNiaoJiLuData. The bladder figures
                // from the sibling call arrive through setPangGuang and never mix with this one.
                fragment.setYeJianPaiNiaoJiLuData(response.body());
            }

            @Override
            public void onFailure(Call<YeJianPaiNiaoJiLu> call, Throwable t) {
                fragment.setYeJianPaiNiaoJiLuData(null);
            }
        });
    }

    /**
     * 获取夜间膀胱尿量数据
     *
     * @param userId       用户id
     * @param nowYearMonth 当前年月
     * @param fragment
     */
    public void getPangGuangNiaoliang(String userId, String nowYearMonth, YeJianJiLuPaiNiaoFragment fragment) {
        String timen = Util.getTimestamp();
        // This is the same request shape as getyeJianPaiNiaoJiLu but a different endpoint, and the
        // answer type YeJianPangGuang comes from this package.
        Call<YeJianPangGuang> call = apiService.getYeJianPaiNiaoPangGuang("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth, 1);
        call.enqueue(new Callback<YeJianPangGuang>() {
            @Override
            public void onResponse(Call<YeJianPangGuang> call, Response<YeJianPangGuang> response) {
                // If only one of the two calls for this fragment fails, setPangGuang gets null
                // while the list setter may still get data, so the fragment must handle a partial
                // answer.
                fragment.setPangGuang(response.body());
            }

            @Override
            public void onFailure(Call<YeJianPangGuang> call, Throwable t) {
                fragment.setPangGuang(null);
            }
        });
    }

    /**
     * 获取晚餐时间
     *
     * @param userId       用户id
     * @param nowYearMonth 当前年月
     * @param fragment
     */
    public void getWanCanShiJian(String userId, String nowYearMonth, YeJianWanCanShiJianFragment fragment) {
        String timen = Util.getTimestamp();
        // This call is keyed by userId and month, with no type argument.
        Call<WancanShiJian> call = apiService.getWanCanShiJian("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth);
        call.enqueue(new Callback<WancanShiJian>() {
            @Override
            public void onResponse(Call<WancanShiJian> call, Response<WancanShiJian> response) {
                // setWanCanShiJian is the single exit for both outcomes, and a null argument means
                // no usable answer.
                fragment.setWanCanShiJian(response.body());
            }

            @Override
            public void onFailure(Call<WancanShiJian> call, Throwable t) {
                fragment.setWanCanShiJian(null);
            }
        });
    }


    /**
     * 获取夜间睡觉时间
     *
     * @param userId
     * @param nowYearMonth
     * @param fragmen
     */
    public void getYeJianShuiJiaoShiJian(String userId, String nowYearMonth, YeJianShuiJiaoJiLuFragment fragmen) {
        String timen = Util.getTimestamp();
        // The request takes the month as given and has no type argument. Its receiver is the
        // parameter named fragmen.
        Call<YeJianShuiJiaoShiJian> call = apiService.getYeJianJiLuShuiJiaoShiJian("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth);
        call.enqueue(new Callback<YeJianShuiJiaoShiJian>() {
            @Override
            public void onResponse(Call<YeJianShuiJiaoShiJian> call, Response<YeJianShuiJiaoShiJian> response) {
                // The receiver is called whether or not it is still attached, so
                // setYeJianShuiJiaoShiJian should check for a view before drawing.
                fragmen.setYeJianShuiJiaoShiJian(response.body());
            }

            @Override
            public void onFailure(Call<YeJianShuiJiaoShiJian> call, Throwable t) {
                fragmen.setYeJianShuiJiaoShiJian(null);
            }
        });
    }


    /**
     * 获取夜间尿床信息
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getYeJianNiaoChuangdata(String userId, String yueFen, YeJianNiaoChuangFenXiJiLuFragment fragment) {
        String timen = Util.getTimestamp();
        // getNiaoChuangJiLu at the end of the class sends this identical request. That method
        // reports to any BaseFragment along with the month; this one reports to
        // YeJianNiaoChuangFenXiJiLuFragment without it.
        Call<YeJianNiaoChuangJiLu> call = apiService.getYeJianNiaoChuangJiLu("200001",
                Util.getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<YeJianNiaoChuangJiLu>() {
            @Override
            public void onResponse(Call<YeJianNiaoChuangJiLu> call, Response<YeJianNiaoChuangJiLu> response) {
                // An error status gives null here, like a failed call. This method does not check
                // isSuccessful because body() is already null in that case.
                fragment.setNiaoChuanData(response.body());
            }

            @Override
            public void onFailure(Call<YeJianNiaoChuangJiLu> call, Throwable t) {
                fragment.setNiaoChuanData(null);
            }
        });
    }

    /**
     * 获取尿床频率数据
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getYeJianNiaoChuangpinLvdata(String userId, String yueFen, YeJianNiaoChuangFenXiJiLuFragment
            fragment) {
        String timen = Util.getTimestamp();
        // This method shares its receiver with getYeJianNiaoChuangdata. The record list and the
        // frequency data come through two setters, and each may be null on its own.
        Call<YeJianNiaoChuangPinLv> call = apiService.getYeJianNiaoChuangPinLv("200001", Util
                        .getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<YeJianNiaoChuangPinLv>() {
            @Override
            public void onResponse(Call<YeJianNiaoChuangPinLv> call, Response<YeJianNiaoChuangPinLv> response) {
                // Because both calls use the same yueFen but report separately, a fragment that
                // fires both for a new month can briefly show one month's list next to another
                // month's frequency if answers cross.
                fragment.setNiaoChuanPinLv(response.body());
            }

            @Override
            public void onFailure(Call<YeJianNiaoChuangPinLv> call, Throwable t) {
                fragment.setNiaoChuanPinLv(null);
            }
        });
    }

    /**
     * 获取夜间叫醒月记录数据
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getYeJianJiluJiaoxing(String userId, String yueFen, YeJianJiaoXingFenXiJiLuFragment
            fragment) {
        String timen = Util.getTimestamp();
        // This request is paired with getJiaoXingCishu: both are keyed by userId and yueFen and
        // feed YeJianJiaoXingFenXiJiLuFragment.
        Call<YeJianJiaoXing> call = apiService.getYeJianJiaoXingFenXi("200001",
                Util.getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<YeJianJiaoXing>() {
            @Override
            public void onResponse(Call<YeJianJiaoXing> call, Response<YeJianJiaoXing> response) {
                // The monthly records go to setJiaoXingJiludata. The count from the sibling call
                // arrives separately through setJiaoXingCiShu.
                fragment.setJiaoXingJiludata(response.body());
            }

            @Override
            public void onFailure(Call<YeJianJiaoXing> call, Throwable t) {
                fragment.setJiaoXingJiludata(null);
            }
        });
    }

    /**
     * 获取夜间叫醒次数
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getJiaoXingCishu(String userId, String yueFen, YeJianJiaoXingFenXiJiLuFragment
            fragment) {
        String timen = Util.getTimestamp();
        // This call is signed with its own timestamp even when it is made straight after
        // getYeJianJiluJiaoxing. No value is shared between the two requests.
        Call<JiaoXingCiShuEntity> call = apiService.getJiaoXingCiShu("200001",
                Util.getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<JiaoXingCiShuEntity>() {
            @Override
            public void onResponse(Call<JiaoXingCiShuEntity> call, Response<JiaoXingCiShuEntity> response) {
                // null means no usable count. It is not a count of zero, so the fragment must not
                // show it as one.
                fragment.setJiaoXingCiShu(response.body());
            }

            @Override
            public void onFailure(Call<JiaoXingCiShuEntity> call, Throwable t) {
                fragment.setJiaoXingCiShu(null);
            }
        });
    }


    /**
     * 获取用药记录月汇总数据
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getYongYaofenXiJiLuHuiZong(String userId, String nowYearMonth, YongYaoJiLuHuiZongFragment
            fragment) {
        String timen = Util.getTimestamp();
        // This month summary takes no type argument, unlike the day-time urination calls.
        Call<YongYaoJiLuHuiZong> call = apiService.getYongYaoJiLuHuiZong("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth);
        call.enqueue(new Callback<YongYaoJiLuHuiZong>() {
            @Override
            public void onResponse(Call<YongYaoJiLuHuiZong> call, Response<YongYaoJiLuHuiZong> response) {
                // The whole entity, or null, is handed over. Any code field inside it is read by
                // setYongYaoJiLuHuiData, not here.
                fragment.setYongYaoJiLuHuiData(response.body());
            }

            @Override
            public void onFailure(Call<YongYaoJiLuHuiZong> call, Throwable t) {
                fragment.setYongYaoJiLuHuiData(null);
            }
        });
    }

    /**
     * 获取睡前限水
     *
     * @param userId
     * @param nowYearMonth
     * @param fragment
     */
    public void getShuiQianXuanShui(String userId, String nowYearMonth, YongYaoJiLuShuiQianXianShuiFragment
            fragment) {
        String timen = Util.getTimestamp();
        // Only the ApiService method name is spelled getShuiQianXianshiu; the argument order
        // matches the other month queries.
        Call<ShuiQianXianShui> call = apiService.getShuiQianXianshiu("200001",
                Util.getMemberSign(timen),
                timen, userId, nowYearMonth);
        call.enqueue(new Callback<ShuiQianXianShui>() {
            @Override
            public void onResponse(Call<ShuiQianXianShui> call, Response<ShuiQianXianShui> response) {
                // Failures come through as null here as well, so a screen showing several
                // medication tabs can have some tabs filled and others empty.
                fragment.setShuiqianXianshui(response.body());
            }

            @Override
            public void onFailure(Call<ShuiQianXianShui> call, Throwable t) {
                fragment.setShuiqianXianshui(null);
            }
        });
    }


    /**
     * 获取去氨加压素数据
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getYongYaoJiLuQuAnJiaYa(String userId, String yueFen, YongYaoQuAnJiaYaSuJiLuFragment fragment) {
        String timen = Util.getTimestamp();
        // This request is keyed by userId and yueFen only, like the other medication queries.
        Call<QuAnJiaYaSu> call = apiService.getQuAnJiaYaSuMonth("200001",
                Util.getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<QuAnJiaYaSu>() {
            @Override
            public void onResponse(Call<QuAnJiaYaSu> call, Response<QuAnJiaYaSu> response) {
                // setQuAnJiaYaSu is the only place this answer lands. Nothing is cached here, so
                // showing the same month again means calling again.
                fragment.setQuAnJiaYaSu(response.body());
            }

            @Override
            public void onFailure(Call<QuAnJiaYaSu> call, Throwable t) {
                fragment.setQuAnJiaYaSu(null);
            }
        });
    }

    /**
     * 获取用药其他治疗记录
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getQiTaZhiLiaoHuiZong(String userId, String yueFen, YongYaoQiTaZhiLiaoJiLuFragment fragment) {
        String timen = Util.getTimestamp();
        // This call follows the same signing and argument order as the other month queries.
        Call<QiTaZhiLiaoHuiZong> call = apiService.getQiTiZhiLiaoHuiZong("200001",
                Util.getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<QiTaZhiLiaoHuiZong>() {
            @Override
            public void onResponse(Call<QiTaZhiLiaoHuiZong> call, Response<QiTaZhiLiaoHuiZong> response) {
                // Whatever the server sends reaches setQiTaZhiLiaoHuiZongData untouched, and null
                // stands for any failure.
                fragment.setQiTaZhiLiaoHuiZongData(response.body());
            }

            @Override
            public void onFailure(Call<QiTaZhiLiaoHuiZong> call, Throwable t) {
                fragment.setQiTaZhiLiaoHuiZongData(null);
            }
        });

    }

    /**
     * 获取分析总表数据
     *
     * @param userId
     * @param yueFen
     * @param fragment
     */
    public void getZongShu(String userId, String yueFen, FenXiZongBiaoFragment fragment) {
        String time = Util.getTimestamp();
        // The variable is named time rather than timen; it still serves as both the signed time
        // and the sent time.
        Call<ZongShuJu> call = apiService.getZongBiaoShuJu("200001",
                Util.getMemberSign(time),
                time, userId, yueFen);
        call.enqueue(new Callback<ZongShuJu>() {
            @Override
            public void onResponse(Call<ZongShuJu> call, Response<ZongShuJu> response) {
                // The summary table answer, or null, goes to setZongData and is not kept here.
                fragment.setZongData(response.body());
            }

            @Override
            public void onFailure(Call<ZongShuJu> call, Throwable t) {
                fragment.setZongData(null);
            }
        });
    }

    public void huoQuShouYeData(HomeFragment fragment) {
        String timen = Util.getTimestamp();
        // No user or doctor id is sent. The only query value is the fixed key "doctor_topbanner",
        // and the call is signed with getSign like the other "200002" requests.
        Call<LunBoTu> call = apiService.huoQuShouYeLunBoTu("200002", Util.getSign(timen), timen, "doctor_topbanner");
        call.enqueue(new Callback<LunBoTu>() {
            @Override
            public void onResponse(Call<LunBoTu> call, Response<LunBoTu> response) {
                // A 2xx response reaches setLunBo with its body; an error status, like a transport
                // failure, passes null.
                if (response.isSuccessful()) {
                    fragment.setLunBo(response.body());
                } else {
                    fragment.setLunBo(null);
                }
            }

            @Override
            public void onFailure(Call<LunBoTu> call, Throwable t) {
                fragment.setLunBo(null);
            }
        });
    }

    public void huoQuTongZhi(String doctorId, int page, int pageSize, HomeFragment fragment) {
        String timen = Util.getTimestamp();
        // page and pageSize become decimal strings by concatenation. For example, page 2 and
        // pageSize 20 go out as "2" and "20", and zero or negative values pass through unchecked.
        Call<ZhongYaoXiaoXi> call = apiService.huoQuTongZhi("200002",
                Util.getSign(timen), timen, doctorId, page + "", pageSize + "");
        call.enqueue(new Callback<ZhongYaoXiaoXi>() {
            @Override
            public void onResponse(Call<ZhongYaoXiaoXi> call, Response<ZhongYaoXiaoXi> response) {
                // huoQuTongZhi and gettongZhiXiaoXi both return ZhongYaoXiaoXi through different
                // ApiService methods. This one feeds HomeFragment, which also receives the
                // banners, so the two home requests arrive independently.
                fragment.setTongZhiXiaoXi(response.body());
            }

            @Override
            public void onFailure(Call<ZhongYaoXiaoXi> call, Throwable t) {
                fragment.setTongZhiXiaoXi(null);
            }
        });
    }

    /**
     * 获取待就诊患者列表
     *
     * @param doctorId 医生id
     * @param page     开始页数
     * @param pageSize 每页数量
     * @param fragment
     */
    public void getGuaHaoLieBiao(String doctorId, int page, int pageSize, DaiJiuZhenHuanZheFragment fragment) {
        String timen = Util.getTimestamp();
        // Three empty strings fill the positions between doctorId and page, so those parameters go
        // out blank. getWoDeHuanZhe sends the same pattern.
        Call<DaiJiuZhenHuanZhe> call = apiService.getDaiJiuZhenHuanZhe("200002",
                Util.getSign(timen), timen, doctorId, "", "", "", page + "", pageSize + "");
        call.enqueue(new Callback<DaiJiuZhenHuanZhe>() {
            @Override
            public void onResponse(Call<DaiJiuZhenHuanZhe> call, Response<DaiJiuZhenHuanZhe> response) {
                // With paging, the fragment decides whether the answer replaces or extends its
                // list. This method only passes the page it was asked for.
                fragment.setDaiJiuZhenHuanZhe(response.body());
            }

            @Override
            public void onFailure(Call<DaiJiuZhenHuanZhe> call, Throwable t) {
                fragment.setDaiJiuZhenHuanZhe(null);
            }
        });

    }


    /**
     * 获取患者提问列表信息
     *
     * @param doctorId
     * @param page
     * @param pageSize
     * @param fragmwnt
     */
    public void getHuanZheTiWenLieBiao(String doctorId, int page, int pageSize, HuanZheTiWenFragmwnt fragmwnt) {
        String timen = Util.getTimestamp();
        // The ApiService method name starts with a capital H, but the arguments follow the usual
        // order: doctorId, then page and pageSize as strings.
        Call<HuanZheTiWen> call = apiService.HuquHuanZheTiWenLieBiao("200002",
                Util.getSign(timen), timen, doctorId, page + "", pageSize + "");
        call.enqueue(new Callback<HuanZheTiWen>() {
            @Override
            public void onResponse(Call<HuanZheTiWen> call, Response<HuanZheTiWen> response) {
                // A null answer for a later page gives the fragment nothing to append, and it has
                // to stop or retry its paging.
                fragmwnt.setHuanZheTiWen(response.body());
            }

            @Override
            public void onFailure(Call<HuanZheTiWen> call, Throwable t) {
                fragmwnt.setHuanZheTiWen(null);
            }
        });
    }


    /**
     * 获取问题的基本信息
     *
     * @param doctorId
     * @param questionId
     * @param fragment
     */
    public void getWenTiData(String doctorId, String questionId, NiaoChuangWenDaXiangQingFragment fragment) {
        String timen = Util.getTimestamp();
        // This call fetches only the question itself. Its replies come from getWenTiHuiDaLiebiao,
        // and both answers go to the same NiaoChuangWenDaXiangQingFragment in whichever order they
        // finish.
        Call<WenTiXinXi> call = apiService.getWenTiXinXi("200002", Util.getSign(timen), timen, doctorId, questionId);
        call.enqueue(new Callback<WenTiXinXi>() {
            @Override
            public void onResponse(Call<WenTiXinXi> call, Response<WenTiXinXi> response) {
                // setWenTi and setHuiFuLieBiao are filled independently, so the question can show
                // while the reply list is still loading or has failed.
                fragment.setWenTi(response.body());
            }

            @Override
            public void onFailure(Call<WenTiXinXi> call, Throwable t) {
                fragment.setWenTi(null);
            }
        });
    }

    /**
     * 获取回复列表
     *
     * @param doctorId
     * @param questionId
     * @param page
     * @param pageSize
     * @param fragment
     */
    public void getWenTiHuiDaLiebiao(String doctorId, String questionId, int page, int pageSize,
                                     NiaoChuangWenDaXiangQingFragment fragment) {
        String timen = Util.getTimestamp();
        // The request carries both questionId and paging, so loading more replies means calling
        // again with the next page number as a string.
        Call<WenTiXinXiHuiFuLiBiao> call = apiService.getHuiFuLieBiao("200002",
                Util.getSign(timen), timen, doctorId, questionId, page + "", pageSize + "");
        call.enqueue(new Callback<WenTiXinXiHuiFuLiBiao>() {
            @Override
            public void onResponse(Call<WenTiXinXiHuiFuLiBiao> call, Response<WenTiXinXiHuiFuLiBiao> response) {
                // The list answer, or null, goes to setHuiFuLieBiao. tiJiaoHuiFu later triggers a
                // fresh reply load through the fragment's own getHuiDaServiceData.
                fragment.setHuiFuLieBiao(response.body());
            }

            @Override
            public void onFailure(Call<WenTiXinXiHuiFuLiBiao> call, Throwable t) {
                fragment.setHuiFuLieBiao(null);
            }
        });
    }

    /**
     * 提交回复
     *
     * @param doctorId   医生id
     * @param questionId 问题id
     * @param content    回复内容
     * @param fragment   Fragment
     */
    public void tiJiaoHuiFu(String doctorId, String questionId, String content, NiaoChuangWenDaXiangQingFragment
            fragment) {
        String timen = Util.getTimestamp();
        // content goes out as given. This method does not reject an empty or blank reply, so any
        // such check has to happen before the call.
        Call<TiJiaoHuiFuXinxi> call = apiService.tiJiaoHuiFu("200002", Util.getSign(timen),
                timen, doctorId, questionId, content);
        call.enqueue(new Callback<TiJiaoHuiFuXinxi>() {
            @Override
            public void onResponse(Call<TiJiaoHuiFuXinxi> call, Response<TiJiaoHuiFuXinxi> response) {
                // "0".equals(...) tolerates a null code, and the body check covers non-2xx
                // responses, whose body is null. A confirmed submission runs JiaYi() first, and
                // only then is the reply list requested again through getHuiDaServiceData(). Any
                // other answer shows a failure toast while the page is still shown; the typed
                // reply stays in the input box.
                if (response.body() != null && "0".equals(response.body().code)) {
                    fragment.JiaYi();
                    fragment.getHuiDaServiceData();
                } else if (fragment.getView() != null) {
                    fragment.getBaseActivity().showToastMessage("提交失败");
                }
            }

            @Override
            public void onFailure(Call<TiJiaoHuiFuXinxi> call, Throwable t) {
                // A failed call gets the same failure toast, only while a view exists, because the
                // answer may come after the page has been closed. No retry is made; the user has
                // to submit again.
                if (fragment.getView() != null) {
                    fragment.getBaseActivity().showToastMessage("提交失败");
                }
            }
        });
    }


    /**
     * 获取医生已回访记录
     *
     * @param doctorI
     * @param page
     * @param pageSize
     * @param fragment
     */
    public void getHuiFangLieBiao(String doctorI, int page, int pageSize, YiHuiFangFragmwnt fragment) {
        String timen = Util.getTimestamp();
        // The parameter named doctorI carries the doctor id. It is sent with the page and pageSize
        // strings like the other paged lists.
        Call<LiShiHuiFang> call = apiService.getHuiFangLiShi("200002",
                Util.getSign(timen), timen, doctorI, page + "", pageSize + "");
        call.enqueue(new Callback<LiShiHuiFang>() {
            @Override
            public void onResponse(Call<LiShiHuiFang> call, Response<LiShiHuiFang> response) {
                // The history page, or null, goes to setHuiFang. Reaching the last page is judged
                // by the fragment from the body it receives.
                fragment.setHuiFang(response.body());
            }

            @Override
            public void onFailure(Call<LiShiHuiFang> call, Throwable t) {
                fragment.setHuiFang(null);
            }
        });
    }


    /**
     * 获取我的患者列表
     *
     * @param doctorId
     * @param page
     * @param pageSize
     * @param fragment
     */
    public void getWoDeHuanZhe(String doctorId, int page, int pageSize, WoDeHuanZheFragment fragment) {
        String timen = Util.getTimestamp();
        // This call has the same blank-three-strings layout as getGuaHaoLieBiao, but a different
        // endpoint and result type.
        Call<WoDeHuanZheEntity> call = apiService.getWodeHuanZheList("200002",
                Util.getSign(timen), timen, doctorId, "", "", "", page + "", pageSize + "");
        call.enqueue(new Callback<WoDeHuanZheEntity>() {
            @Override
            public void onResponse(Call<WoDeHuanZheEntity> call, Response<WoDeHuanZheEntity> response) {
                // null stands for any failure, so a first-page null and a later-page null look
                // alike to setWodeHuanZhedata.
                fragment.setWodeHuanZhedata(response.body());
            }

            @Override
            public void onFailure(Call<WoDeHuanZheEntity> call, Throwable t) {
                fragment.setWodeHuanZhedata(null);
            }
        });
    }


    /**
     * 获取基本信息
     *
     * @param userId
     * @param fragment
     */

    public void getGeRendanAnJiBenXinxi(String userId, GeRenDangDeAnFragment fragment) {
        String timen = Util.getTimestamp();
        // getGeRendanAnJiBenXinxi, getJiaZubing and getPangGuangInfo all report to the single
        // setter setFanHuiXinXi, which receives results of three different types.
        Call<GeRenEntity> call = apiService.getGeRendangAnXingMing("200001",
                Util.getMemberSign(timen), timen, userId);
        call.enqueue(new Callback<GeRenEntity>() {
            @Override
            public void onResponse(Call<GeRenEntity> call, Response<GeRenEntity> response) {
                // The tag 1 tells setFanHuiXinXi which of the three requests answered. The three
                // run at once and finish in any order, so the receiver picks its branch by tag,
                // not by arrival.
                fragment.setFanHuiXinXi(response.body(), 1);
            }

            @Override
            public void onFailure(Call<GeRenEntity> call, Throwable t) {
                fragment.setFanHuiXinXi(null, 1);
            }
        });
    }


    /**
     * 获取患者家族病史
     *
     * @param userId
     * @param fragment
     */

    public void getJiaZubing(String userId, GeRenDangDeAnFragment fragment) {
        String timen = Util.getTimestamp();
        Call<JiaZuBingEntity> call = apiService.getJiaZuBingShi("200001",
                Util.getMemberSign(timen), timen, userId);
        call.enqueue(new Callback<JiaZuBingEntity>() {
            @Override
            public void onResponse(Call<JiaZuBingEntity> call, Response<JiaZuBingEntity> response) {
                // Tag 2 marks the family-history result. A new request routed through this setter
                // needs a tag not already taken by 1, 2 or 3.
                fragment.setFanHuiXinXi(response.body(), 2);
            }

            @Override
            public void onFailure(Call<JiaZuBingEntity> call, Throwable t) {
                fragment.setFanHuiXinXi(null, 2);
            }
        });
    }


    /**
     * 获取膀胱信息数据
     *
     * @param userId
     * @param fragment
     */
    public void getPangGuangInfo(String userId, GeRenDangDeAnFragment fragment) {
        String timen = Util.getTimestamp();
        Call<DiBuShuJuEntity> call = apiService.getPangguangInfo("200001",
                Util.getMemberSign(timen), timen, userId);
        call.enqueue(new Callback<DiBuShuJuEntity>() {
            @Override
            public void onResponse(Call<DiBuShuJuEntity> call, Response<DiBuShuJuEntity> response) {
                // Tag 3 marks the bladder-info result. On failure the tag is still sent, so the
                // receiver knows which section got no data.
                fragment.setFanHuiXinXi(response.body(), 3);
            }

            @Override
            public void onFailure(Call<DiBuShuJuEntity> call, Throwable t) {
                fragment.setFanHuiXinXi(null, 3);
            }
        });
    }


    /**
     * 获取问卷结果(首诊问卷结果)
     *
     * @param userId
     * @param fragment
     */
    public void getWenJuanJieGuo(String userId, ShouZhenWenJuanJieGuoFragment fragment) {
        String timen = Util.getTimestamp();
        // This request takes only userId: no month and no paging.
        Call<WenJuanJieGuo> call = apiService.getWenJuanJieGuo("200001",
                Util.getMemberSign(timen), timen, userId);
        call.enqueue(new Callback<WenJuanJieGuo>() {
            @Override
            public void onResponse(Call<WenJuanJieGuo> call, Response<WenJuanJieGuo> response) {
                // The questionnaire answer, or null, goes straight to setWenJuanJieGuo.
                fragment.setWenJuanJieGuo(response.body());
            }

            @Override
            public void onFailure(Call<WenJuanJieGuo> call, Throwable t) {
                fragment.setWenJuanJieGuo(null);
            }
        });
    }

    /**
     * 完成就诊
     *
     * @param fragment
     * @param huanzheid
     * @param doctorId
     */
    public void wanChenJiuZhen(GeRenDanAnZongFragment fragment, String huanzheid, String doctorId) {
        String timen = Util.getTimestamp();
        // The arguments go in the order huanzheid then doctorId, while the method's own parameters
        // are fragment, huanzheid, doctorId. Both are Strings, so swapping them at a call site
        // would compile and send the ids to the wrong fields.
        Call<JiuZhenTiJiao> call = apiService.jiuZhenWnCheng("200002",
                Util.getSign(timen), timen, huanzheid, doctorId);
        call.enqueue(new Callback<JiuZhenTiJiao>() {
            @Override
            public void onResponse(Call<JiuZhenTiJiao> call, Response<JiuZhenTiJiao> response) {
                // This method does not check whether the visit was marked complete.
                // setWanChenXinXi must read the body, or treat null as not done.
                fragment.setWanChenXinXi(response.body());
            }

            @Override
            public void onFailure(Call<JiuZhenTiJiao> call, Throwable t) {
                fragment.setWanChenXinXi(null);
            }
        });
    }

    /**
     * 提交回访内容
     *
     * @param huanzheid 患者id
     * @param doctorId  医生id
     * @param content   内容
     * @param fragment  Fragment
     */
    public void tiJiaoHuiFangNeiRong(String huanzheid, String doctorId, String content, FaBuHuiFangNeiRongFragment
            fragment) {
        String timen = Util.getTimestamp();
        // Unlike tiJiaoHuiFu, this method leaves the result code alone. The whole body, or null,
        // goes to setHuiFanTiJiao, which has to decide success and any message.
        Call<TiJiaoHuiFangFanHui> call = apiService.tiJiaoHuiFang("200002",
                Util.getSign(timen), timen, huanzheid, doctorId, content);
        call.enqueue(new Callback<TiJiaoHuiFangFanHui>() {
            @Override
            public void onResponse(Call<TiJiaoHuiFangFanHui> call, Response<TiJiaoHuiFangFanHui> response) {
                fragment.setHuiFanTiJiao(response.body());
            }

            @Override
            public void onFailure(Call<TiJiaoHuiFangFanHui> call, Throwable t) {
                fragment.setHuiFanTiJiao(null);
            }
        });
    }


    /**
     * 获取回访内容数据
     *
     * @param doctorId
     * @param jiluid
     * @param fragment
     */
    public void getHuiFangNeiRong(String doctorId, String jiluid, HuiFangXiangQingFragment fragment) {
        String timen = Util.getTimestamp();
        // jiluid identifies the single record asked for, and it is sent after doctorId.
        Call<HuiFangXiangQingNeiRong> call = apiService.huoquHuiFangNeirongXiangqing("200002",
                Util.getSign(timen), timen, doctorId, jiluid);
        call.enqueue(new Callback<HuiFangXiangQingNeiRong>() {
            @Override
            public void onResponse(Call<HuiFangXiangQingNeiRong> call, Response<HuiFangXiangQingNeiRong> response) {
                // null reaches setXiangQingNeiRong for a failed call or an error status alike.
                fragment.setXiangQingNeiRong(response.body());
            }

            @Override
            public void onFailure(Call<HuiFangXiangQingNeiRong> call, Throwable t) {
                fragment.setXiangQingNeiRong(null);
            }
        });
    }


    /**
     * 获取重要消息通知
     *
     * @param fragment
     * @param doctorId
     * @param page
     * @param pageSize
     */
    public void gettongZhiXiaoXi(ZhongYaoXiaoXiTongZhiFragment fragment, String doctorId, int page, int pageSize) {
        String timen = Util.getTimestamp();
        // The fragment comes first among this method's parameters, unlike the other paged calls.
        // The request still sends doctorId, page and pageSize in the usual order.
        Call<ZhongYaoXiaoXi> call = apiService.getZhongYaoXiaoXi("200002",
                Util.getSign(timen), timen, doctorId, page + "", pageSize + "");
        call.enqueue(new Callback<ZhongYaoXiaoXi>() {
            @Override
            public void onResponse(Call<ZhongYaoXiaoXi> call, Response<ZhongYaoXiaoXi> response) {
                // This answer feeds ZhongYaoXiaoXiTongZhiFragment only. huoQuTongZhi sends the
                // same result type to HomeFragment through its own endpoint.
                fragment.setXiaoXiData(response.body());
            }

            @Override
            public void onFailure(Call<ZhongYaoXiaoXi> call, Throwable t) {
                fragment.setXiaoXiData(null);
            }
        });
    }


    /**
     * 提交问题和图片(联系管理员)
     *
     * @param doctorId
     * @param title
     * @param content
     * @param fileUrl
     * @param fragment
     */
    public void lianXiGuanLiYuanTiJiaoShuJu(String doctorId, String title, final String content,
                                            List<String>
                                                    fileUrl, LianXiGuanLiYuanFragment fragment) {
        // Every file part gets this one media type, whatever the file's real format.
        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // With no files, a single empty text field named "files" is still sent, so the part exists
        // either way. fileUrl itself must not be null, because size() is called on it here.
        if (fileUrl.size() == 0) {
            builder.addFormDataPart("files", "");
        } else {
            // Each path becomes its own part under the repeated name "files". For example, paths
            // ending in one.jpg and two.png give two parts whose file names are one.jpg and
            // two.png.
            for (int i = 0; i < fileUrl.size(); i++) {
                // 封装多张图片
                File file = new File(fileUrl.get(i));
                // RequestBody.create with a File reads the file while the request is being
                // written, not at this line. A path that cannot be read therefore shows up later
                // through onFailure rather than as an exception here.
                RequestBody fileBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files", file.getName(), fileBody);
            }
        }
        MultipartBody body = builder.build();
        String timen = Util.getTimestamp();

        // title and content travel as separate arguments next to the multipart body, which holds
        // only the files or the empty placeholder.
        Call<LianxiGuanYuanEntity> call = apiService.tiJiaoLianXiGuanLiYuanShuJu("200002",
                Util.getSign(timen), timen, doctorId, title, content, body);
        call.enqueue(new Callback<LianxiGuanYuanEntity>() {
            @Override
            public void onResponse(Call<LianxiGuanYuanEntity> call, Response<LianxiGuanYuanEntity> response) {
                // A 2xx response hands its body to the fragment, and an error status or a transport
                // failure hands null. Status 413 (whatever its reason phrase, which HTTP/2 leaves
                // empty) also says the files are too large.
                if (response.isSuccessful()) {
                    fragment.setFanhuiXinXi(response.body());
                } else {
                    fragment.setFanhuiXinXi(null);
                    if (response.code() == 413 && fragment.getView() != null) {
                        fragment.getBaseActivity().showToastMessage("文件大小超出范围");
                    }
                }
            }

            @Override
            public void onFailure(Call<LianxiGuanYuanEntity> call, Throwable t) {
                // A failed call, such as one where a file could not be read while sending, gives
                // the fragment null and no toast. Only the 413 status above adds a message.
                fragment.setFanhuiXinXi(null);
            }
        });
    }


    /**
     * 获取版本号信息
     */
    public void getBanBenHaoInfo(final int apkLocalCode, HomeFragment fragment, int type) {
        String time = Util.getTimestamp();
        // apkLocalCode and type are sent as ints. This method compares nothing itself; whatever
        // the server returns goes to setBanBenInfo.
        Call<ServerApkInfo> call = apiService.getApkCode("200002", Util.getSign(time), time, apkLocalCode, type);
        call.enqueue(new Callback<ServerApkInfo>() {
            @Override
            public void onResponse(Call<ServerApkInfo> call, Response<ServerApkInfo> response) {
                // Only a 2xx response reaches the fragment. An error status or a failed call never
                // calls setBanBenInfo, so the home screen must not hold up anything while waiting
                // for it.
                if (response.isSuccessful()) {
                    fragment.setBanBenInfo(response.body());
                }
            }

            // A failed version check ends here with no callback and no message, so the screen
            // simply carries on without version info.
            @Override
            public void onFailure(Call<ServerApkInfo> call, Throwable t) {

            }
        });
    }


    /**
     * 获取夜间尿床记录，结果连同月份交给 fragment
     */
    public void getNiaoChuangJiLu(String userId, String yueFen, BaseFragment fragment) {
        String timen = Util.getTimestamp();
        // This is the same endpoint and arguments as getYeJianNiaoChuangdata. The receiver type is
        // the general BaseFragment, so any fragment implementing setNiaoChuangJiLu can use it.
        Call<YeJianNiaoChuangJiLu> call = apiService.getYeJianNiaoChuangJiLu("200001",
                Util.getMemberSign(timen),
                timen, userId, yueFen);
        call.enqueue(new Callback<YeJianNiaoChuangJiLu>() {
            @Override
            public void onResponse(Call<YeJianNiaoChuangJiLu> call, Response<YeJianNiaoChuangJiLu> response) {
                if (response.isSuccessful()) {
                    // yueFen is handed back with the result so the receiver can match each answer
                    // to the month it asked for. Requests for different months may complete in any
                    // order. An error status passes null data, like a transport failure.
                    fragment.setNiaoChuangJiLu(response.body(), yueFen);
                } else {
                    // An error status still hands back yueFen, so the receiver can mark exactly
                    // that month as empty.
                    fragment.setNiaoChuangJiLu(null, yueFen);
                }
            }

            @Override
            public void onFailure(Call<YeJianNiaoChuangJiLu> call, Throwable t) {
                // On a failed call yueFen is also returned, so a screen that asked for several
                // months can tell which one failed and still place the others.
                fragment.setNiaoChuangJiLu(null, yueFen);
            }
        });
    }
}
