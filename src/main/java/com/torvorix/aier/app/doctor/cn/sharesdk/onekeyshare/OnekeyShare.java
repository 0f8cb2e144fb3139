// Stand-in for ShareSDK's OnekeyShare: sharing to social platforms needs their sign-in service,
// so show() hands the title, text and link to Android's own share sheet instead.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String title, titleUrl, text, imageUrl, url, comment, site, siteUrl;

	/** Sign-in is never used by the share sheet, so there is no single sign-on to turn off. */
	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) { this.title = title; }
	public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
	public void setText(String text) { this.text = text; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public void setUrl(String url) { this.url = url; }
	public void setComment(String comment) { this.comment = comment; }
	public void setSite(String site) { this.site = site; }
	public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

	/**
	 * Sends the text followed by the link (url, else titleUrl, else siteUrl) as plain text, with
	 * the title as subject and chooser heading. The image, comment and site name have no place in
	 * a plain-text share.
	 */
	public void show(Context context) {
		String link = url != null ? url : titleUrl != null ? titleUrl : siteUrl;
		String body = text == null ? link : link == null ? text : text + "\n" + link;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
