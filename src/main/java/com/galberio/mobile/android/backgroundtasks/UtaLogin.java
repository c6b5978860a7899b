/*
 * Tries a sign-in with the session token stored on AppBase, off the UI thread, and reports the
 * LoginResponseObject to an optional listener. When a non-fault response carries a successful
 * code, it sets AppValues.loggedIn, copies the request's username and password into UsernameToken,
 * and refreshes the My Choice status. onPostExecute dismisses the dialog through AppBase before
 * calling the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.UsernameToken;

public class UtaLogin extends AsyncTask<LoginRequestObject, Boolean, Integer> {

    private AppBase context;
    private ProgressDialog dialog = null;
    /**
     * Stays null when AppBase holds no session token; the listener then receives null.
     */
    private LoginResponseObject loginResponse = null;
    private int loginCode = -1;
    private OnUtaLoginRequestListener listener = null;

    public interface OnUtaLoginRequestListener {
        void onUtaLoginRequestComplete(LoginResponseObject response);
    }

    public UtaLogin(AppBase context, OnUtaLoginRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        context.setCurrentAsyncTask(WebServiceAsyncAction.LOGIN);

        dialog = context.showProgressDialog(context.getString(R.string.logging_in_msg));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Integer doInBackground(LoginRequestObject... params) {
        String isSessionTokenAvailable = AppBase.getSessionToken();

        LoginRequestObject data = params[0];

        // Check to see if a session token exists, if so, load it
        if (!Utils.isNullOrEmpty(isSessionTokenAvailable)) {
            loginResponse = LoginUtils.loginwithSessionToken(isSessionTokenAvailable, context);
        }
        // A fault response counts as a failure: loginCode stays -1 and no global state changes.
        if (loginResponse != null && !loginResponse.isFaultResponse()) {
            loginCode = loginResponse.getResponseCode();
            if (LoginUtils.loginSuccessful(loginCode)) {
                AppValues.loggedIn = true;
                // The request may be null. The token login still counts in that case, and only the
                // step that stores credentials is skipped.
                if (data != null) {
                    UsernameToken.setUsername(data.getUsername());
                    UsernameToken.setPassword(data.getPassword());
                }
                // Check if the user has My Choice or not
                LoginUtils.updateMyChoiceStatus(context);
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Integer result) {
        context.dismissProgressDialog();

        if (listener != null) {
            listener.onUtaLoginRequestComplete(loginResponse);
        }
    }

}
