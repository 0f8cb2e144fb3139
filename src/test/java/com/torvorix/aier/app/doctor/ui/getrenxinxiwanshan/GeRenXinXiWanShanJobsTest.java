/*
 * Tests the profile-completion form that a login with an incomplete profile lands on. The test
 * types a name, picks a hospital, department and title through dialog pickers, submits, and
 * reaches HomeActivity. It then checks that the server record holds the chosen ids while the
 * locally stored profile holds their display names. The pick helper drives one AlertDialog choice
 * list per field.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

public class GeRenXinXiWanShanJobsTest extends JobTest {
    @Test
    public void anIncompleteProfileLandsHereAndPickingHospitalDepartmentAndTitleCompletesItAndOpensHome() {
        Activity form = logIn(INCOMPLETE_MOBILE, PASSWORD, GeRenXinXiWanShanActivity.class);
        // The stored profile already holds this doctor's id before the form is filled, which shows
        // that login saved it.
        assertEquals("2", Util.huoQuGeRenDeXInXiXiangQing(RuntimeEnvironment.getApplication()).jsondata.doctorId);
        type(form, R.id.zhuce_xuanzexingming, "李明");
        pick(form, R.id.zhuce_xuanzeyiyuan, "江州市妇幼保健院");
        pick(form, R.id.zhuce_xuanzekeshi, "儿科");
        pick(form, R.id.zhuce_xuanzezhicheng, "副主任医师");
        form.findViewById(R.id.wansahnxinxi_button).performClick();
        waitForScreen(HomeActivity.class);

        JsonObject doctor = StandInServer.find("doctors", "mobile", INCOMPLETE_MOBILE);
        // The server keeps ids: hospital 3, department 2 and title 2 for the options picked above.
        assertEquals("李明 3 2 2", doctor.get("doctorTruename").getAsString() + " " + doctor.get("hospitalId").getAsString()
                + " " + doctor.get("deptId").getAsString() + " " + doctor.get("doctorPosition").getAsString());
        LoginInfoEntity.JsondataBean stored = Util.huoQuGeRenDeXInXiXiangQing(RuntimeEnvironment.getApplication()).jsondata;
        // Locally the same choices are kept as names, next to the unchanged doctorId 2.
        assertEquals("2 江州市妇幼保健院 儿科 副主任医师",
                stored.doctorId + " " + stored.hospitalName + " " + stored.deptName + " " + stored.doctorPosition);
    }

    /** Taps the field until its list has arrived and the picker shows, then picks the option. */
    private void pick(Activity form, int field, String option) {
        waitFor("the picker of " + option, () -> {
            form.findViewById(field).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            return picker != null && picker.isShowing();
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = picker.getListView();
        // The loop does not stop at a match, so each row whose text equals the option is tapped;
        // if none matches, no row is tapped.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (option.equals(rows.getAdapter().getItem(i).toString())) {
                tapRow(rows, i);
            }
        }
        // The choice takes effect only through the positive button, after the row tap has selected
        // it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming is asynchronous from the test's side, so this polls until the field's text
        // shows the option.
        waitFor(option + " picked", () -> option.equals(((TextView) form.findViewById(field)).getText().toString()));
    }
}
