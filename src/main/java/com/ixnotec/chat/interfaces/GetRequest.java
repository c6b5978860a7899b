/*
 * Sends authenticated GET requests through the shared Volley queue of the NuanMessaging singleton.
 * get puts the API base URL in front of the path, while profileRequest takes an absolute URL. Both
 * let the subclass add query parameters through appendQueryParam. Then sendRequest refreshes the
 * access token when it is missing or expired, before makeRequest builds and enqueues the request.
 * Responses go straight to the caller's Volley listener, while failures pass through ErrorUtil to
 * the OnErrorListener.
 */
package com.ixnotec.chat.interfaces;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.ErrorUtil;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

public abstract class GetRequest extends NuanChatInstance {


	protected void get(String url, Response.Listener<String> success, OnErrorListener errorListener) {

		Uri.Builder uri = Uri.parse(getNuanInst().getApiURL() + url).buildUpon();
		appendQueryParam(uri);
		sendRequest(uri,success,errorListener);


	}

	protected void profileRequest(String url, Response.Listener<String> success, OnErrorListener errorListener) {
		Uri.Builder uri = Uri.parse(url).buildUpon();
		appendQueryParam(uri);
		sendRequest(uri, success, errorListener);
	}

	/**
	 * When authorization is needed, the GET is only sent from the authorization success callback.
	 * An authorization failure goes to errorListener, and no request is made.
	 */
	private void sendRequest(final Uri.Builder uri, final Response.Listener<String> success, final OnErrorListener errorListener) {
		if(getNuanInst().getAccessToken() == null || getNuanInst().getTokenService().hasTokenExpired()){
			getNuanInst().authorizeApplication(new OnSuccessListener<com.ixnotec.chat.Responses.Response>() {
				@Override
				public void onResponse(com.ixnotec.chat.Responses.Response response) {
					makeRequest(uri, success, errorListener);
				}
			},errorListener);
		}else{
			makeRequest(uri, success, errorListener);
		}


	}

	private void makeRequest(final Uri.Builder uri, final Response.Listener<String> success, final OnErrorListener errorListener) {
		final StringRequest request = new StringRequest(Request.Method.GET, uri.toString(), success, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ErrorUtil.fireErrorListener(error, errorListener);
			}
		}) {

			// The token is read when Volley asks for headers, so a token refreshed just before
			// sending is the one used.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				final Map<String, String> headers = new HashMap<String, String>();
				headers.put("Authorization", "Bearer " + getNuanInst().getAccessToken());
				return headers;
			}
		};
		// Zero retries, so a failure is reported once and not resent.
		request.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		setRequestTag(request);
		getNuanInst().getRequestQueue().add(request);
	}

	protected void setRequestTag(StringRequest request) {
		request.setTag("CHAT_TAG");
	}

	protected abstract void appendQueryParam(Uri.Builder queryParams);
}
