/*
 * onCreate reads the type and shows either a text field with a save button (type 0) or a list of
 * choices. For a list type it asks the presenter for the choices, and getHospitalList,
 * getClassList or getCallList fill ids and names together before showing the names. A save or a
 * pick goes through submit, which sends one key and value to updateDoctorInfo and remembers the
 * text to return. updateOK sets the result and closes the screen; updateError only shows a toast
 * and leaves it open.
 */
package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentLisennerImp;
import com.torvorix.aier.app.doctor.ui.pojo.CallEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.UpdateDoctorEntity;
import com.torvorix.aier.app.doctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one profile item. Extra "type": 0 name (typed in), 1 hospital, 2 department, 3 title
 * (picked from the server's list); "type_name" is the current text. After a successful update the
 * new text goes back under the extra MyInfoSettingActivity reads for that type.
 */
public class PatientUpdateNicknameActivty extends Activity {

    /**
     * Indexed by type, so a type outside 0–3 fails when the title is set.
     */
    private static final String[] TITLES = {"修改姓名", "选择医院", "选择科室", "选择职称"};
    // Bundle key sent to updatesInfo, and result extra read by MyInfoSettingActivity, per type.
    private static final String[] PARAM_KEYS = {"doctorTruename", "hospitalId", "deptId", "doctorPosition"};
    /**
     * For type 1 a picked hospital sends its id under "hospitalId" but returns the hospital's name
     * under the same key, since resultText is the shown name.
     */
    private static final String[] RESULT_KEYS = {"nickName", "hospitalId", "deptId", "doctorPosition"};

    private int type;
    private EditText nameEdit;
    private ListView listView;
    private MyInfoFragmentInterfaceImp presenter;
    // Ids sent for the picked rows (hospitalId, deptId, dictionaryValue), in list order.
    private final List<String> ids = new ArrayList<>();
    /**
     * Shown names; index i here belongs to index i in ids.
     */
    private final List<String> names = new ArrayList<>();
    // The text shown for the submitted value, returned on success.
    private String resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_update_nickname);
        MyApp.registActivity(this);
        presenter = new MyInfoFragmentInterfaceImp(MyApp.getAppMoudles().provideApiService());
        // Defaults to 0, the name editor, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);

        ((TextView) findViewById(R.id.header_textview)).setText(TITLES[type]);
        ImageButton backButton = (ImageButton) findViewById(R.id.header_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEdit = (EditText) findViewById(R.id.update_nickname_et);
        listView = (ListView) findViewById(R.id.update_nickname_list);
        Button saveButton = (Button) findViewById(R.id.update_nickname_save_btn);

        if (type == 0) {
            nameEdit.setText(getIntent().getStringExtra("type_name"));
            listView.setVisibility(View.GONE);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed, so a name of spaces only counts as empty.
                    String name = nameEdit.getText().toString().trim();
                    if (name.isEmpty()) {
                        ToastUtil.show(PatientUpdateNicknameActivty.this, "请填写姓名");
                    } else {
                        // For a name, the value sent and the text returned are the same.
                        submit(name, name);
                    }
                }
            });
        } else {
            nameEdit.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows follow the order of names, so the position picks the matching id.
                    submit(ids.get(position), names.get(position));
                }
            });
            if (type == 1) {
                presenter.getHospitalList(new MyInfoFragmentLisennerImp(), this);
            } else if (type == 2) {
                presenter.getClassList(new MyInfoFragmentLisennerImp(), this);
            } else {
                presenter.getCallList(new MyInfoFragmentLisennerImp(), this);
            }
        }
    }

    private void submit(String value, String text) {
        resultText = text;
        Bundle bundle = new Bundle();
        // Each update carries only the one key for this type.
        bundle.putString(PARAM_KEYS[type], value);
        presenter.updateDoctorInfo(new MyInfoFragmentLisennerImp(), this, bundle);
    }

    private void showList() {
        // The adapter shows the names list as it stands when the choices arrive.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    public void updateOK(UpdateDoctorEntity entity) {
        ToastUtil.show(this, "修改成功");
        Intent intent = new Intent();
        // The extra key depends on type, and its value is the text remembered in submit.
        intent.putExtra(RESULT_KEYS[type], resultText);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void updateError() {
        // The screen stays open, so the user can save or pick again.
        ToastUtil.show(this, "修改失败");
    }

    public void getHospitalList(HospitalEntity entity) {
        // Appends to ids and names in step, keeping them the same length.
        for (HospitalEntity.HospitalData data : entity.jsondata) {
            ids.add(data.hospitalId);
            names.add(data.hospitalName);
        }
        showList();
    }

    public void getClassList(ClassEntity entity) {
        for (ClassEntity.ClassData data : entity.jsondata) {
            ids.add(data.deptId);
            names.add(data.deptName);
        }
        showList();
    }

    public void getCallList(CallEntity entity) {
        // The title is sent as dictionaryValue, as on the profile completion screen.
        for (CallEntity.CallData data : entity.jsondata) {
            ids.add(data.dictionaryValue);
            names.add(data.dictionaryName);
        }
        showList();
    }
}
