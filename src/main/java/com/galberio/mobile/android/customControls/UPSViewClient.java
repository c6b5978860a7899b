package com.galberio.mobile.android.customControls;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.quote.QuoteView;
import com.galberio.mobile.android.ship.ShipView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.AppValues;

/**
 * WebViewClient implementation for the UPS Apps. This is used by views like
 * Ship and Quote.
 * 
 */
public class UPSViewClient extends WebViewClient {

	// Activity context
	AppBase appContext = null;

	// Application shared data
	UPSMobileApplicationData sharedAppData = null;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param sharedData
	 */
	public UPSViewClient(AppBase context, UPSMobileApplicationData sharedData) {
		appContext = context;
		sharedAppData = sharedData;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		// Call activity handler
		appContext.onPageStartLoading();

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, final String url) {

		// Check if this is a link that begins with "tel:"
		if (url.startsWith("tel:")) {

			// Launch the Dialer Activity with this Phone Number
			Intent callintent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			appContext.startActivity(callintent);

		} else if (url.startsWith("geo:0,0?q=")) {

			// Launch the map application
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			appContext.startActivity(intent);

		} else if (url.startsWith("mailto:")) {// email

			Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			appContext.startActivity(i);

		} else {

			webView.loadUrl(url);

		}

		// Always true: the WebView never loads the URL itself; other schemes are reloaded
		// explicitly through loadUrl.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		// Call activity handler
		appContext.onPageFinishLoading();

		// If this is Ship View, check for the Ship Back URL cookie to set the
		// value.
		if (sharedAppData != null && sharedAppData.getCookieManager() != null) {

			// Reads the cookies for the URL that just finished loading, so the back URL reflects
			// that page only.
			String cookies = sharedAppData.getCookieManager().getCookie(url);

			// Clear the associated static value
			if (appContext instanceof ShipView) {

				// Reset before reading, so a page without the cookie leaves the static back URL
				// empty instead of carrying over a previous page's value.
				AppValues.shipBackURL = "";
				if (cookies != null) {

					String cookieValue = getCookieValue(
							cookies,
							appContext
									.getString(R.string.ship_back_cookie_name));

					// Set to the cookie value, if available
					if (cookieValue != null && cookieValue.length() > 0) {
						AppValues.shipBackURL = cookieValue;
					}
				}

			}

			else if (appContext instanceof QuoteView) {

				// Both statics are reset each time; quoteBackURLSpecified becomes true only when
				// the cookie name is found, even if its value is empty.
				AppValues.quoteBackURL = "";
				AppValues.quoteBackURLSpecified = false;
				if (cookies != null) {

					String cookieValue = getCookieValue(
							cookies,
							appContext
									.getString(R.string.quote_back_cookie_name));
					if (cookieValue != null) {

						// Set to the cookie value, if available
						if (cookieValue.length() > 0) {
							AppValues.quoteBackURL = cookieValue;
						}

						AppValues.quoteBackURLSpecified = true;
					}
				}
			}
		}

		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {

		// Turn off the progress bar
		appContext.setProgressBarIndeterminateVisibility(false);
	}

	/**
	 * Returns the Value of a Cookie from a Cookie String.
	 * 
	 * @param aCookieString
	 * @param aCookieName
	 * @return the cookie value, or null if the cookie is not found
	 */
	private String getCookieValue(String aCookieString, String aCookieName) {
		String value = null;

		// Matches the name only where it forms a whole cookie name at the start of a cookie.
		int idxStart = aCookieString.indexOf(aCookieName);
		while (idxStart >= 0 && !isCookieNameAt(aCookieString, aCookieName, idxStart)) {
			idxStart = aCookieString.indexOf(aCookieName, idxStart + 1);
		}
		if (idxStart >= 0) {
			String aSubString = aCookieString.substring(idxStart);
			// If no "=" follows, idxEqual is -1 and the value runs from the start of the matched
			// name, e.g. "abc;x" gives "abc".
			int idxEqual = aSubString.indexOf("=");
			int idxEnd = aSubString.indexOf(";", idxEqual + 1);
			// The last cookie in the string has no trailing ";", so the value runs to the end.
			if (idxEnd < 0) {
				idxEnd = aSubString.length();
			}
			value = aSubString.substring(idxEqual + 1, idxEnd);
		}

		return value;
	}

	/**
	 * Tells whether the name at the given index is a whole cookie name.
	 */
	private static boolean isCookieNameAt(String aCookieString, String aCookieName, int idx) {
		int segStart = aCookieString.lastIndexOf(';', idx - 1) + 1;
		if (aCookieString.substring(segStart, idx).trim().length() != 0) {
			return false;
		}
		int end = idx + aCookieName.length();
		if (end == aCookieString.length()) {
			return true;
		}
		char next = aCookieString.charAt(end);
		return next == '=' || next == ';' || Character.isWhitespace(next);
	}
}
