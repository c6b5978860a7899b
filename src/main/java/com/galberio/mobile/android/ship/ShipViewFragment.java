/*
 * Shows the ship web page inside a WebView. Once the view exists it refreshes the login when the
 * last login is more than 30 minutes old, then configures the WebView and posts the ship URL,
 * adding the CSRF token as the body when one is stored. Page progress drives the activity's
 * toolbar spinner. Back presses either let the activity clean up, load a stored back URL once, or
 * close the screen, and broadcasts reload the page or close it when the country is unsupported and
 * nobody is logged in.
 */
package com.galberio.mobile.android.ship;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import org.apache.http.util.EncodingUtils;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.common.LoginResponseObject;
import unnamed.ProgressWebChromeClient;
import com.galberio.mobile.android.customControls.UPSViewClient;

/**
 * Fragment that shows the Ship web page.
 */
public class ShipViewFragment extends UPSFragment 
{
	/**
	 * Replaced on each setupWebView call.
	 */
	private WebView webView = null;
	private ProgressBar progressBar = null;
	/**
	 * Fetched lazily on the first setupWebView call and reused afterwards.
	 */
	private AppPreferences cacheManager = null;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 View view = null;
		 
		 // Above API 13 the layout is inflated with a Holo Light themed context; older devices use
		 // the inflater's own theme.
		 if (Build.VERSION.SDK_INT > 13)	{
			 final Context contextThemeWrapper =
		                new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light);
			 		 
			 view =  inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.web_view, container, false);
		 } else {
			 view =  inflater.inflate(R.layout.web_view, container, false);
		 }
		 		
		 return view;
	}
	
	@Override
	public void onResume() 
	{
		// Registers this fragment as current each time it resumes, before the superclass runs.
		activity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{		
		// cal is now minus 30 minutes; for example at 10:00 cal is 9:30, so a login at 9:20
		// triggers a refresh while one at 9:45 does not.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, -30);		
		
		// Refresh the login first if the last login is older than 30 minutes
		if (AppValues.loggedIn && AppValues.lastLoginTime != null && cal.after(AppValues.lastLoginTime)) 
		{
			// setupWebView waits for the login callback so the page loads after the refresh; it
			// runs whatever the response holds.
			activity.getWebServiceHandler().ensureLoggedIn(new WebServiceHandlerFragment.LoginCallback() 
			{
				@Override
				public void onLoginResult(LoginResponseObject response) 
				{
					setupWebView();
					activity.invalidateOptionsMenu();
				}
			});
		}
		else
			setupWebView();
					
		super.onViewCreated(view, savedInstanceState);
	}
	
	private void setupWebView()
	{
		// Views are looked up from the fragment's root view on each call, replacing both fields.
		webView = (WebView) getView().findViewById(R.id.webview);	
		progressBar = (ProgressBar) getView().findViewById(R.id.pbWebPage);
		
		ProgressWebChromeClient client = new ProgressWebChromeClient();
		webView.setWebChromeClient(client);
		client.setProgressListener(new ProgressWebChromeClient.ProgressListener(){
			@Override
			public void onProgressChanged(int value) {
				// Below 100 shows the toolbar spinner and exactly 100 hides it; any other value
				// changes nothing.
				if(value < 100){
					activity.showToolbarProgress();
				}
				else if(value == 100){
					activity.hideToolbarProgress();
				}
			}
		});

		webView.setWebViewClient(new UPSViewClient(activity, applicationData));
		webView.getSettings().setJavaScriptEnabled(true); 
		if (cacheManager == null)
			cacheManager = AppPreferences.getInstance(activity);			
		// Stores the current time in milliseconds under this key on every page setup.
		cacheManager.putLong("time_cache_last_purged", System.currentTimeMillis());			
					
		webView.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
					
				switch(event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
                    // Focus is requested on press and release so inputs inside the page can take
                    // typing; returning false leaves the touch for the WebView to handle.
                    if(!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;
				}
				
				return false;
			}	
		});	
				
		// The URL is base + version token + ship path + "?" + platform string + "&loc=" + locale.
		loadUrl(applicationData.getBaseUrl() + getString(R.string.request_version_token) + getString(R.string.ship_path) + "?" + AppValues.platformString + "&loc=" + AppValues.localeString);
	}
	
	private void loadUrl(String url) 
	{		
		Log.d("URL", url);
		
		// Without a stored token the page is posted with a null body; otherwise the body is
		// "CSRFToken=" followed by the token.
		if (Utils.isNullOrEmpty(AppValues.csrfToken))
		{			
			webView.postUrl(url, null);
		}
		else
		{
			String postData = "CSRFToken=" + AppValues.csrfToken;			
			webView.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
		}
	}
	
	@Override
	public void onFragmentBack() 
	{
		// When the activity cannot navigate back, a stored back URL is decoded, joined after "/"
		// and followed by "&" and the platform and locale parameters.
		if (activity.canNavigateBack())
			activity.onCleanup();
		else
		{		
			if (!Utils.isNullOrEmpty(AppValues.shipBackURL))
			{
				try 
				{
					loadUrl(applicationData.getBaseUrl() + getString(R.string.request_version_token) + "/"
							+ URLDecoder.decode(AppValues.shipBackURL, "UTF-8") + "&" + AppValues.platformString + "&loc=" + AppValues.localeString);
					// Cleared only after a successful load, so the next back press closes the
					// screen; if decoding throws, the URL stays set.
					AppValues.shipBackURL = "";
				} 
				catch (UnsupportedEncodingException e) 
				{
					e.printStackTrace();
				}				
			}
			else
			{			
				activity.removeLastRecentItem();
				activity.finish();
			}
		}		
	}
	
	@Override
	public void onBroadcastIntent(Intent intent) 
	{
		// Closes only when the locale's country is unsupported and nobody is logged in; otherwise
		// the ship page is reloaded with the usual URL.
		String countryCode = AppValues.getLocale(activity).getCountry();
		
		if (!Utils.isSupportedCountry(activity, countryCode) && !AppValues.loggedIn)
		{
			activity.removeLastRecentItem();
			activity.finish();
		}
		else
		{
			loadUrl(applicationData.getBaseUrl() + getString(R.string.request_version_token) + getString(R.string.ship_path)  + "?" + AppValues.platformString + "&loc=" + AppValues.localeString);
		}
	};
}
