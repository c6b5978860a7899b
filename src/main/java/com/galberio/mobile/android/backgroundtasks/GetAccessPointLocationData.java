/*
 * Looks up a single public access point through an XML locator service and hands the parsed drop
 * locations back to a listener. doInBackground builds a request from the LocationRequestObject,
 * posts it over HttpURLConnection, and parses whatever text comes back into the dropLocations
 * list, even an empty string. onPostExecute dismisses the non-cancellable progress dialog. Unless
 * the task was cancelled, it then passes the list and the original request object to the listener.
 * The options and dropLocations fields carry these results from the background thread to the UI
 * thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.locator.ParseLocationsResponse;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.locator.common.LocationRequestObject;
import com.galberio.mobile.android.locator.common.LocatorResponseStatus;
import com.galberio.mobile.android.util.DebugUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.ServiceAccessToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class GetAccessPointLocationData extends AsyncTask<LocationRequestObject, Void, Void> {

    private AppBase appContext = null;
    /**
     * Stays null when no request object is given; the listener then receives null for both
     * arguments.
     */
    private ArrayList<DropLocation> dropLocations = null;
    private LocationRequestObject options = null;
    private ProgressDialog dialog = null;
    /**
     * Set only from onCancelled and checked before the listener is called.
     */
    private boolean cancelled = false;

    AccessPointLocationDataListener locListner = null;

    public GetAccessPointLocationData(AppBase context, AccessPointLocationDataListener listener) {
        super();
        appContext = context;
        locListner = listener;
    }

    @Override
    protected void onPreExecute() {

        // Reuses the host's progress dialog and turns off cancellation, so the user cannot dismiss
        // it with the back key.
        dialog = appContext.getProgressDialog();
        dialog.setTitle(R.string.retrieve_ups_locations);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onCancelled(Void result) {
        cancelled = true;
    }

    @Override
    protected Void doInBackground(LocationRequestObject... params) {

        String response = "";

        if (params[0] != null) {

            options = params[0];

            String requestString = getLocationRequestString(options);

            // A blank request skips the network call. The empty response is still logged and
            // parsed.
            if (!requestString.trim().equals(""))
                response = sendLocateToolRequest(requestString);

            DebugUtils.sliceStringToOutput(response);

            // A new LocatorResponseStatus is built for each run and is not read back here.
            dropLocations = ParseLocationsResponse.getInstance(new LocatorResponseStatus()).parseDocument(response);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        appContext.dismissProgressDialog();

        if (!cancelled && locListner != null) {
            locListner.onRetrieveAccessPointLocationData(dropLocations, options);
        }
    }

    private String getLocationRequestString(LocationRequestObject requestObj) {
        String countryCode = requestObj.getCountryCode();
        String publicAccessPointID = requestObj.getPublicAccessPointId();
        String userId;
        String pwd;

        // server modes 1 and 0 use the regular credentials, any other mode uses the UAT ones
        if(UPSMobileApplicationData.getInstance().getServerMode() == 1
                || UPSMobileApplicationData.getInstance().getServerMode() == 0) {
            userId = appContext.getString(R.string.xolt_userid);
            pwd = appContext.getString(R.string.xolt_password);
        } else {
            userId = appContext.getString(R.string.xolt_userid_uat);
            pwd = appContext.getString(R.string.xolt_password_uat);
        }

        // The access license number is placed in the AccessRequest block, ahead of the user ID and
        // password chosen above.
        String accessKey = ServiceAccessToken.getAccessLicenseNumber();

        // Create the request that will be sent to the XML TOOL
        StringBuffer locateToolRequest = new StringBuffer("");
        // Two XML documents, each with its own declaration, are joined into one body: an
        // AccessRequest with the credentials, then the LocatorRequest.
        locateToolRequest.append("<?xml version=\"1.0\" ?>");
        locateToolRequest.append("<AccessRequest xml:lang=\"en-US\">");
        locateToolRequest.append("<AccessLicenseNumber>");
        locateToolRequest.append(accessKey);
        locateToolRequest.append("</AccessLicenseNumber>");
        locateToolRequest.append("<UserId>");
        locateToolRequest.append(userId);
        locateToolRequest.append("</UserId>");
        locateToolRequest.append("<Password>");
        locateToolRequest.append(pwd);
        locateToolRequest.append("</Password>");
        locateToolRequest.append("</AccessRequest>");
        locateToolRequest.append("<?xml version=\"1.0\" ?>");
        locateToolRequest.append("<LocatorRequest>");

        locateToolRequest.append("<Request>");

        locateToolRequest.append("<RequestAction>Locator</RequestAction>");
        locateToolRequest.append("<RequestOption>64</RequestOption>");
        locateToolRequest.append("<TransactionReference>");
        locateToolRequest.append("<CustomerContext>Android Locator</CustomerContext>");
        locateToolRequest.append("<TransactionIdentifier></TransactionIdentifier>");
        locateToolRequest.append("</TransactionReference>");

        locateToolRequest.append("</Request>");

        locateToolRequest.append("<OriginAddress>");
        locateToolRequest.append("<AddressKeyFormat>");

        // The country code and access point ID are concatenated without escaping; a null value
        // would appear as the text null.
        locateToolRequest.append("<CountryCode>" + countryCode + "</CountryCode>");

        locateToolRequest.append("</AddressKeyFormat>");
        locateToolRequest.append("</OriginAddress>");
        // The language and unit codes are fixed here, whatever the request object holds.
        locateToolRequest.append("<Translate><LanguageCode>ENG</LanguageCode></Translate>");
        locateToolRequest.append("<UnitOfMeasurement><Code>MI</Code></UnitOfMeasurement>");
        locateToolRequest.append("<LocationSearchCriteria>");

        // The search is narrowed to the one access point ID taken from the request object.
        locateToolRequest.append("<AccessPointSearch>");
        locateToolRequest.append("<PublicAccessPointID>" + publicAccessPointID + "</PublicAccessPointID>");
        locateToolRequest.append("</AccessPointSearch>");

        locateToolRequest.append("</LocationSearchCriteria>");
        locateToolRequest.append("</LocatorRequest>");

        String locationRequestStr = locateToolRequest.toString();
        return locationRequestStr;
    }

    private String sendLocateToolRequest(String locateRequestData) {
        StringBuffer response = new StringBuffer("");
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {

            // The endpoint is the shared web-service domain, followed by a version token and the
            // locate-tool path from string resources.
            URL url = new URL(AppValues.wsDomain + appContext.getString(R.string.xolt_request_version_token)
                    + appContext.getString(R.string.xolt_locate_tool_path));

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Connect and read each time out after 30000 ms, that is 30 seconds.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            // println adds a line separator after the XML body.
            out.println(locateRequestData);
            out.close();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String inputLine = null;

            // readLine drops line breaks, so the result is the reply's lines joined with nothing
            // between them.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            conn.disconnect();
        }

        catch (Throwable t) {
            // Any Throwable is only logged, including a timeout or an HTTP error status that makes
            // getInputStream throw. Whatever was read, possibly nothing, is still returned, so
            // callers see failure only as short or empty text.
            t.printStackTrace();
        }
        finally {
            // This runs again after the normal close and disconnect. Closing an already closed
            // reader has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response.toString();
    }

    /**
     * Receives the parsed list, which may be null, together with the request that produced it.
     */
    public interface AccessPointLocationDataListener {

        public void onRetrieveAccessPointLocationData(ArrayList<DropLocation> dropLocations,
                LocationRequestObject requestObj);
    }
}
