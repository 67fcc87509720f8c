/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the page screen. It
 * shows extra "url" in a WebView, from the app's assets when extra "fileFromAssets" is true, under
 * extra "title".
 */
package com.syrezo.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class SettingWebView extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		String url = getIntent().getStringExtra("url");
		if (getIntent().getBooleanExtra("fileFromAssets", false)) {
			url = "file:///android_asset/" + url;
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(url);
	}
}
