/*
 * Writes error-level messages to Android's log under the fixed tag "doctor".
 */
package com.torvorix.aier.app.doctor.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "doctor";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
