/*
 * Collects static helpers: email and URL checks, device naming, keyboard and WebView setup, and
 * builders for survey URLs, data-pass calls and variable objects. Several helpers read shared
 * settings from the NuanMessaging singleton, such as site and group IDs, white-listed domains,
 * string overrides and extra variables, so their results depend on its current state.
 */
package com.ixnotec.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.components.NuanceMessagingFragment;
import com.ixnotec.chat.persistence.ChatData;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

	public static boolean validateEmailAddress(String email) {
		if (email == null) {
			return false;
		}
		String EMAIL_REGEX = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		Pattern pattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
		return pattern.matcher(email).matches();
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		model = model.replace(" ", "_");
		// Spaces in the model become underscores before the case-sensitive prefix test;
		// manufacturer acme with model X 100 gives Acme_X_100.
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else  {
			return capitalize(manufacturer) + "_" + model;
		}
	}


	/**
	 * Expects a non-empty string, since charAt(0) throws on an empty one.
	 */
	private static String capitalize(String s) {
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	public static void hideKeyboard(final View contentView, Context context) {
		if (contentView != null) {
			contentView.clearFocus();
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (contentView != null) {
			imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
		}
	}


	public static void showInputKeyboard(final View currentField, final Context context) {
		InputMethodManager inputMgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if ( currentField != null) {
			// The view must be an EditText or the cast throws; the work is posted to the view's
			// queue so focus is requested before the soft input is shown.
			final EditText editText = (EditText) currentField;
			editText.post(new Runnable() {
				@Override
				public void run() {
					// request focus first
					editText.requestFocusFromTouch();
					// now show the IME
					InputMethodManager lManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
					lManager.showSoftInput(editText, 0);
				}
			});
		}
	}
	
	/**
	 * Returns text without paddings, added while transforming html.
	 */
	public static CharSequence removeHtmlBottomPadding(@Nullable CharSequence text) {
		if (text == null) {
			return null;
		}
		// Only trailing newline characters are dropped: Hi\n\n becomes Hi, and text made of
		// newlines alone becomes empty.
		while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
			text = text.subSequence(0, text.length() - 1);
		}
		return text;
	}

	public static int convertpxtodp(int px, Context context) {
		Resources r = context.getResources();
		// The value is treated as dp and converted to pixels, then truncated: 10 at density 2.0
		// gives 20, and 3 at density 1.5 gives 4.
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,px , r.getDisplayMetrics());
	}

	public static String getPushFormUrl(String response) {
		int position = response.indexOf("data-automaton-id=\"");
		String surveyID;
		if(position != -1) {
			// 19 is the length of the data-automaton-id=" marker, so the ID starts right after its
			// quote and ends at the next quote; the survey URL is built without a data-pass token.
			int startIndex = position + 19;
			int endIndex = response.indexOf("\"", startIndex);
			surveyID = response.substring(startIndex, endIndex);
			return constructPFURL(surveyID, null);
		}

		return null;

	}

	public static String constructPFURL(String surveyID, String token ) {
		String agentGroupId = NuanMessaging.getInstance().getGroupID();
		String businessUnitID = NuanMessaging.getInstance().getBusinessUnitID();
		// Returns null when the survey, agent group or business unit ID is missing; the other
		// values are appended without URL encoding, and datapass is added only for a non-null
		// token.
		if (surveyID == null || agentGroupId == null || businessUnitID == null) {
			return null;
		}
		StringBuilder url = new StringBuilder(NuanMessaging.getInstance().getTagServerURL());
		url.append("/tagserver/surveys/launchNativePostChatSurvey?");
		url.append("siteID=").append(NuanMessaging.getInstance().getSiteID());
		url.append("&").append("surveyID=").append(
				surveyID);
		url.append("&").append("businessUnitID=").append(businessUnitID);
		url.append("&").append("agentGroupID=").append(agentGroupId);
		url.append("&").append("engagementID=").append(
				NuanMessaging.getInstance().getEngagementID());
		url.append("&").append("customerID=").append(
		       NuanMessaging.getInstance().getCustomerID());
		if (token != null) {
			url.append("&").append("datapass=").append(token);
		}
		return url.toString();
	}

	public static void popChildFromNuanceFragment(FragmentActivity activity) {
		if (activity != null) {
			// The fragment under the messaging fragment's tag must implement FragmentPopedListener
			// or the cast throws; a null activity or a missing fragment makes this a no-op.
			FragmentPopedListener fragmentPopedListener = (FragmentPopedListener) activity.getSupportFragmentManager()
					.findFragmentByTag(NuanceMessagingFragment.TAG);
			if (fragmentPopedListener != null) {
				fragmentPopedListener.fragmentDetached();
			}
		}
	}

	public static void initWebView(WebView webView) {
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.setVisibility(View.VISIBLE);
	    webView.setWebViewClient(new WebViewClient(){
	    	@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	public static JSONObject getNinaVars() throws JSONException {
		NuanMessaging nuanMessaging = NuanMessaging.getInstance();
		JSONObject ninaVars = new JSONObject();
		ninaVars.put("EngagementID", (nuanMessaging.getEngagementID() != null) ? nuanMessaging.getEngagementID() : "");
		ninaVars.put("CustomerID", (nuanMessaging.getCustomerID() != null) ? nuanMessaging.getCustomerID() : "");
		ninaVars.put("DeviceType", "Android_" + Build.VERSION.RELEASE + " " +
				Util.getDeviceName());
		// Defaults go in first, then map entries, then the JSON object's entries, so a later
		// source replaces an earlier key; a CustomerID in the map overrides the default one.
		if (nuanMessaging.getNinaVars() != null && nuanMessaging.getNinaVars().size() > 0) {
			for (Map.Entry<String, String> entry : nuanMessaging.getNinaVars().entrySet()) {
				ninaVars.put(entry.getKey(), entry.getValue());
			}
		}
		if(nuanMessaging.getNinaVarsObject()!=null){
			Iterator<String> iterator = nuanMessaging.getNinaVarsObject().keys();
			while(iterator.hasNext()){
				String currentKey = iterator.next();
				Object value = nuanMessaging.getNinaVarsObject().get(currentKey);
				try {
					ninaVars.put(currentKey,value);
				}
				catch (JSONException e){

				}
			}
		}
		return ninaVars;
	}

	public static boolean isValidUrl (String url) {
		try {
			new URL(url).toURI();
			return true;
		}
		catch (Exception e ) {
			return false;
		}
	}

	public static boolean isSanitizedUrl(String url) {
		try {
			return !isWhiteListedHost(new URL(null, url, new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL url) throws IOException {
					return null;
				}
			}).getHost());
		} catch (MalformedURLException | ActivityNotFoundException e) {
			return false;
		}
	}

	private static boolean isWhiteListedHost(String host) {
		if (NuanMessaging.getInstance().getWhiteListDomains() != null &&
				!NuanMessaging.getInstance().getWhiteListDomains().contains(host))
			return true;
		return false;
	}

	public static void sendDataPassFromWV(final Iterator<String> keys, final JSONObject jsonObject)
			throws JSONException {
		final DataPassAPI.DataPassProps builder = DataPassAPI.builder();
		// The iterator is consumed; each key must exist in jsonObject, and its value is added as
		// its String.valueOf text.
		while( keys.hasNext() ) {
			final String key = keys.next();
			builder.add(key, String.valueOf(jsonObject.get(key)));
		}
		// When ChatData.isIsVA() is true, the customer ID from NuanMessaging is added after the
		// JSON keys.
		if (ChatData.isIsVA()) {
			builder.add("customerID", NuanMessaging.getInstance().getCustomerID());
		}
		((DataPassAPI.DataPassBuilder) builder).build().sendDataPassToAgent();
	}	

	public static String getStringResource(Context context, String key, int stringId) {
		return getStringResource(context, key, stringId, "");
	}

	public static String getStringResource(Context context, String key, int stringId, String stringValue) {
		// Lookup order is the NuanMessaging override for key, then the Android string resource
		// when stringValue is empty, then stringValue itself; the three-argument form passes an
		// empty string, so it never reaches the last step.
		if (NuanMessaging.getInstance().getResources() != null && NuanMessaging.getInstance().getResources().containsKey(key)) {
			return (String) NuanMessaging.getInstance().getResources().get(key);
		} else if (stringValue.isEmpty()) {
			return context.getResources().getString(stringId);	
		}
		return stringValue;
	}

	public static String extractMessageValue(String message){
		// The lazy group takes text from the first > up to the next </div>; with no match the
		// whole message is used, and only its first space-separated word is returned, so <div
		// class="f">report final.pdf</div> gives report.
		String pattern = ">(.*?)</div>";
		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(message);

		String fileName = message;
		if (m.find( )) {
			fileName = m.group(1);
		}
		return getFirstWord(fileName);
	}

	private static String getFirstWord(String fileName) {
		if (fileName != null && fileName.contains(" ")) {
			return fileName.substring(0,fileName.indexOf(" "));
		}
		return fileName;
	}
}
