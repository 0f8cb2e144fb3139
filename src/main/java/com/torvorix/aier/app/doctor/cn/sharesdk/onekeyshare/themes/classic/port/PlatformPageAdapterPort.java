// Stand-in for ShareSDK onekeyshare's PlatformPageAdapterPort: the adapter PlatformPagePort's
// newAdapter creates. The page is never shown, so the page and cells are not kept.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.port;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageAdapterPort extends PlatformPageAdapter {
	public PlatformPageAdapterPort(PlatformPagePort page, ArrayList<Object> cells) {
	}
}
