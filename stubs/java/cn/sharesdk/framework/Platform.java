// Stand-in for ShareSDK's Platform and Platform.ShareParams: types only, named by the app's
// ShareContentCustomizeCallback.
package cn.sharesdk.framework;

public class Platform {
    public static class ShareParams {
    }
}
