/*
 * Gathers the data for an alerts form through two calls in sequence on one background thread. The
 * first fetches the SMS phone list for the enrollment number passed as the first parameter, and
 * the second fetches the user's profile. Both results go into one Bundle under "SMS_PHONE_LIST"
 * and "USERINFO". The Bundle is created by whichever call first has a result, so the listener may
 * get either key, both keys, or null. The activity's retryAction flag stops the profile call and
 * the callback, and sessionExpired also stops the SMS list from being parsed.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSMSPhoneListRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveUserInfoRequest;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveUserInfoResponse;

public class LoadAlertsFormData extends AsyncTask<String, Void, Void> {
    private AppBase appContext = null;
    private ProgressDialog dialog = null;
    private GetSMSPhoneListResponse smsPhoneList;
    private OnLoadAlertsDataCompleteListener loadListener = null;
    private Bundle data = null;

    public interface OnLoadAlertsDataCompleteListener {
        void LoadAlertsDataCompleted(Bundle data);
    }

    public LoadAlertsFormData(AppBase context, OnLoadAlertsDataCompleteListener listener) {
        this.appContext = context;
        loadListener = listener;
    }

    @Override
    protected void onPreExecute() {
        appContext.CURRENT_ASYNC_TASK = WebServiceAsyncAction.GET_SMS_PHONE_NUMBERS;
        this.dialog = appContext.showProgressDialog(appContext.getString(R.string.loading));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Void doInBackground(String... params) {
        getSMSList(params[0]);

        // The flag is checked between the two calls, so a retry raised during the SMS call skips
        // the profile call.
        if (!appContext.retryAction) {
            getProfileData();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog is closed before the retry check, so it is closed on every path.
        appContext.dismissProgressDialog();

        if (!appContext.retryAction) {
            // data may be null here when neither call produced a result.
            if (loadListener != null) {
                loadListener.LoadAlertsDataCompleted(data);
            }
        }
    }

    private void getSMSList(String enrollmentNumber) {
        GetSMSPhoneListRequest request = new GetSMSPhoneListRequest();
        request.getLocale().setCountry(AppValues.getLocale(appContext).getCountry());
        request.getLocale().setLanguage(AppValues.getLocale(appContext).getLanguage());

        request.setEnrollmentNumber(enrollmentNumber);

        request.buildXML();

        String responseXML = appContext.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment",
                "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

        // A reply is ignored when the activity has flagged a retry or an expired session, which
        // leaves data untouched at this point.
        if (!Utils.isNullOrEmpty(responseXML) && !appContext.retryAction && !appContext.sessionExpired) {
            smsPhoneList = ParseSMSPhoneListResponse.parseResponse(responseXML);

            if (smsPhoneList != null) {
                // data is created here when the SMS list loads; otherwise the profile call
                // creates it.
                data = new Bundle();
                data.putSerializable("SMS_PHONE_LIST", smsPhoneList);
            }
        }
    }

    private void getProfileData() {
        ProfileRetrieveUserInfoRequest request = new ProfileRetrieveUserInfoRequest();
        ProfileRetrieveUserInfoResponse response = null;
        String responseXML = "";

        // Any exception is swallowed, so a failed profile call leaves data holding only the SMS
        // list, or still null.
        try {
            Log.d("Profile Request", "using android device");
            responseXML = appContext.sendWebServiceRequest(request, AppValues.wsDomain, "Profile",
                    "http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0");

            if (!Utils.isNullOrEmpty(responseXML)) {
                response = ParseProfileRetrieveUserInfoResponse.parseResponse(responseXML);
            }

            if (response != null) {
                // If data is still null the SMS list was not loaded, so the bundle is created here.
                if (data == null) {
                    data = new Bundle();
                }
                // Only the user information part of the response is stored, not the whole
                // response.
                data.putSerializable("USERINFO", response.getUserInformation());
            }
        } catch (Exception e1) {
            // just swallow error
        }
    }
}
