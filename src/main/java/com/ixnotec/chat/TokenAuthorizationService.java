package com.ixnotec.chat;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.chat.interfaces.NuanChatInstance;
import com.ixnotec.logger.NLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single helper class responsible for calling the chat auth server to generate an OAuth access token
 */
public class TokenAuthorizationService extends NuanChatInstance {
    /** Path of the token endpoint on the auth server **/
    private final String AUTH_URL = "/oauth-server/oauth/token";
    /** access token retrieved from authenticating with the chat servers **/
    private String accessToken;
    /** API client required for authenticating with the chat servers **/
    private String clientID;
    /** API secret required for authenticating with the chat servers **/
    private String clientSecret;
    /** Token expires in_seconds **/
    private long tokenExpires;
    /** Last time we fetched the token in milli seconds **/
    private long lastTokenFetched;
    /** Listeners to inform owner of success or failure after an async request is made to fetch a token **/
    private OnErrorListener errorListener;
    private OnSuccessListener<Response> successListener;

    /**
     * Returns the current access token.
     *
     * @return current access token
     */
    String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    /**
     * Set the API client id used to authenticate with the chat servers.
     *
     * @param clientID
     */
    void setClientID(String clientID) { this.clientID = clientID; }

    /**
     * Get the API client id used to authenticate with the chat servers
     *
     * @return API client id used as part of a basic auth request
     */
    String getClientID() { return clientID; }

    /**
     * Get the API client secret used to authenticate with the chat servers
     *
     * @return API client secret used as part of a basic auth request
     */
    String getClientSecret() { return clientSecret; }

    /**
     * API client secret required when authenticating with the chat servers
     *
     * @param clientSecret
     */
    void setClientSecret(String clientSecret) { this.clientSecret = clientSecret; }

    /**
     * Fetches a token from the auth server and passes the result to the success or failure listener.
     *
     * Uses the auth URL provided upon initialisation
     *
     * @param onSuccess Success method to be called on successful creation of a token
     * @param onError   Error method to be called on failure to create a token
     * @see NuanChatInstance
     */
    void generateAccessToken(OnSuccessListener<Response> onSuccess,
                             OnErrorListener onError) {

        // build the authentication url
        String authenticationUrl = getNuanInst().getAuthURL() + AUTH_URL;
        // The listeners are stored in fields, so a second call before the first completes replaces
        // them and both responses report to the newest pair.
        errorListener = onError;
        successListener = onSuccess;
        // define post request used to authenticate with the chat servers
        StringRequest request = new StringRequest(Request.Method.POST, authenticationUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseString) {
                try {
                    Response response = new Response();
                    JSONObject jsonObject = new JSONObject(responseString);

                    //Reset token details
                    lastTokenFetched = System.currentTimeMillis();
                    // expires_in arrives as a string and is parsed as an int; a non-numeric value
                    // throws NumberFormatException, which the JSONException handler below does not
                    // catch.
                    tokenExpires = Integer.valueOf(jsonObject.getString("expires_in"));
                    setAccessToken(jsonObject.getString("access_token"));
                    response.setStatusCode(200);
                    response.setRawData(jsonObject);
                    // send success
                    sendSuccess(response);
                } catch (JSONException e) {
                    NLog.e(e.getMessage());
                    // A body that is not JSON or lacks access_token or expires_in is reported as a
                    // 500 even though the server answered successfully.
                    sendError(new Response().setStatusCode(500));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Response response = new Response();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    response.setStatusCode(networkResponse.statusCode);
                } else {
                    // With no network response (timeout or no connection) there is no HTTP status,
                    // so 500 is used to tell the caller the request failed.
                    response.setStatusCode(500);
                }
                sendError(response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The client id is sent both as a form parameter here and inside the Basic header
                // below.
                params.put("client_id", clientID);
                params.put("grant_type", "client_credentials");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                String credentials = clientID + ":" + clientSecret;
                // NO_WRAP keeps the Base64 output on one line; a line break would end the header
                // value early.
                String auth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                headers.put("Authorization", auth);
                return headers;
            }
        };
        request.setTag("CHAT TOKEN");
        // add request to the queue on Nuance Chat in order to perform this asynchronous request
        getNuanInst().getRequestQueue().add(request);

    }

    /**
     * Method responsible for informing the success handler set when the token was requested
     *
     * @param response containing success results from token service
     */
    private void sendSuccess(Response response) {
        if (successListener != null) successListener.onResponse(response);
    }

    /**
     * Method responsible for informing the error handler set when the token was requested
     *
     * @param response containing error results from token service
     */
    private void sendError(Response response) {
        // Both the request's own error listener and the window state listener are notified of the
        // auth failure.
        if (errorListener != null) errorListener.onErrorResponse(response);
        if (getNuanInst().getWindowStateListener() != null) {
            getNuanInst().getWindowStateListener().onError(MessagingErrorState.AUTH_TOKEN_FALIED);
        }
    }

    /**
     * Before any token is fetched, lastTokenFetched and tokenExpires are 0, so the elapsed time is
     * far above -5 and this returns true. Example: with expires_in 3600, the token counts as
     * expired once more than 3595 whole seconds have passed.
     */
    public Boolean hasTokenExpired() {
        long timeDiff = System.currentTimeMillis() - lastTokenFetched;
        //Treat the token as expired 5 seconds before its stated lifetime ends
        if (((timeDiff / 1000) > (tokenExpires - 5))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the reference to the error listener previously set whenever this is no longer required
     */
    public void clearErrorListeners() { errorListener = null; }

    /**
     * Removes the reference to the success listener previously set whenever this is no longer required
     */
    public void clearSuccessListeners() { successListener = null; }
}
