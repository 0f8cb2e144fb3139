/*
 * Declares the asynchronous profile operations: fetching and updating doctor info, loading the
 * hospital, class and call lists, changing the password and uploading a new avatar. No method
 * returns a result. Each one takes the activity that receives the outcome through its own methods.
 * The two updateDoctorInfo overloads differ only in the activity type that is notified.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import android.net.Uri;
import android.os.Bundle;

import com.torvorix.aier.app.doctor.ui.myinfoactivity.MyInfoSettingActivity;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.PatientUpdateNicknameActivty;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.PatientUpdatePasswordActivity;

public interface MyInfoFragmentInterface {
    void getDoctorInfo(MyInfoFragmentLisenner lisenner, MyInfoSettingActivity activity);

    void updateDoctorInfo(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty activity, Bundle bundle);

    void updateDoctorInfo(MyInfoFragmentLisenner lisenner, MyInfoSettingActivity activity, Bundle bundle);

    void getHospitalList(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty activity);

    void getClassList(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty activity);

    void getCallList(MyInfoFragmentLisenner lisenner, PatientUpdateNicknameActivty activity);

    void changePersonInfoPassword(MyInfoFragmentLisenner lisenner, PatientUpdatePasswordActivity activity, Bundle bundle);

    void changePersonInfoTouxiang(MyInfoFragmentLisenner lisenner, MyInfoSettingActivity activity, Uri photo);

}
