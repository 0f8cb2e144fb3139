// Stand-in for ShareSDK onekeyshare's OnekeyShareThemeImpl: only the type that the classic
// platform pages take in their constructors.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare;

public class OnekeyShareThemeImpl {
}
