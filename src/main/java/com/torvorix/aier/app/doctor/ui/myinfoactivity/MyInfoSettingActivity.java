/*
 * Runs the doctor's personal settings screen. It shows the name, hospital, department, position
 * and avatar, and it lets each text field be edited in PatientUpdateNicknameActivty, the password
 * be changed, the avatar be replaced from the camera or the album, and the user log out. Values
 * first come from local storage and the login info; the reply to getDoctorInfo, handled in
 * getDoctorInfoOk, then overwrites both the views and the matching SharedPreferences keys. Edit
 * results come back through onActivityResult, which saves them and asks the server again. Avatar
 * results are uploaded with changePersonInfoTouxiang and refresh through updateOK.
 */
package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentLisennerImp;
import com.torvorix.aier.app.doctor.ui.pojo.DoctorInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.SelectAvaterWayPopupWindow;
import com.torvorix.aier.app.doctor.util.SharedPreferencesUtils;
import com.torvorix.aier.app.doctor.util.ToastUtil;
import com.torvorix.aier.app.doctor.util.Util;
import com.torvorix.aier.app.doctor.widget.CircleImageView;

public class MyInfoSettingActivity extends AppCompatActivity {
    /**
     * Request codes for the album and the camera. They must differ from 0 to 4, which onclick uses
     * for the edit and password screens, because onActivityResult tells results apart only by this
     * code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 12;
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 13;
   /**
    * Content URI of the latest camera photo, taken from the result or from a MediaStore insert,
    * and sent with the upload.
    */
   private Uri uriImageData;
    @Bind(R.id.header_textview)
    TextView headerTextview;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_hospital_local)
    TextView tv_hospital_local;
    @Bind(R.id.tv_class)
    TextView tv_class;
    @Bind(R.id.tv_call)
    TextView tv_call;
    @Bind(R.id.fragment_about_me_icon)
    CircleImageView fragment_about_me_icon;
    @Bind(R.id.rl_main)
    RelativeLayout rl_main;
    private SelectAvaterWayPopupWindow mMenuView;//选择头像的框
    /**
     * One loading-dialog reference shared by all requests. Each showLoadingDialog call replaces
     * it, and getDoctorInfoOk or updateError dismiss whichever dialog it holds.
     */
    private Dialog dialog;
    private HospitalEntity hospitalEntity;
    private DoctorInfoEntity.DoctorData doctorData;
    /**
     * Built in onCreate from the app's ApiService; each call passes a new
     * MyInfoFragmentLisennerImp and this activity.
     */
    private MyInfoFragmentInterfaceImp presenter;
    private LoginInfoEntity loginInfo;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_setting);
        MyApp.registActivity(this);
        apiService = MyApp.getAppMoudles().provideApiService();
        presenter = new MyInfoFragmentInterfaceImp(apiService);
        ButterKnife.bind(this);
        headerTextview.setText("个人设置");
        // Shows the stored user name at once, before the server reply can replace it.
        tv_nickname.setText(Util.getUserName(this));

        //判断头像
        //头像本地SharePrefence  -> 网络地址
        //无头像
        loginInfo = Util.huoQuGeRenDeXInXiXiangQing(this);
        // Avatar order: the path saved under userTouxiangLocal comes first, then doctorAvatar from
        // the login info; with neither, the layout's own image stays.
        String touxiang = SharedPreferencesUtils.getString("userTouxiangLocal", this);
        //从本地存储中读取数据
        if (touxiang != null && !touxiang.isEmpty()) {
            Picasso.with(this)
                    .load(touxiang + "")
                    .into(fragment_about_me_icon);
        } else if (loginInfo != null && loginInfo.jsondata != null && loginInfo.jsondata.doctorAvatar != null && !loginInfo.jsondata.doctorAvatar.isEmpty()) {
            //从登录信息中读取头像地址
            Picasso.with(this)
                    .load(loginInfo.jsondata.doctorAvatar + "")
                    .into(fragment_about_me_icon);
        }

        // getDoctorInfoOk closes the dialog opened here once the info arrives.
        dialog = Util.showLoadingDialog(this);
        presenter.getDoctorInfo(new MyInfoFragmentLisennerImp(), this);
    }

    @OnClick({R.id.fragment_myinfo_setting_avater, R.id.fragment_myinfo_setting_nickname, R.id.fragment_myinfo_setting_password, R.id.fragment_myinfo_setting_hosipital_local, R.id.fragment_myinfo_setting_class, R.id.fragment_myinfo_setting_call, R.id.fragment_myinfo_setting_logout})
    public void onclick(View view) {
        // One Intent serves every row; the avatar and logout cases leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.fragment_myinfo_setting_avater:
                showSelectAvaterWay();
                break;
            case R.id.fragment_myinfo_setting_nickname:
                // The edit screen receives a type from 0 to 3 and the current text to start from.
                // The request code equals the type, so onActivityResult knows which view and
                // preference key to update; the hospital row, for example, sends type 1 and
                // request code 1.
                intent.setClass(this, PatientUpdateNicknameActivty.class);
                intent.putExtra("type", 0);
                intent.putExtra("type_name", tv_nickname.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.fragment_myinfo_setting_hosipital_local:
                intent.setClass(this, PatientUpdateNicknameActivty.class);
                intent.putExtra("type", 1);
                intent.putExtra("type_name", tv_hospital_local.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.fragment_myinfo_setting_class:
                intent.setClass(this, PatientUpdateNicknameActivty.class);
                intent.putExtra("type", 2);
                intent.putExtra("type_name", tv_class.getText().toString());
                startActivityForResult(intent, 2);
                break;
            case R.id.fragment_myinfo_setting_call:
                intent.setClass(this, PatientUpdateNicknameActivty.class);
                intent.putExtra("type", 3);
                intent.putExtra("type_name", tv_call.getText().toString());
                startActivityForResult(intent, 3);
                break;
            case R.id.fragment_myinfo_setting_password:
                intent.setClass(this, PatientUpdatePasswordActivity.class);
                // Request code 4 has no case in onActivityResult, but a result that carries data
                // still starts the server refresh there.
                startActivityForResult(intent, 4);
                break;
            case R.id.fragment_myinfo_setting_logout:
                //重新回到登录界面 清空所有数据
                Util.setFirstLogin(true, this, "", "");
                MyApp.closeActivity();
                //清空存取数据
                Util.deleteSharePreferencesFile(this);
                Util.deleteLoginSharePreferencesFile(this);
                Util.deleteDoctorInfoFiles(this);
                Util.body = null;
                //跳转到登录页面
                Intent loginIntent = new Intent(this, LogInActivity.class);
                startActivity(loginIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing and also skips the refresh below.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    // Each edit result is shown and saved under the same key that getDoctorInfoOk
                    // writes, so the refresh below can overwrite it with the server's value. The
                    // returned extras are nickName, hospitalId, deptId and doctorPosition.
                    tv_nickname.setText(data.getStringExtra("nickName"));
                    SharedPreferencesUtils.putString("username", data.getStringExtra("nickName"), this);
                    break;
                case 1:
                    tv_hospital_local.setText(data.getStringExtra("hospitalId"));
                    SharedPreferencesUtils.putString("tv_hospital_local", data.getStringExtra("hospitalId"), this);
                    break;
                case 2:
                    tv_class.setText(data.getStringExtra("deptId"));
                    SharedPreferencesUtils.putString("tv_class", data.getStringExtra("deptId"), this);
                    break;
                case 3:
                    tv_call.setText(data.getStringExtra("doctorPosition"));
                    SharedPreferencesUtils.putString("tv_call", data.getStringExtra("doctorPosition"), this);
                    break;
                case REQUEST_CODE_PICK_IMAGE: // 通过手机相册选择图片后返回
                    // The picked image shows at once from its URI. Util.getPath turns that URI
                    // into a file path, which is kept for the next onCreate, while the URI itself
                    // is what gets uploaded.
                    fragment_about_me_icon.setImageURI(data.getData());
                    String path = new Util().getPath(this, data.getData());
                    //图片存入本地
                    SharedPreferencesUtils.putString("userTouxiangLocal", path, this);
                    //向服务器提交请求,换头像
                    dialog=Util.showLoadingDialog(this);
                    presenter.changePersonInfoTouxiang(new MyInfoFragmentLisennerImp(), this, data.getData());
                    break;

                case REQUEST_CODE_CAPTURE_CAMEIA: // 通过相机拍照后返回
                    // The camera was started with no output location, so the photo comes back as a
                    // small Bitmap in the data extra.
                    if (data.hasExtra("data")) {
                        Bitmap bitMap = data.getParcelableExtra("data");
                            fragment_about_me_icon.setImageBitmap(bitMap);
                        if (data.getData() != null) {
                             uriImageData = data.getData();
                        } else {
                            // With no URI returned, the bitmap is inserted into MediaStore to get
                            // a content URI for the stored path and the upload. If the insert
                            // fails there is nothing to upload.
                            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitMap, null, null);
                            if (inserted == null) {
                                Toast.makeText(this, "没有图片", Toast.LENGTH_SHORT).show();
                                // This break leaves the switch, and the refresh below also skips
                                // camera results, so no request is sent.
                                break;
                            }
                            uriImageData = Uri.parse(inserted);
                        }
                        // The saved value is the file path behind the URI, the same form the album
                        // case saves.
                        SharedPreferencesUtils.putString("userTouxiangLocal", Util.getRealPathFromURI(uriImageData, this), this);
                        //向服务器提交请求
                        dialog=Util.showLoadingDialog(this);
                        presenter.changePersonInfoTouxiang(new MyInfoFragmentLisennerImp(), this, uriImageData);
                    } else {
                        Toast.makeText(this, "没有图片", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // Runs after every result with data, so the server values replace what was just shown.
            // An image upload refreshes in updateOK instead, once it has finished; a refresh
            // racing it would close its dialog and store the old avatar.
            if (requestCode != REQUEST_CODE_PICK_IMAGE && requestCode != REQUEST_CODE_CAPTURE_CAMEIA) {
                presenter.getDoctorInfo(new MyInfoFragmentLisennerImp(), this);
            }
        }
    }

    /**
     * Builds a new popup on each call, anchored to the bottom centre of rl_main, and dims the
     * window to half opacity until the popup closes.
     */
    public void showSelectAvaterWay() {
        mMenuView = new SelectAvaterWayPopupWindow(this, itemsOnClick);
        mMenuView.showAtLocation(rl_main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mMenuView.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.5f);
    }

    //实现监听,拍照/相册获取图片
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opacity is restored before any choice is handled. The dismiss listener restores it
            // again, which also covers any other way the popup closes.
            backgroundAlpha(1f);
            switch (v.getId()) {
                case R.id.choose_boy_tv://拍照
                    // The camera or album is started before the popup is dismissed.
                    getImageFromCamera();
                    mMenuView.dismiss();
                    break;
                case R.id.choose_girl_tv://相册
                    getImageFromAlbum();
                    mMenuView.dismiss();
                    break;
                case R.id.choose_cannel_tv:
                    mMenuView.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets the whole window's alpha, 0.5 to dim and 1 to restore. The attributes have to be set
     * back on the window before the change shows.
     */
    public void backgroundAlpha(float bgAlpha) {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    //图片返回  及其处理
    public void updateOK() {
        // After an upload succeeds, asks the server for fresh info; the dialog opened before the
        // upload stays open until getDoctorInfoOk closes it.
        ToastUtil.show(this,"上传成功");
        // 向服务器提交请求
        presenter.getDoctorInfo(new MyInfoFragmentLisennerImp(), this);

    }

    /**
     * Closes the loading dialog without asking the server again, so the image chosen on the device
     * stays shown and stays stored under userTouxiangLocal.
     */
    public void updateError() {
        ToastUtil.show(this,"上传失败");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A null jsondata only closes the dialog. Each of the four text fields updates its view and
     * preference only when it is non-empty, so an empty deptName, for example, leaves the current
     * department text in place.
     */
    public void getDoctorInfoOk(DoctorInfoEntity.DoctorData jsondata) {
        if (jsondata != null) {
            doctorData = jsondata;
            if (jsondata.doctorInfo != null) {


                if (jsondata.doctorInfo.doctorTruename != null && !jsondata.doctorInfo.doctorTruename.isEmpty()) {
                    tv_nickname.setText(jsondata.doctorInfo.doctorTruename);
                    SharedPreferencesUtils.putString("username", jsondata.doctorInfo.doctorTruename, this);
                }
                if (jsondata.doctorInfo.hospitalName != null && !jsondata.doctorInfo.hospitalName.isEmpty()) {
                    tv_hospital_local.setText(jsondata.doctorInfo.hospitalName);
                    SharedPreferencesUtils.putString("tv_hospital_local", jsondata.doctorInfo.hospitalName, this);
                }
                if (jsondata.doctorInfo.deptName != null && !jsondata.doctorInfo.deptName.isEmpty()) {
                    tv_class.setText(jsondata.doctorInfo.deptName);
                    SharedPreferencesUtils.putString("tv_class", jsondata.doctorInfo.deptName, this);
                }
                if (jsondata.doctorInfo.doctorPosition != null && !jsondata.doctorInfo.doctorPosition.isEmpty()) {
                    tv_call.setText(jsondata.doctorInfo.doctorPosition);
                    SharedPreferencesUtils.putString("tv_call", jsondata.doctorInfo.doctorPosition, this);
                }
                // The avatar is saved with no such check, so the key that onCreate reads first
                // mirrors whatever the server sent.
                SharedPreferencesUtils.putString("userTouxiangLocal",jsondata.doctorInfo.doctorAvatar,this);
            }


        }
        // Runs for every reply, null or not, and closes whichever loading dialog is open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    protected void getImageFromAlbum() {
        Intent intent = new Intent(
                Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    protected void getImageFromCamera() {
        // The camera starts only when external storage is mounted. Otherwise a long toast asks the
        // user to insert an SD card and nothing is launched.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(
                    "android.media.action.IMAGE_CAPTURE");
            startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
        } else {
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

}
