// Stand-in for ShareSDK's ShareSDK entry point: only initSDK, which BaseActivity calls.
// Sharing is handed to the system share sheet (see OnekeyShare), so there is no platform
// configuration or sign-in state to set up here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
