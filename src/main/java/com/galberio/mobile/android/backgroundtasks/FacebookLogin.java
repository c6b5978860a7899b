package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Makes Web service request to login a user with the supplied Facebook access
 * token.
 * 
 */
public class FacebookLogin extends AsyncTask<String, Boolean, Integer> {

    private AppBase appContext = null;
    private ProgressDialog progressDialog = null;
    private boolean cancelled = false;
    /**
     * Stays -1 unless a non-fault response is received.
     */
    private int loginCode = -1;
    private LoginResponseObject loginResponse = null;
    private LoginWithFacebookListener logInListener = null;

    /**
     * When false, no progress dialog is created and none is closed in onPostExecute.
     */
    private boolean showDialog = true;

    /**
     * Constructor for class
     * 
     * @param context The application context
     */
    public FacebookLogin(AppBase context)
    {
        appContext = context;
    }

    /**
     * Constructor for class
     * 
     * @param context The application context
     * @param listener The listener that will receive the results of login and
     *            progress update
     */
    public FacebookLogin(AppBase context, LoginWithFacebookListener listener)
    {
        appContext = context;
        logInListener = listener;
    }

    /**
     * Constructor for class
     * 
     * @param context The application context
     * @param listener The listener that will receive the results of login and
     *            progress update
     */
    public FacebookLogin(AppBase context, LoginWithFacebookListener listener, boolean showDialog)
    {
        appContext = context;
        logInListener = listener;
        this.showDialog = showDialog;
    }

    /**
     * Method for setting the listener of this class who will get login
     * completed/login progress update data.
     * 
     * @param listener The listener that will receive the results of the login
     *            request and login progress updates
     */
    public void setFacebookLoginListener(LoginWithFacebookListener listener)
    {
        logInListener = listener;
    }

    @Override
    protected void onPreExecute()
    {
        if (showDialog)
        {
            progressDialog = appContext.showProgressDialog(appContext.getString(R.string.loading));
            if (!progressDialog.isShowing())
                progressDialog.show();

            // Cancelling the dialog only sets a flag; the request already sent is not stopped, but
            // later state changes and listener calls are skipped.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    cancelled = true;
                }
            });
        }
    }

    @Override
    protected Integer doInBackground(String... params)
    {

        // A cancel before the work starts, a missing parameter or an empty token skips the request
        // entirely; the listener still gets a null response.
        if (!cancelled && params != null && params.length > 0)
        {

            String accessToken = params[0];

            if (!Utils.isNullOrEmpty(accessToken))
            {

                // creating a request to do the login with respect to Facebook
                // access token
                loginResponse = LoginUtils.loginwithFacebookToken(accessToken, appContext);

                // A fault response leaves loginCode at -1 and the global login flags untouched.
                if (!cancelled && loginResponse != null && !loginResponse.isFaultResponse())
                {

                    loginCode = loginResponse.getResponseCode();

                    if (LoginUtils.loginSuccessful(loginCode))
                    {
                        // The global login flags are set from the background thread, before the
                        // listener hears of it.
                        AppValues.facebookLogin = true;
                        AppValues.loggedIn = true;
                        LoginUtils.updateMyChoiceStatus(appContext);

                        // Progress is published only after a successful login and only while not
                        // cancelled.
                        if (!cancelled)
                            publishProgress(true);
                    }
                }
            }
        }

        // The result is always null; callers get the outcome through the listener.
        return null;
    }

    @Override
    protected void onProgressUpdate(Boolean... values)
    {
        if (logInListener != null && !cancelled)
            logInListener.updateLoginProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Integer result)
    {

        if (showDialog)
        {
            try
            {
                // Failures while closing the dialog are ignored so the listener is still notified.
                appContext.dismissProgressDialog();
            }
            catch (Exception e)
            {}
        }

        // check for error and display to the user
        if (loginResponse != null && loginResponse.isFaultResponse()
                && loginResponse.getErrorCode().equals("1000001"))
            Utils.showToast(appContext, R.string.error_code_1000001);

        // Called with null when no request was made or the call returned nothing.
        if (logInListener != null && !cancelled)
            logInListener.onFacebookLoginCompleted(loginResponse);
    }

    public interface LoginWithFacebookListener {

        // called when login with Facebook access token is completed
        public void onFacebookLoginCompleted(LoginResponseObject result);

        // called to update the progress of login with Facebook access token
        public void updateLoginProgress(boolean finished);
    }
}
