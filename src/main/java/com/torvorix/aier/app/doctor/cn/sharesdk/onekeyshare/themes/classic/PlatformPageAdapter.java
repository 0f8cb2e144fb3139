// Stand-in for ShareSDK onekeyshare's classic PlatformPageAdapter: holds the page and its cells.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic;

import java.util.ArrayList;

public class PlatformPageAdapter {
	protected final PlatformPage page;
	protected final ArrayList<Object> cells;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
		this.page = page;
		this.cells = cells;
	}
}
