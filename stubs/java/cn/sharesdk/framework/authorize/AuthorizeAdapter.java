// Stand-in for ShareSDK's AuthorizeAdapter, the hook for the sign-in page that the app's
// ShareSdkAdapter extends. No sign-in page exists without the SDK, so onCreate has nothing to
// prepare and there is no logo to hide.
package cn.sharesdk.framework.authorize;

public class AuthorizeAdapter {
    public void onCreate() {
    }

    public void hideShareSDKLogo() {
    }
}
