package com.torvorix.aier.app.doctor.util;

import android.content.Context;

/**
 * Plain string settings of the signed-in doctor (user name, avatar, hospital and so on), kept in
 * one preferences file that logout empties.
 */
public class SharedPreferencesUtils {

    static final String FILE_NAME = "doctor_settings";

    public static String getString(String key, Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(String key, String value, Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
