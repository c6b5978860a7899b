/*
 * Sends a track request keyed by a barcode delivery number and returns the parsed reply to a
 * listener. doInBackground builds an XML body whose AccessRequest carries the access license
 * number and the current session token. It posts that body to a fixed Track path, logs both
 * request and reply, and parses the reply into a WebServiceResponse. onPostExecute dismisses the
 * progress dialog. Unless the task was cancelled, it then passes responseObj to the listener;
 * responseObj is null when the input was blank or any step threw.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.DebugUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.BCDNTrack.parse.ParseBCDNTrackResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.security.ServiceAccessToken;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetBCDNEligiblity extends AsyncTask<String, Void, Void> {

    private AppBase appContext = null;
    /**
     * Public, so callers can swap the listener after construction.
     */
    public BCDNEligiblityListener bcdnlistener = null;
    private ProgressDialog dialog = null;
    private boolean cancelled = false;

    /**
     * Written on the background thread and read in onPostExecute; it stays null when nothing was
     * parsed.
     */
    private WebServiceResponse responseObj = null;

    public GetBCDNEligiblity(AppBase context, BCDNEligiblityListener listener) {
        super();
        appContext = context;
        bcdnlistener = listener;
    }

    @Override
    protected void onPreExecute() {

        dialog = appContext.getProgressDialog();
        dialog.setTitle(R.string.request_dco);
        dialog.setIndeterminate(true);
        // Turns off cancellation, so the user cannot close the dialog with the back key.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onCancelled(Void result) {
        // Set only from onCancelled and checked before the listener is called.
        cancelled = true;
    }

    @Override
    protected Void doInBackground(String... params) {

        // One try covers the whole flow, so a missing argument or a parse error ends with
        // responseObj null rather than a crash.
        try {
            String infoNoticeNumber = params[0];
            if (!Utils.isNullOrEmpty(infoNoticeNumber)) {

                String requestString = createBCDNRequestString(infoNoticeNumber);
                DebugUtils.sliceStringToOutput(requestString);

                // sendBCDNRequest does not throw; after a failure it returns what it read,
                // possibly an empty string, which is still parsed.
                String responseString = sendBCDNRequest(requestString);
                DebugUtils.sliceStringToOutput(responseString);

                responseObj = ParseBCDNTrackResponse.getInstance().parse(responseString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private String sendBCDNRequest(String requestData) {
        StringBuffer response = new StringBuffer("");
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {

            // Here the service path is written in code, while the locator task reads its path from
            // resources.
            URL url = new URL(AppValues.wsDomain + appContext.getString(R.string.xolt_request_version_token)
                    + "/ups.app/xml/Track");

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Connect and read each time out after 30 seconds.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            out.println(requestData);
            out.close();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String inputLine = null;

            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            conn.disconnect();
        }

        catch (Throwable t) {
            // Errors are only logged, so the caller receives whatever text was gathered, possibly
            // none.
            t.printStackTrace();
        }
        finally {
            // This closes the reader a second time after a normal run. That has no effect on an
            // already closed reader.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response.toString();
    }

    private String createBCDNRequestString(String trackingNumber) {

        String accessKey = ServiceAccessToken.getAccessLicenseNumber();

        StringBuffer requestString = new StringBuffer("");

        requestString.append("<?xml version=\"1.0\" ?>");
        requestString.append("<AccessRequest xml:lang=\"en-US\">");
        requestString.append("<AccessLicenseNumber>");
        requestString.append(accessKey);
        requestString.append("</AccessLicenseNumber>");
        requestString.append("<AuthenticationToken>");
        // The session token is read when the body is built, so the request carries whatever
        // UsernameToken holds at that moment.
        requestString.append(UsernameToken.getSessionToken());
        requestString.append("</AuthenticationToken>");
        requestString.append("</AccessRequest>");
        requestString.append("<?xml version=\"1.0\" ?>");
        requestString.append("<TrackRequest>");
        requestString.append("<Request>");

        requestString.append("<RequestAction>Track</RequestAction>");

        requestString.append("</Request>");
        // The caller's number goes into the BarCodeDeliveryNumber element, whatever the parameter
        // name says.
        requestString.append("<BarCodeDeliveryNumber>");
        requestString.append(trackingNumber);
        requestString.append("</BarCodeDeliveryNumber>");

        requestString.append("</TrackRequest>");

        return requestString.toString();
    }

    @Override
    protected void onPostExecute(Void result) {

        appContext.dismissProgressDialog();

        // The listener is reached only if the task was not cancelled; it may then receive null.
        if (!cancelled && bcdnlistener != null) {
            bcdnlistener.onBCDNEligiblityRequestComplete(responseObj);
        }
    }

    public interface BCDNEligiblityListener {

        public void onBCDNEligiblityRequestComplete(WebServiceResponse ws);
    }
}
