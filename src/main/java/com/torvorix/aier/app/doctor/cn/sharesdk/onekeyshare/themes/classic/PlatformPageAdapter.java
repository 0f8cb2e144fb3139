// Stand-in for ShareSDK onekeyshare's classic PlatformPageAdapter: the type that the pages'
// newAdapter returns.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic;

public class PlatformPageAdapter {
}
