/*
 * Opens an invitation deep link: it decodes the link URI into JSON, pulls a web URL, a data type
 * and extra data from it, and restarts the SDK study with those values. Any step that fails leaves
 * the constructor's defaults in place, so init still runs, with empty strings, a null object and
 * type 0. It then broadcasts a lost-data action and a checklist-dismiss action, launches the app's
 * main launcher activity and finishes.
 */
package com.zalviria.sdk.intercept;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.zalviria.sdk.InvitationCodec;
import com.zalviria.sdk.LinkDecoder;
import com.zalviria.sdk.facade.ZalviriaSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationLinkActivity extends Activity {

    public InvitationLinkActivity() {
        webUrl = "";
        extraData = null;
        // Stays 0 only when the link is missing or does not parse; a parsed link with no dt key
        // gives 1 instead.
        dataType = 0;
        invitationData = "";
    }

    private String webUrl;

    private JSONObject extraData;
    private int dataType;
    private String invitationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        Uri uri = null;

        if (intent != null) {

            uri = intent.getData();
        }

        String encodedUrl = "";

        if (uri != null) {

            Log.d("InvitationLink", uri.toString());

            // The whole URI text goes through LinkDecoder; when the intent has no data the empty
            // string is parsed instead.
            encodedUrl = LinkDecoder.decode(uri.toString());
        }

        JSONObject data = null;

        try {

            data = new JSONObject(encodedUrl);
        }
        catch (JSONException exception) {

            // A failed parse is only logged; data stays null and the defaults from the constructor
            // are used.
            Log.d("InvitationLinkActivity",
                  "Exception: " + exception.getMessage());
        }

        if (data != null) {

            // A missing dt key defaults to 1.
            dataType = data.optInt("dt", 1);

            String serializedJSON = "";

            try {

                // Both values are URL-decoded as UTF-8; a missing key gives an empty string.
                webUrl = URLDecoder.decode(data.optString("wu", ""), "UTF-8");

                serializedJSON = URLDecoder.decode(data.optString("vl", ""),
                        "UTF-8");

            }
            catch (UnsupportedEncodingException exception) {

                exception.printStackTrace();
            }

            // The extra data is parsed and then serialized again, so invitationData is always the
            // codec's own form of the same object.
            extraData = InvitationCodec.parseExtraData(serializedJSON);

            invitationData = InvitationCodec.serializeExtraData(extraData);
        }

        // The current study is finalized before init starts the new one from the link values.
        ZalviriaSDK.finalizeStudy();

        ZalviriaSDK.init(this, invitationData, webUrl, dataType, extraData);

        Intent broadcastIntent = new Intent("com.zalviria.surveyapp.LOST_DATA");
        getApplicationContext().sendBroadcast(broadcastIntent);

        Intent dismissIntent = new Intent(
            "com.zalviria.surveyapp.CHECKLIST_DISMISS");

        // Any open CheckListActivity receives this action and finishes.
        this.getApplicationContext().sendBroadcast(dismissIntent);

        Intent launchIntent = getPackageManager()
                .getLaunchIntentForPackage(getApplicationInfo().packageName);

        // A package can lack a launcher entry; in that case the app is not launched and only a log
        // line is written.
        if (launchIntent != null) {

            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            startActivity(launchIntent);

        } else {

            Log.d("InvitationLinkActivity",
                    "the application launch Intent not found");
        }

        finish();
    }
}
