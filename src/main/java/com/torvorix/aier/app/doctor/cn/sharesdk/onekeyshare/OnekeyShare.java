// Stand-in for ShareSDK's OnekeyShare: sharing to social platforms needs their sign-in service,
// so show() hands the title, text and link to Android's own share sheet instead.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String title, text, url;

	/** Sign-in is never used by the share sheet, so there is no single sign-on to turn off. */
	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) { this.title = title; }
	public void setText(String text) { this.text = text; }
	public void setUrl(String url) { this.url = url; }

	/**
	 * A plain-text share has no place for these: the callers pass the same url again as the
	 * title and site links, and the image, comment and site name cannot go in plain text.
	 */
	public void setTitleUrl(String titleUrl) { }
	public void setImageUrl(String imageUrl) { }
	public void setComment(String comment) { }
	public void setSite(String site) { }
	public void setSiteUrl(String siteUrl) { }

	/** Sends the text followed by the url as plain text, with the title as subject and chooser heading. */
	public void show(Context context) {
		String body = text == null ? url : url == null ? text : text + "\n" + url;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(send, title));
	}
}
