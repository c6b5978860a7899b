/*
 * A WebView that loads a URL only after a background HTTP GET to that URL returns status 200. It
 * hands every link navigation to an external activity instead of loading it in place. Through a
 * WebViewListener it reports finished pages, load errors, a 15-second load timeout and scrolling
 * to the bottom. The static scale is shared by all instances: PageClient.onScaleChanged writes it
 * and onScrollChanged reads it to turn content height into pixels. Callbacks from PageClient and
 * onScrollChanged are skipped while no listener is set.
 */
package com.galberio.mobile.android.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.R;

public class UPSWebView extends WebView {

	/**
	 * Shared by every instance and overwritten by each constructor and by every scale change, so
	 * the last writer wins.
	 */
	private static float scale = 0f;
	private Context context;
	private WebViewListener listener;
	private PageClient pageClient = null;
	/**
	 * Set by onConfigurationChanged and cleared by the next onScrollChanged, which then skips its
	 * bottom check once.
	 */
	private boolean configChanging = false;
	private boolean pageLoaded = false;
	
	public UPSWebView(Context context) {
		super(context);
		this.context = context;
		if (pageClient == null) {
			pageClient = new PageClient();
			this.setWebViewClient(pageClient);
		}
		// Seeds the shared scale from this view's current zoom so the bottom check works before
		// any scale change is reported.
		scale = this.getScale();
		setFocusableInTouchMode(true);
		setFocusable(true);
	}

	public UPSWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (pageClient == null) {
			pageClient = new PageClient();
			this.setWebViewClient(pageClient);
		}
		scale = this.getScale();
		setFocusableInTouchMode(true);
		setFocusable(true);
	}

	public interface WebViewListener {
		void onScrolledToBottom();
		void onPageFinished2(UPSWebView wv);
		void onPageError(String errDesc);
	}

	public void setOnWebViewListener(WebViewListener listener) {
		this.listener = listener;
	}
	
	@Override
    protected void onConfigurationChanged(Configuration newConfig) {
		configChanging = true;
        super.onConfigurationChanged(newConfig);
    }
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt){
		
		// the scroll caused by a configuration change is ignored once
		if (configChanging) {
			configChanging = false;
			return;
		}
		
		// Content height is in CSS pixels, so multiplying by scale gives screen pixels. With
		// height 1000, scale 1.5, view height 800 and t 698, the result is 1500 - 1498 = 2, which
		// is at most 2 and fires onScrolledToBottom.
		if((float) (this .getContentHeight() * scale - (this .getHeight() + t)) <= 2) {
        	if(listener != null) {
				listener.onScrolledToBottom();
			}
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * This extension of WebViewClient provides
	 * a callback when a page has finished loading
	 */
	class PageClient extends WebViewClient {
		
		/**
		 * Cleared by onPageFinished and read by the timeout runnable posted in onPageStarted.
		 */
		boolean pageLoading = true;
		
		private PageClient() {
		}
		
		@Override
		public void onScaleChanged(WebView view, float oldScale, float newScale) {
			UPSWebView.scale = newScale;
			super.onScaleChanged(view, oldScale, newScale);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// The error is reported only when a listener has been set.
			if (listener != null) {
				listener.onPageError(description);
			}
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			UPSWebView.this.setPageLoaded(false);
			// reports an error if the page has not finished loading after 15 seconds
			postDelayed(new Runnable() {
				public void run() {
					if(pageLoading && listener != null) {
						listener.onPageError(getResources().getString(
								R.string.SYSTEM_UNAVAILABLE));
					}
				}
			}, 15000);
			super.onPageStarted(view, url, favicon);
		}

		@Override 
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation opens in whatever activity handles ACTION_VIEW for the URL.
			// Returning true keeps the WebView from loading it itself, so if no activity is found
			// the exception is printed and nothing loads.
			Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			UPSWebView.this.setPageLoaded(true);
			if(listener != null)
				listener.onPageFinished2(UPSWebView.this);
			super.onPageFinished(view, url);
		}
	}
	
	public void setPageLoaded(boolean paramVal) {
		pageLoaded = paramVal;
	}

	public boolean isPageLoaded() {
		return pageLoaded;
	}
	
	interface UrlCheckCallback {
		public void onResult(boolean reachable);
	}
	/**
	 * doInBackground runs the blocking check off the UI thread, and onPostExecute hands the result
	 * to the callback on the UI thread.
	 */
	class ReachabilityTask extends AsyncTask<Void, Void, Void> {
		String url = "";
		UrlCheckCallback callback;
		boolean reachable = false;

		public ReachabilityTask(UrlCheckCallback callback, String url) {
			this.callback = callback;
			this.url = url;
		}

		@Override
		protected Void doInBackground(Void... params) {
			reachable = UPSWebView.this.isUrlReachable(url);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (callback != null) {
				callback.onResult(reachable);
			}
			super.onPostExecute(result);
		}
	}
	
	@Override
	public void loadUrl(final String url) {
		// UPSWebView.super.loadUrl calls the WebView method directly, so loading a reachable URL
		// does not re-enter this override. An unreachable URL is reported through onPageError
		// instead of being loaded.
		ReachabilityTask task = new ReachabilityTask(new UrlCheckCallback() {
			@Override
			public void onResult(boolean reachable) {
				try {
					if(reachable) {
						UPSWebView.super.loadUrl(url);
					} else {
						listener.onPageError(UPSWebView.this.getResources().getString(R.string.SYSTEM_UNAVAILABLE));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, url);
		task.execute();
	}

	/**
	 * Only status 200 counts as reachable; any other status or any of the caught exceptions gives
	 * false. The finally block shuts down the connection manager on every path.
	 */
	private boolean isUrlReachable(String url) {
		boolean reachable = false;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpGet getRequest = new HttpGet(url);
			HttpResponse response = httpClient.execute(getRequest);
			StatusLine statusLine = response.getStatusLine();
			int code = statusLine.getStatusCode();
			if (code == HttpStatus.SC_OK) {
				reachable = true;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return reachable;
	}
}
