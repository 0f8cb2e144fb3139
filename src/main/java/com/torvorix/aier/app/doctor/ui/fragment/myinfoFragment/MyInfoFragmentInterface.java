package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import android.net.Uri;
import android.os.Bundle;

import com.torvorix.aier.app.doctor.ui.myinfoactivity.MyInfoSettingActivity;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.PatientUpdateNicknameActivty;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.PatientUpdatePasswordActivity;

/**
 * Requests for the doctor profile screens; each result is returned as a callback on the activity
 * passed in.
 */
public interface MyInfoFragmentInterface {
    void getDoctorInfo(MyInfoFragmentLisenner lisenner, MyInfoSettingActivity myInfoFragment);

    /**
     * The two updateDoctorInfo overloads differ only in which activity type receives the result.
     */
    void updateDoctorInfo(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty myInfoFragment, Bundle bundle);

    void updateDoctorInfo(MyInfoFragmentLisenner lisenner, MyInfoSettingActivity myInfoFragment, Bundle bundle);

    void getHospitalList(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty myInfoFragment);

    void getClassList(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty myInfoFragment);

    void getCallList(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty myInfoFragment);

    /**
     * bundle must carry "oldPasswd" and "newPasswd".
     */
    void changePersonInfoPassword(MyInfoFragmentLisenner lisenner, PatientUpdatePasswordActivity myInfoFragment, Bundle bundle);

    void changePersonInfoTouxiang(MyInfoFragmentLisenner lisenner, MyInfoSettingActivity myInfoFragment, Uri photo);

}
