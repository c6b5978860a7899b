/*
 * Sends authenticated POST requests tied to the current engagement through the shared Volley
 * queue. send refuses to run without an engagement ID; otherwise sendRequest obtains a fresh
 * access token when needed, and makeRequest builds the URL, body and headers. Subclasses supply
 * the body either as form fields through appendPostBody or as raw bytes through getPostBody, with
 * getBodyContentType describing it. They may also change the query string, which by default
 * carries the customer ID.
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

public abstract class PostRequest extends NuanChatInstance {
    protected void send(final String LOGGING_CUSTOM_ACTION, final Response.Listener<String> success, final OnErrorListener errorListener) {
        // Without an engagement ID, the error listener, if any, gets an empty Response and nothing
        // is sent; with a null listener the call simply returns.
        if (getNuanInst().getEngagementID() == null) {
            if (errorListener != null)
                errorListener.onErrorResponse(new com.ixnotec.chat.Responses.Response());
        } else {
            sendRequest(LOGGING_CUSTOM_ACTION, success, errorListener);
        }
    }

    /**
     * Unlike send, this does not check the engagement ID. If the token is missing or expired, the
     * request goes out only after authorizeApplication succeeds, and an authorization failure goes
     * to errorListener.
     */
    protected void sendRequest(final String url, final Response.Listener<String> success, final OnErrorListener errorListener){
        if (getNuanInst().getAccessToken() == null || getNuanInst().getTokenService().hasTokenExpired()) {
            getNuanInst().authorizeApplication(new OnSuccessListener<com.ixnotec.chat.Responses.Response>() {
                @Override
                public void onResponse(com.ixnotec.chat.Responses.Response response) {
                    makeRequest(url, success, errorListener);
                }
            }, errorListener);

        } else {
            makeRequest(url, success, errorListener);
        }
    }

    private void makeRequest(String LOGGING_CUSTOM_ACTION, Response.Listener<String> success, final OnErrorListener errorListener) {
        // The URL is parsed as given, with no API base put in front, so callers pass an absolute
        // URL.
        Uri.Builder query = Uri.parse(LOGGING_CUSTOM_ACTION).buildUpon();
        appendQueryParam(query);

        final Request<String> chatRequest = new StringRequest(Request.Method.POST, query.toString(), success, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ErrorUtil.fireErrorListener(error, errorListener);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                final Map<String, String> params = new HashMap<>();
                appendPostBody(params);
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Non-null raw bytes replace the form body. Otherwise the inherited getBody
                // form-encodes the map built by getParams, so appendPostBody only matters when
                // getPostBody returns null.
                final byte[] body = getPostBody();
                if (body == null) {
                    return super.getBody();
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + getNuanInst().getAccessToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return PostRequest.this.getBodyContentType();
            }
        };

        chatRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        chatRequest.setTag("CHAT_TAG");
        getNuanInst().getRequestQueue().add(chatRequest);
    }

    protected void appendQueryParam(Uri.Builder queryParams) {
        queryParams.appendQueryParameter("customerID", getNuanInst().getCustomerID());
    }

    protected abstract void appendPostBody(Map<String, String> bodyParams);

    protected byte[] getPostBody() {
        return null;
    }

    protected String getBodyContentType(){
        return  "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
