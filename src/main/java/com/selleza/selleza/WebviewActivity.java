/*
 * Shows either an HTML string passed in the ABOUT_US extra or the web page named by the WEB_DATA
 * extra, below a top bar coloured from the AppColor_c preference. For a page, a blocking progress
 * dialog stays up until the WebViewClient reports the page finished. Links are followed inside the
 * view, except PDFs, which go to an outside viewer.
 */
package com.selleza.selleza;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;

import utility.Utility;

public class WebviewActivity extends AppCompatActivity {

	String url, jsonresponse, jsonresponse_api_call;
	int flag = 0;
	ImageView img_menu_web;
	LinearLayout main_topbar_title_web, lin_main_new_explorer;
	WebView webview_activity;
	ServiceHandler sh;
	AsyncTask<Void, Void, Void> task;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.webview_activity);
		Utility.CONTEXT = WebviewActivity.this;


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// Color.parseColor reads "#E6" plus the stored colour without its '#' as #AARRGGBB, so
			// "#1A73E8" becomes "#E61A73E8": the same colour at alpha 0xE6 (230 of 255). The
			// stored value must be '#' followed by six hex digits, or parseColor throws.
			window.setStatusBarColor(Color.parseColor("#E6"+ApplicationPreferences.getValue("AppColor_c",this)
					.substring(1)));
		}

		bindid();
	}
	private void bindid() {

		main_topbar_title_web = (LinearLayout) findViewById(R.id.main_topbar_title_web);
		img_menu_web = (ImageView) findViewById(R.id.img_menu_web);
		webview_activity = (WebView) findViewById(R.id.webview_activity);

		main_topbar_title_web.setBackgroundColor(Color.parseColor(ApplicationPreferences
				.getValue("AppColor_c", this)));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			img_menu_web.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getTheme()));
		} else {
			img_menu_web.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
		}

		img_menu_web.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		String data="";

		String weburl="";
		try{
			data=getIntent().getExtras().getString("ABOUT_US", "");
		}catch (Exception e) {
			e.printStackTrace();
		}

		try{
			weburl=getIntent().getExtras().getString("WEB_DATA", "");
		}catch (Exception e) {
			e.printStackTrace();
		}

		try {

			sh = new ServiceHandler();
			
			// Inline HTML takes precedence; WEB_DATA is used only when ABOUT_US is missing or
			// empty.
			if(data!=null && !data.equalsIgnoreCase("")){
				webview_activity.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
			}
			else{
				if (weburl.startsWith("http")) {
					url = weburl;
				} else {
					url = "http://" + weburl;
				}
				// The dialog is final so the WebViewClient below can reach it. It cannot be
				// cancelled, so only onPageFinished closes it.
				final ProgressDialog pDialog = new ProgressDialog(this);
				pDialog.setMessage(getString(R.string.plzwait));
				pDialog.setCancelable(false);
				pDialog.show();

				webview_activity.loadUrl(url);
				webview_activity.getSettings().setJavaScriptEnabled(true);
				webview_activity.getSettings().setUseWideViewPort(true);

				webview_activity.setWebViewClient(new WebViewClient() {

					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// The page view cannot show a PDF, so only a viewer gets it.
						if(url.endsWith(".pdf")) {
							Intent browsePdf = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity( browsePdf );
						} else {
							view.loadUrl(url);
						}
						// Returning true stops the WebView from loading the URL itself; non-PDF
						// links are reloaded here so navigation stays inside this view.
						return true;
					}

					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						
						pDialog.dismiss();

					}
				});
			}
	

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}



	/**
	 * Async task class to get json by making HTTP call
	 * */
	private class GetMainData_New_WEB extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Spaces become %20 so the request URL carries no raw spaces. The response is stored
			// in jsonresponse for onPostExecute to parse on the UI thread.
			url = url.replaceAll(" ", "%20");
			jsonresponse = sh.makeServiceCall(url, 1);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				JSONObject jObj = new JSONObject(jsonresponse);


			} catch (Exception e) {
				e.printStackTrace();

			}

		}
	}
	

}
