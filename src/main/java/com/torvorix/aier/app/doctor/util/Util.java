package com.torvorix.aier.app.doctor.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Shared helpers: request signing, the stored login profile and flags, dialogs, the month picker,
 * month labels and keys, file paths, network state and analytics.
 */
public class Util {

    /**
     * The login profile and the first-login flag; logout empties this file.
     */
    private static final String LOGIN_FILE = "doctor_login";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_FIRST_LOGIN = "isFirstLogin";
    /**
     * Kept apart from the login file, so the guide is not shown again after a logout.
     */
    private static final String WELCOME_FILE = "doctor_welcome";
    private static final String KEY_FIRST_WELCOME = "isFirstWelcom";

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * verType of a forced update, whose dialog cannot be cancelled.
     */
    private static final int VER_TYPE_FORCED = 1;

    /**
     * Cleared at logout.
     */
    public static LoginInfoEntity body;

    // ---------------------------------------------------------------- request signing

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Sign for appkey 200002 (doctor API).
     */
    public static String getSign(String timestamp) {
        return sign("200002", timestamp, "doctor-side-secret");
    }

    /**
     * Sign for appkey 200001 (member API).
     */
    public static String getMemberSign(String timestamp) {
        return sign("200001", timestamp, "member-side-secret");
    }

    /**
     * Lowercase hex MD5 of appkey + timestamp + secret, in UTF-8.
     */
    private static String sign(String appkey, String timestamp, String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appkey + timestamp + secret).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- login profile and flags

    private static SharedPreferences loginStore(Context context) {
        return context.getSharedPreferences(LOGIN_FILE, Context.MODE_PRIVATE);
    }

    public static void baoCunGeRenDeXInXiXiangQing(LoginInfoEntity entity, Context context) {
        loginStore(context).edit().putString(KEY_PROFILE, new Gson().toJson(entity)).apply();
    }

    /**
     * Same store as baoCunGeRenDeXInXiXiangQing.
     */
    public static void baoCunGeRenDeXInXiXiangQing1(LoginInfoEntity entity, Context context) {
        baoCunGeRenDeXInXiXiangQing(entity, context);
    }

    /**
     * The saved profile, or null when none is saved.
     */
    public static LoginInfoEntity huoQuGeRenDeXInXiXiangQing(Context context) {
        String json = loginStore(context).getString(KEY_PROFILE, null);
        return json == null ? null : new Gson().fromJson(json, LoginInfoEntity.class);
    }

    /**
     * The doctorId of the saved profile, or null.
     */
    public static String getUserId(Context context) {
        LoginInfoEntity entity = huoQuGeRenDeXInXiXiangQing(context);
        return entity == null || entity.jsondata == null ? null : entity.jsondata.doctorId;
    }

    public static String getUserName(Context context) {
        return SharedPreferencesUtils.getString("username", context);
    }

    /**
     * true means nobody is logged in. Every caller passes null or "" for the two strings, which
     * are not kept.
     */
    public static void setFirstLogin(boolean isFirst, Context context, String userId, String userName) {
        loginStore(context).edit().putBoolean(KEY_FIRST_LOGIN, isFirst).apply();
    }

    public static boolean isFirstLogin(Context context) {
        return loginStore(context).getBoolean(KEY_FIRST_LOGIN, true);
    }

    public static void setFirstWelcom(Context context, boolean isFirst) {
        context.getSharedPreferences(WELCOME_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_FIRST_WELCOME, isFirst).apply();
    }

    public static boolean isFirstWelcom(Context context) {
        return context.getSharedPreferences(WELCOME_FILE, Context.MODE_PRIVATE)
                .getBoolean(KEY_FIRST_WELCOME, true);
    }

    /**
     * Empties the SharedPreferencesUtils settings (user name, avatar, hospital...).
     */
    public static void deleteSharePreferencesFile(Context context) {
        context.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Empties the login profile and the first-login flag.
     */
    public static void deleteLoginSharePreferencesFile(Context context) {
        loginStore(context).edit().clear().commit();
    }

    /**
     * Deletes the avatar downloaded at login.
     */
    public static void deleteDoctorInfoFiles(Context context) {
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/doctor_avater.png").delete();
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * Shows a loading dialog and returns it; the caller dismisses it.
     */
    public static Dialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a confirm dialog. The OK button runs onOk and leaves closing to it; 取消 closes.
     */
    public static Dialog showMyDialog(Context context, String message, View.OnClickListener onOk) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onOk);
        return dialog;
    }

    /**
     * For a forced update the dialog of showMyDialog can be neither cancelled nor closed with 取消.
     */
    public void jinZhiQuXiaoTanKuang(Dialog dialog, int verType) {
        if (verType == VER_TYPE_FORCED) {
            dialog.setCancelable(false);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the month picker under anchor: the twelve months of this year as labels like
     * "2024年3月". Returns "listview" (ListView), "list" (ArrayList of labels) and "pop"
     * (PopupWindow); the caller handles the pick and dismisses.
     */
    public Map<String, Object> showPopuwindows(Context context, View anchor) {
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.baitian_painiao_listdate_item, null);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(year + "年" + i + "月");
        }
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.riqi_xuanze_item, list));
        PopupWindow pop = new PopupWindow();
        pop.setContentView(listView);
        // Raw pixel size and offsets, as in the day-urination page's own picker.
        pop.setHeight(300);
        pop.setWidth(280);
        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gerendanganbeijingtu));
        pop.showAsDropDown(anchor, -20, 20);
        Map<String, Object> map = new HashMap<>();
        map.put("listview", listView);
        map.put("list", list);
        map.put("pop", pop);
        return map;
    }

    // ---------------------------------------------------------------- months

    private static String twoDigits(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    /**
     * This month as a request key, "yyyy-MM".
     */
    public String getNowYearMonth() {
        String[] now = getNianYueShuZu();
        return now[0] + "-" + now[1];
    }

    /**
     * This month as a label, "yyyy年M月".
     */
    public String getNowYearMonthLabel() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * This month as {year, zero-padded month}.
     */
    public String[] getNianYueShuZu() {
        Calendar calendar = Calendar.getInstance();
        return new String[]{String.valueOf(calendar.get(Calendar.YEAR)), twoDigits(calendar.get(Calendar.MONTH) + 1)};
    }

    /**
     * A label "yyyy年M月" as the request key "yyyy-MM".
     */
    public String getGuDingRiQiGeShi(String label) {
        String[] date = getGuDingRiQiShuZu(label);
        return date[0] + "-" + date[1];
    }

    /**
     * A label "yyyy年M月" as {year, zero-padded month}.
     */
    public String[] getGuDingRiQiShuZu(String label) {
        int nian = label.indexOf("年");
        String month = label.substring(nian + 1, label.indexOf("月"));
        return new String[]{label.substring(0, nian), twoDigits(Integer.parseInt(month))};
    }

    /**
     * Days in the month; month is 1-based.
     */
    public int getMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---------------------------------------------------------------- checks and files

    public boolean matchingPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks for the storage permissions when they are not granted yet.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * A picked Uri as a readable file path: the path of a file Uri, the MediaStore data column of
     * a content Uri, or else a copy of the content in the app's cache. null when unreadable.
     */
    public String getPath(Context context, Uri uri) {
        return getRealPathFromURI(uri, context);
    }

    public static String getRealPathFromURI(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = "picked_" + System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    name = new File(cursor.getString(display)).getName();
                }
            }
        } catch (Exception ignored) {
            // Falls through to the copy below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(context.getCacheDir(), name);
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- app version and analytics

    /**
     * This app's package info, or null if it cannot be read.
     */
    public PackageInfo getLocalApkInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Downloads the new version with the system DownloadManager; its notification opens the APK
     * when done.
     */
    public void startDownloadApk(Context context, String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "doctor.apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    /**
     * Counts an analytics event.
     */
    public void setShiJianCiShu(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Counts an analytics event labelled with the article or banner title.
     */
    public void setWenZhangTongJi(Context context, String eventId, String title) {
        MobclickAgent.onEvent(context, eventId, title);
    }
}
