/*
 * Runs the doctor registration form. onCreateView binds the views, ticks the terms box and takes
 * the presenter from the fragment arguments, and onClick routes every tap. Picking an avatar goes
 * through the gallery and onActivityResult, which uploads the image. setImageUrl then stores the
 * returned URL, which submission requires. Submission sends phone, code, password, avatar URL and
 * the two id strings to the presenter, and zhuCeChengGong takes the registration reply. Each
 * request hands this fragment to the presenter, and the public reply methods below receive the
 * parsed bodies and update toasts, fields and navigation.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.log.LoginDataLisennerimp;
import com.torvorix.aier.app.doctor.log.LoginfoServicedataImp;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanActivity;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.PhoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.RegistEntty;
import com.torvorix.aier.app.doctor.util.Util;
import com.torvorix.aier.app.doctor.widget.TimeButton;

import java.util.List;

public class RegestFragment extends BaseFragment {

    @Bind(R.id.regist_back_btn)
    Button registBackBtn;
    @Bind(R.id.regist_head_portrait_image)
    SimpleDraweeView registHeadPortraitImage;
    @Bind(R.id.new_regist_phone)
    EditText newRegistPhone;
    @Bind(R.id.new_regist_timebutton)
    TimeButton newRegistTimebutton;
    @Bind(R.id.new_regist_verification_edit)
    EditText newRegistVerificationEdit;
    @Bind(R.id.new_regist_password_edit)
    EditText newRegistPasswordEdit;
    @Bind(R.id.regist_red_chechbox)
    CheckBox registRedChechbox;
    @Bind(R.id.regist_clause_tv)
    TextView registClauseTv;
    @Bind(R.id.new_regist_button)
    Button newRegistButton;
    @Bind(R.id.existing_login)
    TextView existingLogin;
    @Bind(R.id.zhuce_genbuju_id)
    ScrollView zhuceGenbujuId;

    /**
     * Stays empty until an avatar upload returns its address. Submitting is refused while it is
     * empty.
     */
    public String imagrUrl = "";
    /**
     * Read from the fragment arguments under the key "presenter"; every network request on this
     * page goes through it, so it must be set before any tap is handled.
     */
    private LoginfoServicedataImp presenter;
    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Request code for the gallery pick; onActivityResult matches on it to start the avatar
     * upload.
     */
    private static final int PHOTOZOOM = 101; // 选择图片
    /**
     * Request code under which startPhotoZoom asks for the crop screen's result.
     */
    private static final int PHOTORESOULT = 3;// 切图的结果
    private String path;
    private Dialog dialog;

    /**
     * Hospital and department lists, replaced only by the two reply methods at the end when the
     * server answers with code "0" and a non-empty list.
     */
    List<HospitalEntity.HospitalData> yiYuanList;
    List<ClassEntity.ClassData> keShiList;
    /**
     * Both are sent as they stand with the registration request; this class never assigns them
     * after initialisation.
     */
    private String yiYuanId = "";
    private String keshiId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regest, container, false);
        ButterKnife.bind(this, view);
        // A click listener makes the root scroll view clickable, so taps on its empty space are
        // consumed here instead of passing through to views behind this fragment.
        zhuceGenbujuId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Must run after ButterKnife.bind, since the checkbox field is null until binding; the
        // terms box therefore starts ticked.
        setCheckBoxTrue();
        getBundle();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getClassData() {
        getYiYuan();
        getKeShi();
    }

    /**
     * 获取科室
     */
    private void getKeShi() {
        // Connectivity is checked first; offline, only a toast is shown and no request is made.
        // getYiYuan below follows the same rule.
        if (Util.isNetworkAvailable(getContext())) {
            presenter.huoQuKeShi(this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }

    }

    /**
     * 获取医院列表
     */
    private void getYiYuan() {
        if (Util.isNetworkAvailable(getContext())) {
            presenter.huoQuYiYuan(this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }


    private void setCheckBoxTrue() {
        registRedChechbox.setChecked(true);
    }

    private void getBundle() {
        // getArguments() returns null for a fragment created without arguments, and this line
        // would then throw, so the creator must put the presenter under "presenter".
        presenter = getArguments().getParcelable("presenter");
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A late upload reply no longer reaches the dialog, so it is closed here.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unbinding nulls every bound field, so reply methods that arrive later must check
        // getView() before touching views, as setImageUrl and zhuCeChengGong do.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.regist_back_btn, R.id.regist_head_portrait_image, R.id.new_regist_timebutton,
            R.id.new_regist_password_edit, R.id.regist_clause_tv, R.id.new_regist_button, R.id.existing_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.regist_head_portrait_image:
                selectImage(this);
                break;
            // The phone number must pass Util.matchingPhone first; an invalid number shows a toast
            // and leaves the countdown untouched. A valid one starts the countdown before the code
            // request goes out.
            case R.id.new_regist_timebutton:
                String registPhone = newRegistPhone.getText().toString().trim();
                if (!new Util().matchingPhone(registPhone)) {
                    getBaseActivity().showToastMessage("请输入正确的手机号码!");
                    return;
                }
                newRegistTimebutton.initTime();
                //发送验证码
                getYanZhengMa(registPhone);
                break;
            case R.id.regist_clause_tv:
                getBaseActivity().selectRegistFragment(FuWuTiaoKuanFragment.class, null, true);
                break;
            // Checks run in this order and stop at the first failure with a toast: phone format,
            // non-empty code, non-empty password, ticked terms box, then an uploaded avatar URL.
            // The registration is sent only when all five pass.
            case R.id.new_regist_button:
                String registPhone1 = newRegistPhone.getText().toString().trim();
                if (!new Util().matchingPhone(registPhone1)) {
                    getBaseActivity().showToastMessage("请输入正确的手机号码!");
                    return;
                }

                String verification = newRegistVerificationEdit.getText().toString().trim();
                if (verification.isEmpty()) {
                    getBaseActivity().showToastMessage("验证码不能为空");
                    return;
                }
                String password = newRegistPasswordEdit.getText().toString().trim();
                if (password.isEmpty()) {
                    getBaseActivity().showToastMessage("密码不能为空!");
                    return;
                }
                if (!registRedChechbox.isChecked()) {
                    getBaseActivity().showToastMessage("请您阅读条款并同意");
                    return;
                }
                if (imagrUrl.isEmpty()) {
                    getBaseActivity().showToastMessage("请选择头像");
                    return;
                }
                presenter.tiJiaoZhuCeXinxi(imagrUrl, registPhone1, password, verification, yiYuanId, keshiId, this);
                break;
            case R.id.existing_login:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * 注册验证码
     *
     * @param registPhone
     */
    private void getYanZhengMa(String registPhone) {
        presenter.getYanzhengMa(registPhone, new LoginDataLisennerimp(), RegestFragment.this);
    }

    // 选择图片
    private void selectImage(Fragment fragment) {
        Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_UNSPECIFIED);
        fragment.startActivityForResult(innerIntent, PHOTOZOOM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PHOTOZOOM) { // 读取相册图片并上传头像
            // When data is null, as on a cancelled pick, nothing changes, including any avatar URL
            // kept from an earlier upload.
            if (data != null) {
                Uri uri = data.getData();
                if (Util.isNetworkAvailable(getContext())) {
                    // The preview shows the picked image straight away, while imagrUrl changes
                    // only when setImageUrl receives a result.
                    registHeadPortraitImage.setImageURI(uri);
                    // The dialog is kept in a field so that setImageUrl or onDestroyView can
                    // dismiss it. The upload receives a file path that Util.getPath resolves from
                    // the content URI.
                    dialog = Util.showLoadingDialog(getContext());
                    presenter.shangChuanTouXiang(new Util().getPath(getBaseActivity(), uri), new LoginDataLisennerimp(), RegestFragment.this);
                } else {
                    getBaseActivity().showToastMessage("请检查网络");
                }
            }
        }

    }

    /**
     * Builds a crop request for a square image, with aspect 1:1, written to destUri rather than
     * returned inside the result intent, and asks for the result under PHOTORESOULT.
     */
    public static void startPhotoZoom(Fragment fragment, Uri uri, int height, int width,
                                      Uri destUri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);// 要裁剪的文件

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", height);
        intent.putExtra("outputY", width);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);// 不通过返回数据传回图片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
        // The output format goes as the enum constant's name string, "JPEG".
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        fragment.startActivityForResult(intent, PHOTORESOULT);

    }

    /**
     * On a body with a result, body.result becomes the avatar URL; otherwise the failure is shown.
     * The dialog closes either way.
     */
    public void setImageUrl(PhoEntity body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A reply without a result keeps any URL from an earlier successful upload.
        if (body != null && body.result != null) {
            imagrUrl = body.result;
        } else {
            getBaseActivity().showToastMessage(getContext(),"头像上传失败");
        }
        dialog.dismiss();
    }

    public void zhuCeChengGong(RegistEntty body) {
        if (getView() == null) {
            return;
        }
        if (body != null) {
            // The server's message is shown for every non-null reply, whatever its code.
            getBaseActivity().showToastMessage(body.message);
            // On code "0", doctorId and avatar are saved, first-login is cleared, the profile
            // screen opens, and the host activity finishes. Any other code (a wrong verification
            // code, say) leaves the user on this form with the server's message.
            if (body.code.equals("0")) {
                //成功后保存账号的信息
                LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                loginInfoEntity.jsondata = new LoginInfoEntity.JsondataBean();
                // A code "0" reply must carry jsondata, or this line throws. Only doctorId and the
                // uploaded avatar URL are filled in, and the saved entity's other fields keep
                // their defaults.
                loginInfoEntity.jsondata.doctorId = body.jsondata.doctorId;
                loginInfoEntity.jsondata.doctorAvatar = imagrUrl;
                Util.baoCunGeRenDeXInXiXiangQing1(loginInfoEntity,getBaseActivity());
                Util.setFirstLogin(false,getContext(),null,null);
                Intent intent = new Intent(getBaseActivity(), GeRenXinXiWanShanActivity.class);
                startActivity(intent);
                // Finishing the host after starting the profile activity means Back from that
                // activity does not return to this form.
                getBaseActivity().finish();
            }
        }else{
            getBaseActivity().showToastMessage("注册失败！");
        }
    }

    public void setYiYuanfanHuiShuJu(HospitalEntity body) {

        // Null bodies and codes other than "0" are ignored without a message. A code "0" reply
        // with no hospitals shows a toast and leaves yiYuanList unchanged.
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                yiYuanList = body.jsondata;
            } else {
                getBaseActivity().showToastMessage("无医院列表信息");
            }
        }
    }

    public void setKeShiFanhuiXinXi(ClassEntity body) {

        // Departments follow the same rule: keShiList is replaced only by a non-empty list under
        // code "0".
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                keShiList = body.jsondata;
            } else {
                getBaseActivity().showToastMessage("无医院列表信息");
            }
        }

    }
}
