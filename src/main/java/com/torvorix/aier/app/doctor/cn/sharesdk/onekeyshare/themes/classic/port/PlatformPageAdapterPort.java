// Stand-in for ShareSDK onekeyshare's PlatformPageAdapterPort: the portrait cell adapter that
// PlatformPagePort creates.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.port;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageAdapterPort extends PlatformPageAdapter {
	public PlatformPageAdapterPort(PlatformPagePort page, ArrayList<Object> cells) {
		super(page, cells);
	}
}
