/*
 * Declares the Retrofit service through which the app reaches its backend. Each method maps to one
 * POST endpoint and returns a Call that sends nothing until the caller executes or enqueues it.
 * Every method takes appkey, sign and timestamp as query parameters, and nothing here derives
 * them, so each caller must supply all three on every request. Relative paths resolve against the
 * base URL of the Retrofit instance that creates the service, while methods whose @POST holds a
 * full URL go to a separate host whatever that base URL is. Most inputs travel in the query
 * string; only a few send form fields, a multipart part or a raw body.
 */
package com.torvorix.aier.app.doctor.apiservice;

import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.BaiTianDangYuePaiNiaoEntity1;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.BaiTianTongJiGaiKuang;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.YeJianPangGuang;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleEntity;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianJiLuHuiZong;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianPaiBianEntity;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianYeTiSheRu;
import com.torvorix.aier.app.doctor.ui.pojo.BaseEntity;
import com.torvorix.aier.app.doctor.ui.pojo.CallEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.DaiJiuZhenHuanZhe;
import com.torvorix.aier.app.doctor.ui.pojo.DiBuShuJuEntity;
import com.torvorix.aier.app.doctor.ui.pojo.DoctorInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.GeRenEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HuanZheTiWen;
import com.torvorix.aier.app.doctor.ui.pojo.HuiFangXiangQingNeiRong;
import com.torvorix.aier.app.doctor.ui.pojo.JiaZuBingEntity;
import com.torvorix.aier.app.doctor.ui.pojo.JiaoXingCiShuEntity;
import com.torvorix.aier.app.doctor.ui.pojo.JiuZhenTiJiao;
import com.torvorix.aier.app.doctor.ui.pojo.LiShiHuiFang;
import com.torvorix.aier.app.doctor.ui.pojo.LianxiGuanYuanEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LunBoTu;
import com.torvorix.aier.app.doctor.ui.pojo.PhoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.QiChuangShiJian;
import com.torvorix.aier.app.doctor.ui.pojo.QiDongYe;
import com.torvorix.aier.app.doctor.ui.pojo.QiTaZhiLiaoHuiZong;
import com.torvorix.aier.app.doctor.ui.pojo.QuAnJiaYaSu;
import com.torvorix.aier.app.doctor.ui.pojo.RegistEntty;
import com.torvorix.aier.app.doctor.ui.pojo.ServerApkInfo;
import com.torvorix.aier.app.doctor.ui.pojo.ShuiQianXianShui;
import com.torvorix.aier.app.doctor.ui.pojo.TiJiaoHuiFangFanHui;
import com.torvorix.aier.app.doctor.ui.pojo.TiJiaoHuiFuXinxi;
import com.torvorix.aier.app.doctor.ui.pojo.UpdateDoctorEntity;
import com.torvorix.aier.app.doctor.ui.pojo.WancanShiJian;
import com.torvorix.aier.app.doctor.ui.pojo.WangJiMiMaEntity;
import com.torvorix.aier.app.doctor.ui.pojo.WenJuanJieGuo;
import com.torvorix.aier.app.doctor.ui.pojo.WenTiXinXi;
import com.torvorix.aier.app.doctor.ui.pojo.WenTiXinXiHuiFuLiBiao;
import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;
import com.torvorix.aier.app.doctor.ui.pojo.XinMiMaEntity;
import com.torvorix.aier.app.doctor.ui.pojo.YanZhengMaEntity;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 所有网络接口
 */

public interface ApiService {
    @POST("rest/doctor/view")
    Call<DoctorInfoEntity> getDoctorInfo(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                         @Query("doctorId") String doctorId);



    @POST("rest/register/doctorAvatar")
    @Multipart
    Call<PhoEntity> uploadImage(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                @Part MultipartBody.Part doctorAvatar);

    /**
     * Sends every edited profile field as a query parameter. Any field passed as null is omitted
     * from the URL, so a caller can leave a field out of the request by passing null.
     */
    @POST("rest/doctor/updatesInfo")
    Call<UpdateDoctorEntity> updateDoctorInfo(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                              @Query("doctorId") String doctorId, @Query("doctorTruename") String doctorTruename,
                                              @Query("hospitalId") String hospitalId, @Query("deptId") String deptId,
                                              @Query("doctorPosition") String doctorPosition);

    /**
     * Uses the same path and the same parameters as updateDoctorInfo, but the reply is parsed as
     * LoginInfoEntity instead of UpdateDoctorEntity. The two therefore differ only in which
     * response fields are read, and a change to the path or parameters of one must be copied to
     * the other to keep them in step.
     */
    @POST("rest/doctor/updatesInfo")
    Call<LoginInfoEntity> wanShanDoctorInfo(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                            @Query("doctorId") String doctorId, @Query("doctorTruename") String doctorTruename,
                                            @Query("hospitalId") String hospitalId, @Query("deptId") String deptId,
                                            @Query("doctorPosition") String doctorPosition);

    @POST("rest/doctor/doctorAvatar")
    Call<UpdateDoctorEntity> updateAvater(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                          @Query("doctorId") String doctorId, @Body RequestBody doctorAvatar);

    /**
     * The code parameter chooses which group of dictionary entries the list endpoint returns.
     */
    @POST("rest/dictionary/list")
    Call<CallEntity> getCallList(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                 @Query("code") String code);

    /**
     * memberName, memberTruename and memberMobile are optional filters, because a null value drops
     * that key. Paging values are strings passed through unchanged: pageNo "2" with pageSize "10"
     * sends pageNo=2&pageSize=10.
     */
    @POST("rest/doctorRsv/finishlist")
    Call<WoDeHuanZheEntity> getWodeHuanZheList(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                               @Query("doctorId") String doctorId, @Query("memberName") String memberName,
                                               @Query("memberTruename") String memberTruename, @Query("memberMobile") String memberMobile,
                                               @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Has the same path and parameters as huoQuTongZhi, and both parse into ZhongYaoXiaoXi, so
     * either method produces an identical request.
     */
    @POST("rest/doctor/newnotice/list")
    Call<ZhongYaoXiaoXi> getZhongYaoXiaoXi(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                           @Query("doctorId") String doctorId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    // Passwords and verification codes go in the form body, never in the URL, which ends up in logs.
    @POST("rest/password/reset")
    @FormUrlEncoded
    Call<BaseEntity> updatePassword(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                    @Query("doctorId") String doctorId, @Field("oldPasswd") String oldPasswd, @Field("newPasswd") String newPassword);

    /**
     * Takes only the mobile number besides the common parameters. It sits on the register path,
     * like tiJiaoZhuCeXinXI, which submits a mobileCode as a form field.
     */
    @POST("rest/register/sendValidCode")
    Call<YanZhengMaEntity> yanZhengMa(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                      @Query("mobile") String mobile);
    @POST("rest/register/index")
    @FormUrlEncoded
    Call<RegistEntty> tiJiaoZhuCeXinXI(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                       @Query("doctorAvatar") String doctorAvatar, @Query("mobile") String mobile,
                                       @Field("password") String password, @Field("mobileCode") String mobileCode,
                                       @Query("hospitalId") String hospitalId, @Query("deptId") String deptId);
    /**
     * apKey is its own parameter, separate from appkey, and both are sent. huoQuShouYeLunBoTu
     * posts to the same path with the same parameters and differs only in parsing the reply as
     * LunBoTu.
     */
    @POST("rest/index/adv")
    Call<QiDongYe> huoQuQiDongYe(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                            @Query("apKey") String apKey);
    /**
     * Uses the password/forget path rather than the registration path of yanZhengMa, although both
     * take only mobile.
     */
    @POST("rest/password/forget/sendValidCode")
    Call<WangJiMiMaEntity> getWjYanZhengMa(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                           @Query("mobile") String mobile);
    /**
     * Identifies the account by mobile rather than doctorId. Unlike updatePassword, no old
     * password is sent, only newPasswd and mobileCode as form fields.
     */
    @POST("rest/password/update")
    @FormUrlEncoded
    Call<XinMiMaEntity> tiJiaoXinMiMa(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                      @Query("mobile") String mobile, @Field("newPasswd") String newPasswd, @Field("mobileCode") String mobileCode);
    /**
     * Needs no input beyond the three common parameters.
     */
    @POST("rest/hospital/list")
    Call<HospitalEntity> getHospitalList(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Like getHospitalList, this takes only the common parameters.
     */
    @POST("rest/hospitaldept/list")
    Call<ClassEntity> getClassList(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * username goes in the query string and password is the only form field. The reply type
     * LoginInfoEntity is the same one wanShanDoctorInfo parses.
     */
    @POST("rest/login/index")
    @FormUrlEncoded
    Call<LoginInfoEntity> login(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
                                @Query("username") String username, @Field("password") String password);
    /**
     * content is sent twice: once as a query parameter and once inside the raw RequestBody
     * scontent. Both values come straight from the caller, so a long message lengthens the URL as
     * well as the body.
     */
    @POST("rest/contactadmin/add")
    Call<LianxiGuanYuanEntity> tiJiaoLianXiGuanLiYuanShuJu(@Query("appkey") String appkey, @Query("sign") String sign,
                                                           @Query("timestamp") String timestamp,
                                                           @Query("doctorId") String doctorId, @Query("title") String title,
                                                           @Query("content") String content,@Body RequestBody scontent);

    /**
     * Identifies the visit by the pair memberId and doctorId. It shares the doctorRsv path family
     * with getWodeHuanZheList and getDaiJiuZhenHuanZhe.
     */
    @POST("rest/doctorRsv/finish")
    Call<JiuZhenTiJiao> jiuZhenWnCheng(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("memberId")
    String memberId,@Query("doctorId") String doctorId);
    /**
     * Takes only the common parameters and parses the reply into ArticleClassEntity.
     */
    @POST("rest/articleclass/list")
    Call<ArticleClassEntity> getYuanDuFenLei(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp);
    /**
     * acId narrows the article list and pageNo and pageSize page it. All three are strings, and a
     * null acId leaves that key out of the URL.
     */
    @POST("rest/article/list")
    Call<ArticleEntity> getYuanDuWenZhng(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("acId") String acId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);
    @POST("http://www.member-host.example/member/rest/member/statis/summary")
    Call<ZongShuJu> getZongBiaoShuJu(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Keyed by memberId alone, with no month.
     */
    @POST("http://www.member-host.example/member/rest/member/statis/strategy")
    Call<DiBuShuJuEntity> getPangguangInfo(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId);
    /**
     * Also keyed by memberId alone.
     */
    @POST("http://www.member-host.example/member/rest/member/reanswerlog/list")
    Call<WenJuanJieGuo> getWenJuanJieGuo(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId);
    /**
     * Monthly query keyed by memberId and currentMonth, like the calls that follow.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/nightdinnerTime")
    Call<WancanShiJian> getWanCanShiJian(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Same inputs as getWanCanShiJian, on a different everydaystatis path.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/sleeplimitwater")
    Call<ShuiQianXianShui> getShuiQianXianshiu(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Posts to the dosestatis list path. getYongYaoJiLuHuiZong posts to the summary path of the
     * same family.
     */
    @POST("http://www.member-host.example/member/rest/member/dosestatis/list")
    Call<QuAnJiaYaSu> getQuAnJiaYaSuMonth(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Monthly summary on the palanstatis path.
     */
    @POST("http://www.member-host.example/member/rest/member/palanstatis/summary")
    Call<QiTaZhiLiaoHuiZong> getQiTiZhiLiaoHuiZong(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Monthly summary on the dosestatis path.
     */
    @POST("http://www.member-host.example/member/rest/member/dosestatis/summary")
    Call<YongYaoJiLuHuiZong> getYongYaoJiLuHuiZong(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);

    /**
     * timetype is an int that Retrofit writes in its string form, so 1 becomes timetype=1.
     * getBaiTianJiLuPaiNiaoDiBu posts to the same path with the same parameters, so the two
     * requests can differ only in the timetype value passed.
     */
    @POST("http://www.member-host.example/member/rest/member/bedstatis/strategy ")
    Call<YeJianPangGuang> getYeJianPaiNiaoPangGuang(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);

    /**
     * Shares its path and parameters with getBaiTianPaiNiaoJiLu and differs only in the reply
     * type. Again, the timetype the caller passes is the only thing that can tell the two requests
     * apart.
     */
    @POST("http://www.member-host.example/member/rest/member/bedstatis/list")
    Call<YeJianPaiNiaoJiLu> getYeJianJiLuPaiNiao(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);

    /**
     * Same inputs as the bedstatis calls, including timetype, on the drinkwaterstatis list path.
     */
    @POST("http://www.member-host.example/member/rest/member/drinkwaterstatis/list")
    Call<BaiTianYeTiSheRu> getPaiTianYeTiSheRu(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);
    /**
     * getBaiTianJiLuHuiZong posts to this same summary path with the same parameters, parsing into
     * BaiTianJiLuHuiZong instead.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/summary")
    Call<YeJianJiLuHuiZong> getYeJianHuiZong(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);
    /**
     * Takes the same filters and paging as getWodeHuanZheList but posts to the doctorRsv list path
     * rather than finishlist. Null filters drop out of the query.
     */
    @POST("rest/doctorRsv/list")
    Call<DaiJiuZhenHuanZhe> getDaiJiuZhenHuanZhe(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("doctorId") String doctorId,@Query("memberName") String memberName,
                                                 @Query("memberTruename") String memberTruename,@Query("memberMobile") String memberMobile,@Query("pageNo") String pageNo,
                                                 @Query("pageSize") String pageSize);

    /**
     * Paged list of questions for one doctor, paged the same way as the other list calls.
     */
    @POST("rest/doctor/bedquestion/list")
    Call<HuanZheTiWen> HuquHuanZheTiWenLieBiao(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,
    @Query("doctorId") String doctorId,@Query("pageNo") String pageNo,@Query("pageSize") String pageSize);

    /**
     * Needs both doctorId and questionId. questionId names one question on the bedquestion path
     * family, which also serves the list, reply and replylist calls.
     */
    @POST("rest/doctor/bedquestion/view")
    Call<WenTiXinXi> getWenTiXinXi(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("doctorId")String
                                                 doctorId,@Query("questionId") String questionId);
    /**
     * Monthly list on the bedwakestatis path. getJiaoXingCiShu posts to the strategy path of the
     * same family.
     */
    @POST("http://www.member-host.example/member/rest/member/bedwakestatis/list")
    Call<YeJianJiaoXing> getYeJianJiaoXingFenXi(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("memberId")String memberId,@Query("currentMonth") String currentMonth);
    /**
     * Monthly query on the everydaystatis path family, keyed like getWanCanShiJian.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/nightsleepTime")
    Call<YeJianShuiJiaoShiJian> getYeJianJiLuShuiJiaoShiJian(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("memberId")String memberId,@Query("currentMonth") String currentMonth);
    /**
     * Same inputs as the two methods above.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/nightdinnerwater")
    Call<YeJianCanHouYinShui> getYeJianCanHouYinShui(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("memberId")String memberId,@Query("currentMonth") String currentMonth);
    /**
     * replyContent travels in the query string, so Retrofit percent-encodes it into the URL. The
     * reply is tied to both doctorId and questionId.
     */
    @POST("rest/doctor/bedquestion/reply")
    Call<TiJiaoHuiFuXinxi> tiJiaoHuiFu(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query
            ("doctorId") String doctorId,@Query("questionId") String questionId,@Query("replyContent") String replyContent);

    /**
     * Pages the replies to one question. It takes the same doctorId and questionId as tiJiaoHuiFu,
     * plus pageNo and pageSize.
     */
    @POST("rest/doctor/bedquestion/replylist")
    Call<WenTiXinXiHuiFuLiBiao> getHuiFuLieBiao(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query
            ("doctorId") String doctorId,@Query("questionId") String questionId,@Query("pageNo") String pageNo,@Query("pageSize") String pageSize);
    /**
     * Monthly query keyed by memberId and currentMonth, without timetype.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/bed")
    Call<YeJianNiaoChuangJiLu> getYeJianNiaoChuangJiLu(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,
                                                       @Query("memberId")String memberId,@Query("currentMonth") String currentMonth);
    /**
     * Same inputs as getYeJianNiaoChuangJiLu, on the everydaystatis strategy path.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/isBed_strategy ")
    Call<YeJianNiaoChuangPinLv> getYeJianNiaoChuangPinLv(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,
                                                         @Query("memberId")String memberId,@Query("currentMonth") String currentMonth);
    /**
     * Monthly query on the everydaystatis path family, without timetype.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/wakeupTime")
    Call<QiChuangShiJian> getBaiTianJiLuQiChuangShijian(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Same inputs as getBaiTianJiLuQiChuangShijian.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/defecate")
    Call<BaiTianPaiBianEntity> getBaiTiandangYuepaibian(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth);
    /**
     * Same path as getYeJianHuiZong, so whatever timetype the caller passes is what sets this
     * request apart from that one.
     */
    @POST("http://www.member-host.example/member/rest/member/everydaystatis/summary")
    Call<BaiTianJiLuHuiZong> getBaiTianJiLuHuiZong(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);

    /**
     * Same request shape as getYeJianJiLuPaiNiao; the reply is parsed as
     * BaiTianDangYuePaiNiaoEntity1.
     */
    @POST("http://www.member-host.example/member/rest/member/bedstatis/list")
    Call<BaiTianDangYuePaiNiaoEntity1> getBaiTianPaiNiaoJiLu(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);
    /**
     * Same request shape as getYeJianPaiNiaoPangGuang; the reply is parsed as
     * BaiTianTongJiGaiKuang.
     */
    @POST("http://www.member-host.example/member/rest/member/bedstatis/strategy ")
    Call<BaiTianTongJiGaiKuang> getBaiTianJiLuPaiNiaoDiBu(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId, @Query("currentMonth") String currentMonth, @Query("timetype") int timetype);

    /**
     * Unlike the other strategy calls, this one sends no timetype, only memberId and currentMonth.
     */
    @POST("http://www.member-host.example/member/rest/member/bedwakestatis/strategy ")
    Call<JiaoXingCiShuEntity> getJiaoXingCiShu(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId")String memberId, @Query("currentMonth") String currentMonth);

    /**
     * Keyed by memberId alone, like getJiaZuBingShi below.
     */
    @POST("http://www.member-host.example/member/rest/member/patientsInfo")
    Call<GeRenEntity> getGeRendangAnXingMing(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId);
    /**
     * Keyed by memberId alone.
     */
    @POST("http://www.member-host.example/member/rest/member/family/list")
    Call<JiaZuBingEntity> getJiaZuBingShi(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("memberId") String memberId);

    /**
     * Uses a relative path, so it goes to the base URL host, not the member statistics host.
     * content is percent-encoded into the query string along with memberId and doctorId.
     */
    @POST("rest/doctorvisit/add")
    Call<TiJiaoHuiFangFanHui> tiJiaoHuiFang(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,@Query("memberId")String memberId,@Query("doctorId") String doctorId,@Query("content") String content);
    /**
     * Pages the records for one doctorId using pageNo and pageSize.
     */
    @POST(" rest/doctorvisit/list")
    Call<LiShiHuiFang> getHuiFangLiShi(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp,@Query("doctorId")String doctorId,@Query("pageNo") String pageNo,@Query("pageSize")
    String pageSize);
    /**
     * id names one record; doctorId is sent alongside it.
     */
    @POST("rest/doctorvisit/view")
    Call<HuiFangXiangQingNeiRong>  huoquHuiFangNeirongXiangqing(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String
            timestamp,@Query("doctorId")String doctorId,@Query("id") String id);

    /**
     * Both versionCode and appType are ints, written as their decimal strings. For example, 12 and
     * 1 become versionCode=12&appType=1.
     */
    @POST("rest/ver/index")
    Call<ServerApkInfo> getApkCode(@Query("appkey") String appkey, @Query("sign") String sign, @Query("timestamp") String timestamp, @Query("versionCode") int versionCode, @Query("appType") int appType);


    /**
     * Produces the same request as getZhongYaoXiaoXi and parses the same reply type.
     */
    @POST("rest/doctor/newnotice/list")
    Call<ZhongYaoXiaoXi> huoQuTongZhi(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("doctorId") String doctorId,
                                            @Query("pageNo") String pageNo,@Query("pageSize") String pageSize);
    /**
     * Same path and apKey parameter as huoQuQiDongYe, parsed as LunBoTu instead of QiDongYe.
     */
    @POST("rest/index/adv")
    Call<LunBoTu> huoQuShouYeLunBoTu(@Query("appkey") String appkey,@Query("sign") String sign,@Query("timestamp") String timestamp,@Query("apKey") String apKey);


}
