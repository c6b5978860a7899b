/*
 * Startup screen that checks the installed version against the server's version list and, when it
 * is accepted, finishes the main activity's setup and can log the user in automatically. If the
 * agreement for the installed version has not been accepted yet, the agreement text is shown
 * first, with an optional language choice, and work resumes in submitEULA. InitializeAppTask does
 * the blocking work off the main thread: the web-service license key, the version check, tracking
 * status refresh and login with saved credentials, handing the results to onPostExecute through an
 * InitializeResponse. When a saved social login flag is set, a session helper restores that
 * session and, after the version check, InitiateFacebookLogin logs in with its token. Flags on the
 * activity (appInitializing, alertDisplayed, eulaShown, cacheCleared, facebookLogin) coordinate
 * the UI callbacks and the tasks, and a pending dialog's button ends the activity through onClick.
 */
package com.galberio.mobile.android.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import android.view.Menu;
import android.view.MenuItem;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.google.android.gcm.GCMRegistrar;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.UPSMobile;
import com.galberio.mobile.android.backgroundtasks.GetDeviceID;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.constants.LoginConstants;
import com.galberio.mobile.constants.WebTrendsValues;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.webservices.security.CryptoHelper;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.DebugUtils;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.VersionCheckResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.license.parse.ParseAccessLicenseAgreementResponse;
import com.galberio.mobile.webservices.license.parse.ParseAccessLicenseResponse;
import com.galberio.mobile.webservices.license.request.AccessLicenseAgreementRequest;
import com.galberio.mobile.webservices.license.request.AccessLicenseRequest;
import com.galberio.mobile.webservices.license.request.LicenseRequestSender;
import com.galberio.mobile.webservices.license.response.AccessLicenseAgreementResponse;
import com.galberio.mobile.webservices.license.response.AccessLicenseResponse;
import com.galberio.mobile.webservices.security.ServiceAccessToken;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse;
import com.galberio.mobile.webservices.track.request.TrackRequest;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Makes a call to the server, to find out, if the application version is
 * Obsolete or deprecated and notifies users with appropriate message. If
 * Version check passes auto login enabled user and work with the application.
 * 
 */
public class InitializeApp extends AppBase implements DialogInterface.OnClickListener {

    /**
     * Log tag used by the GCM and database messages below.
     */
    private static final String APP_TAG = "InitializeApp";

    /**
     * The app's own preferences, holding the accepted version, license key, saved credentials, GCM
     * id and cache purge time; configSettings is read from another package's context and only
     * selects servers and analytics settings.
     */
    private SharedPreferences settings;
    private SharedPreferences configSettings;

    private static final boolean useProductionServer = true;

    private Spinner langSelector;
    /**
     * Set whenever a dialog is shown; while it is true the task and the device-id callback do not
     * call finish(), so the dialog's button (onClick) ends the activity instead.
     */
    private boolean alertDisplayed = false;
    /**
     * True from the task's onPreExecute until initialization completes; submitEULA and onCreate
     * check it before calling execute(), because one AsyncTask instance can only be executed once.
     */
    private boolean appInitializing = false;
    /**
     * Set once the main activity's cache has been removed in this run, either on agreement
     * acceptance or by the expiry check, so checkVersion skips a second expiry check.
     */
    private boolean cacheCleared = false;
    /**
     * Created once per activity in onCreate and started either there or from submitEULA, never
     * both.
     */
    private InitializeAppTask initAppTask = null;

    /**
     * Installed versionName; compared with the stored accepted version and with each device
     * entry's appversion attribute in the version-check XML.
     */
    private String pkgVersion = "";

    private ViewFlipper vf, vfl;
    private TextView loadingText = null;
    /**
     * True after the user accepts the agreement in this run; it forces the background task to
     * request a fresh license key.
     */
    private boolean eulaShown = false;
    private Dialog errorDialog = null;
    /**
     * True while the agreement page is on screen; onConfigurationChanged then keeps the current
     * layout so the flipper position is not lost.
     */
    private boolean eulaDisplayed = false;

    // Fields for Facebook integration
    private UiLifecycleHelper facebookUIHelper = null;
    /**
     * Starts from the saved "FacebookLoggedIn" flag, is cleared when the version check disables
     * social login, and selects which branch onPostExecute takes.
     */
    private boolean facebookLogin = false;

    /**
     * Reads server configuration into static holders, reconciles the GCM registration, then either
     * shows the agreement or starts the background task. The order matters: the base URL and
     * wsDomain must be set before the task's version check and license calls read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup needs the main activity registered in appData; without it the activity returns
        // result code 621 and finishes at once.
        if (appData != null && appData.getMainActivity() != null) {
            setContentView(R.layout.initializeapp);

            initializeView();

            // Show production server by default.
            String domain = getString(R.string.production_domain);

            // The config preferences belong to the package named AppValues.APP_NAME and are
            // reached through createPackageContext; if that package is not found only the
            // production base URL is set.
            try {
                configSettings = this.createPackageContext(
                        AppValues.APP_NAME, Context.MODE_WORLD_READABLE)
                        .getSharedPreferences("upsmobile_config_preferences",
                                Context.MODE_PRIVATE);
                WebTrendsValues.WEBTRENDS_ENABLED = configSettings.getBoolean(
                        "wtEnabledKey", true);
                // The analytics URL is the stored host (or the default host) followed by a fixed
                // path suffix.
                WebTrendsValues.TOTAL_URL = configSettings.getString(
                        "wtURLKey", "http://stats.example")
                        + "/WEBTRENDS_DCS_ID/dcs.gif";
                WebTrendsValues.webTrendsCookie = configSettings.getString(
                        "WTCookie", "");
                int key = configSettings.getInt(
                        "upsmobile_config_key", 0);
                // serverModeKey is honoured only when the stored config key equals this exact
                // value; any other value, including the default 0, uses production settings.
                if (key == 82807) {
                    // will be used if service version is used to test
                    // application logic.
                    final int serverMode = configSettings.getInt(
                            "serverModeKey", 0);
                    // Select the servers for the configured mode
                    switch (serverMode) {
                    // Each mode sets the base URL, wsDomain and access license number together;
                    // they have to agree, since later code compares wsDomain with prod_ws_domain
                    // to pick the developer license number and the fallback access key.
                    case 0:
                        appData.setBaseUrl(domain);
                        AppValues.wsDomain = getString(R.string.prod_ws_domain);
                        ServiceAccessToken
                                .setAccessLicenseNumber(getString(R.string.prod_ws_access_key));
                        break;

                    case 1:
                        appData
                                .setBaseUrl(getString(R.string.production_domain));
                        AppValues.wsDomain = getString(R.string.prod_ws_domain);
                        ServiceAccessToken
                                .setAccessLicenseNumber(getString(R.string.prod_ws_access_key));
                        break;

                    case 2:
                        appData.setBaseUrl(getString(R.string.uat_domain));
                        AppValues.wsDomain = getString(R.string.xolt_domain_uat);
                        ServiceAccessToken
                                .setAccessLicenseNumber(getString(R.string.uat_ws_access_key));
                        break;

                    // Mode 3 uses the same string resource for both the base URL and the
                    // web-service domain.
                    case 3:
                        appData.setBaseUrl(getString(R.string.uat_domain2));
                        AppValues.wsDomain = getString(R.string.uat_domain2);
                        ServiceAccessToken
                                .setAccessLicenseNumber(getString(R.string.uat_ws_access_key));
                        break;

                    // Any mode other than 0 to 3 falls back to production values.
                    default:
                        appData
                                .setBaseUrl(getString(R.string.production_domain));
                        AppValues.wsDomain = getString(R.string.prod_ws_domain);
                        ServiceAccessToken
                                .setAccessLicenseNumber(getString(R.string.prod_ws_access_key));
                        break;
                    }
                    // The raw stored mode is recorded, even when it was unknown and the default
                    // branch ran.
                    appData.setServerMode(serverMode);

                } else {
                    appData.setServerMode(0);
                    AppValues.wsDomain = getString(R.string.prod_ws_domain);
                    appData.setBaseUrl(domain);
                    ServiceAccessToken
                            .setAccessLicenseNumber(getString(R.string.prod_ws_access_key));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Only the base URL is set here; wsDomain and the access license number keep
                // whatever values they already had.
                appData.setBaseUrl(domain);
            }

            try {
                // The installed version decides whether the agreement is shown and which device
                // entry the version check matches.
                PackageInfo info = getPackageManager().getPackageInfo(
                        AppValues.APP_NAME, 0);
                pkgVersion = info.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                // this should never happen
                pkgVersion = "Unknown Version";
            }
            // Opened here for the main thread; the background methods reopen it if it is still
            // null.
            settings = getSharedPreferences("upsmobile_preferences",
                    Context.MODE_PRIVATE);

            initAppTask = new InitializeAppTask();
            // With the saved flag set, the session is restored through initiateFacebookLogin;
            // otherwise any existing session that is not open is closed and its token cleared.
            facebookLogin = settings.getBoolean(
                    "FacebookLoggedIn", false);
            if (facebookLogin) {
                // Cleared until InitiateFacebookLogin actually succeeds and sets it again.
                AppValues.facebookLogin = false;
                initiateFacebookLogin(savedInstanceState);
            } else {
                try {
                    if (Session.getActiveSession() != null
                            && !Session.getActiveSession().isOpened()) {
                        Session.getActiveSession()
                                .closeAndClearTokenInformation();
                    }
                } catch (Exception exp) {
                    // Errors while closing a leftover session are only printed so startup
                    // continues.
                    exp.printStackTrace();
                }
            }


            // The version for which the agreement was last accepted; null on first run, which
            // forces the agreement.
            String appVersion = settings.getString("applicationVersionKey",
                    null);

            AppValues.androidVersion = Build.VERSION.SDK_INT;

            try {
                // Four cases: saved id present but no current id, register again; both present and
                // equal, publish it in AppValues; both present but different, unregister; no saved
                // id but a current one, save and publish it.
                String currentKey = settings.getString("GCMRegID", "");
                String regId = GCMRegistrar.getRegistrationId(this);
                Log.d(APP_TAG, "GCM registration id present: "
                        + !Utils.isNullOrEmpty(regId));

                if (!Utils.isNullOrEmpty(currentKey)) {
                    if (Utils.isNullOrEmpty(regId)) {
                        // No registration id yet, register again.
                        GCMRegistrar.register(this,
                                "GCM_SENDER_ID");
                    } else {
                        // we have a key, check that key against the saved key
                        if (currentKey.equals(regId)) {
                            AppValues.GCMRegID = regId;
                        } else {
                            // On a mismatch the device is unregistered and the saved id is left as
                            // it is.
                            GCMRegistrar.unregister(this);
                        }
                    }
                } else {
                    if (!Utils.isNullOrEmpty(regId)) {
                        // there is a key, so save it.
                        Utils.saveToSharedPreferences(this, "GCMRegID", regId);
                        AppValues.GCMRegID = regId;
                    }
                }
            } catch (Exception e) {
                // Ignore GCM errors.
            }
            // The agreement is shown when no version was stored or it differs from the installed
            // one, and initialization waits for submitEULA; otherwise the task starts now unless
            // it is already running.
            if (appVersion == null || !appVersion.equals(pkgVersion)) {

                // Display EULA
                TextView eulaText = (TextView) findViewById(R.id.eulatext);
                // The device locale's two-letter language code picks the agreement text and the
                // accept button label.
                eulaText.setText(getEulaText(AppValues.getLocale(this)
                        .getLanguage()));

                // Advances the main flipper to the agreement page; submitEULA calls showNext again
                // to leave it.
                vf.showNext();
                // When the language option is enabled the language flipper also advances so a
                // language can be chosen first; submitLang moves it back.
                if (AppValues.eulaLangOption) {
                    vfl.showNext();
                }
                eulaDisplayed = true;
            } else if (!appInitializing) {
                initAppTask.execute();
            }
        } else {
            // Could not obtain main Activity. Abort
            setResult(621);
            finish();
        }
    }

    public void onResume() {
        // The helper exists only on the social login path, so it is forwarded resume only then.
        if (facebookUIHelper != null) {
            facebookUIHelper.onResume();
        }
        super.onResume();
    }

    /**
     * Initialize all the views associated with the activity.
     * 
     */
    private void initializeView() {
        vf = (ViewFlipper) findViewById(R.id.init_flipper);
        vfl = (ViewFlipper) findViewById(R.id.lang_flipper);
        loadingText = (TextView) findViewById(R.id.loadingText);
        langSelector = (Spinner) findViewById(R.id.languageSelector);
        // The spinner items come from the languages array; the selected string is passed to
        // getEulaText, which matches English language names as well as codes.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter
                .createFromResource(this, R.array.languages,
                        android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        langSelector.setAdapter(adapter);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Resetting the layout would return the flipper to its first page, so it is skipped while
        // the agreement is displayed.
        if (!eulaDisplayed) {
            setContentView(R.layout.initializeapp);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs on the background thread: fetches the agreement text, then requests a license key that
     * quotes it. A non-empty key is saved under WSLicenseKey and installed; if either step yields
     * nothing, the bundled key for the current domain is used instead.
     */
    private void getNewLicenseKey() {
        // routine to connect to server to get the access license key

        String licenseKey = "";
        String licenseText = callTermsAndCondtions();

        if (!Utils.isNullOrEmpty(licenseText)) {
            licenseKey = callLicenseService(licenseText);
        }
        if (!Utils.isNullOrEmpty(licenseKey)) {
            if (settings == null) {
                settings = getSharedPreferences("upsmobile_preferences",
                        Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor edit = settings.edit();
            edit.putString("WSLicenseKey", licenseKey);
            edit.commit();
            ServiceAccessToken.setAccessLicenseNumber(licenseKey);
        } else {
            // Any wsDomain other than production gets the UAT key.
            if (AppValues.wsDomain.equals(getString(R.string.prod_ws_domain))) {
                ServiceAccessToken
                        .setAccessLicenseNumber(getString(R.string.prod_ws_access_key));
            } else {
                ServiceAccessToken
                        .setAccessLicenseNumber(getString(R.string.uat_ws_access_key));
            }
        }
    }

    /**
     * Both deletions catch their own errors, so a database failure does not stop initialization.
     */
    private void cleanUpDatabase() {
        // routine to clean up the database
        removeHistoryFromDB();
        removeOldDeletedEntries();
    }

    /**
     * Handles onKeyDown events.
     * 
     * @param keyCode The value in event of getKeyCode().
     * @param event Description of the key event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key cancels the task with interruption allowed, reports RESULT_CANCELED and
        // finishes; true marks the key as handled, while other keys get the default handling.
        boolean retVal = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            initAppTask.cancel(true);
            setResult(RESULT_CANCELED);
            finish();
            break;
        default:
            retVal = super.onKeyDown(keyCode, event);
            break;
        }

        return retVal;
    }

    /**
     * Carries everything doInBackground produced to onPostExecute: the version-check response, the
     * login response and its code.
     */
    private class InitializeResponse {

        /**
         * Stays 0 when autoLogin returned null; onPostExecute shows a login error dialog only for
         * a non-zero value.
         */
        private int autoLoggedIn = 0;
        private VersionCheckResponse vcr = null;
        private LoginResponseObject loginResponse = null;

        public InitializeResponse() {
        }

        public void setAutoLoggedIn(int value) {
            this.autoLoggedIn = value;
        }

        public int getAutoLoggedIn() {
            return autoLoggedIn;
        }

        public void setVersionCheckResponse(VersionCheckResponse value) {
            this.vcr = value;
        }

        public VersionCheckResponse getVersionCheckResponse() {
            return vcr;
        }

        public LoginResponseObject getLoginResponse() {
            return loginResponse;
        }

        public void setLoginResponse(LoginResponseObject loginResponse) {
            this.loginResponse = loginResponse;
        }

    }

    /**
     * Initializes the application in the background: license key, version
     * check, tracking data refresh and auto login.
     * 
     * 
     */
    private class InitializeAppTask extends
            AsyncTask<Void, Boolean, InitializeResponse> {

        /**
         * Cleared in onCancelled; doInBackground checks it before the tracking refresh and before
         * publishing the login result.
         */
        private boolean running = true;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, so stale login state from a
            // previous session is not seen while the task runs.
            appInitializing = true;
            AppValues.loggedIn = false;
            AppValues.keepLogin = false;
            AppValues.isPremiumUser = false;
            UsernameToken.resetValues();
        }

        @Override
        protected InitializeResponse doInBackground(Void... params) {
            // Returned even when an exception is caught below, holding whatever was set so far; a
            // failure before the version check leaves its response null, which doVersionCheck
            // reports as a network error.
            InitializeResponse initResp = new InitializeResponse();

            try {
                // clean up the database on separate thread
                cleanUpDatabase();
                VersionCheckResponse vcr = null;
                LoginResponseObject loginResponse = null;

                if (settings == null) {
                    settings = getSharedPreferences("upsmobile_preferences",
                            Context.MODE_PRIVATE);
                }
                String licenseKey = settings.getString(
                        "WSLicenseKey", null);

                // A new key is requested when the agreement was just accepted in this run or when
                // no key has been saved yet.
                if (eulaShown || Utils.isNullOrEmpty(licenseKey)) {
                    // Views may only be touched on the main thread, so text updates from
                    // doInBackground are posted with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingText.setText(R.string.loading);
                        }
                    });
                    // user has just seen the EULA or there is not a license
                    // key, get a new
                    // License Key
                    getNewLicenseKey();
                } else {
                    // user has not seen EULA, use
                    // retrieved license key
                    ServiceAccessToken.setAccessLicenseNumber(licenseKey);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingText.setText(R.string.loading);
                    }
                });
                // check the application version, etc. to verify it is good
                // for
                // use
                vcr = checkVersion();
                // The server's disable indicator overrides the saved flag, so onPostExecute takes
                // the regular path instead.
                if (AppValues.disableFacebook) {
                    facebookLogin = false;
                }
                initResp.setVersionCheckResponse(vcr);
                // Tracking refresh and auto login happen only for codes 1 (current) and 2
                // (deprecated but usable).
                if (checkAppStatus(vcr)) {

                    // The cleanup runs a second time here, after the version check has passed.
                    cleanUpDatabase();
                    if (running) {
                        refreshTrackingData();
                    }
                    // If the license step left no access key, the bundled key for the current
                    // domain is installed before any login request.
                    if (Utils.isNullOrEmpty(ServiceAccessToken
                            .getAccessLicenseNumber())) {
                        if (AppValues.wsDomain.equals(getString(R.string.prod_ws_domain))) {
                            ServiceAccessToken
                                    .setAccessLicenseNumber(getString(R.string.prod_ws_access_key));
                        } else {
                            ServiceAccessToken
                                    .setAccessLicenseNumber(getString(R.string.uat_ws_access_key));
                        }
                    }

                    loginResponse = autoLogin();
                    initResp.setLoginResponse(loginResponse);

                    // A null response means no attempt was made (keep-login off or no saved
                    // credentials) or decryption failed; otherwise the code is kept and success is
                    // published to the main thread.
                    if (loginResponse != null) {
                        int autoLoginStatus = loginResponse.getResponseCode();
                        initResp.setAutoLoggedIn(autoLoginStatus);
                        if (running) {
                            publishProgress(LoginUtils
                                    .loginSuccessful(autoLoginStatus));
                        }
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingText.setText(R.string.loading);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return initResp;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            // Runs on the main thread with the auto-login success flag; the main activity
            // completes its setup with it and the result is set to OK.
            try {
                UPSMobile mainActivity = (UPSMobile) appData
                        .getMainActivity();
                if (mainActivity != null) {
                    mainActivity.finishInitialization(values[0]);
                }
                setResult(RESULT_OK);
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            running = false;
        }

        /**
         * Runs on the main thread. Regular path: doVersionCheck shows any alert; if the app may
         * run, the device id is fetched and then the grid is set up, a login error is shown and
         * the activity finishes unless a dialog is pending. Social path: on success the token
         * login starts through onAppInitialized; otherwise the activity finishes unless an alert
         * is up.
         */
        protected void onPostExecute(final InitializeResponse result) {

            if (!facebookLogin) {
                if (doVersionCheck(result.getVersionCheckResponse())) {
                    (new GetDeviceID(InitializeApp.this,
                            new GetDeviceID.RetriveDeviceIDListener() {

                                @Override
                                public void onRetrieveDeviceID() {
                                    setResult(RESULT_OK);

                                    UPSMobile mainActivity = (UPSMobile) appData
                                            .getMainActivity();
                                    if (mainActivity != null) {
                                        mainActivity.setupGrid();
                                    }

                                    int loginStatus = result.getAutoLoggedIn();
                                    // show the auto login error, if any
                                    if (loginStatus != 0) {
                                        errorDialog = LoginUtils
                                                .getLoginErrorDialog(
                                                        result.getLoginResponse(),
                                                        InitializeApp.this,
                                                        InitializeApp.this);
                                        if (errorDialog != null) {
                                            alertDisplayed = true;
                                            errorDialog.show();
                                        }
                                    }

                                    // Initialization is over here; a pending dialog leaves the
                                    // activity open until its button is pressed.
                                    appInitializing = false;
                                    if (!alertDisplayed) {
                                        finish();
                                    }

                                }
                            })).execute();
                } else {
                    // Every false result from doVersionCheck has already set alertDisplayed and
                    // shown a dialog, whose button finishes the activity.
                    setResult(RESULT_CANCELED);
                }
            } else { // save Facebook login
                if (doVersionCheck(result.getVersionCheckResponse())) {
                    setResult(RESULT_OK);
                    onAppInitialized();
                } else {
                    setResult(RESULT_CANCELED);
                    if (!alertDisplayed) {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Logs the user in with the saved Facebook session in the background.
     * 
     */
    private class InitiateFacebookLogin extends
            AsyncTask<Void, Boolean, LoginResponseObject> {

        /**
         * The session stored by the status callback; it may be null if the callback has not fired
         * with an open session.
         */
        private Session session = null;

        public InitiateFacebookLogin(Session session) {
            this.session = session;
        }

        @Override
        protected void onPreExecute() {
            if (loadingText != null) {
                loadingText.setText(R.string.logging_in_msg);
            }
        }

        @Override
        protected LoginResponseObject doInBackground(Void... params) {
            LoginResponseObject loginResponse = null;

            // Login is attempted only with an open session; otherwise null is returned and
            // onPostExecute simply finishes with OK.
            if (session != null && session.isOpened()) {
                loginResponse = LoginUtils.loginwithFacebookToken(
                        session.getAccessToken(), InitializeApp.this);
                // On success the static login flags are set, eligibility is checked and the main
                // thread is told to complete setup and build the grid.
                if (!loginResponse.isNoResponseReceived()
                        && LoginUtils.loginSuccessful(loginResponse
                                .getResponseCode())) {
                    AppValues.facebookLogin = true;
                    AppValues.loggedIn = true;
                    LoginUtils.checkMyChoiceEligiblity(InitializeApp.this);
                    publishProgress(AppValues.loggedIn);
                }
            }
            return loginResponse;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            UPSMobile.getInstance().finishInitialization(values[0]);
            UPSMobile.getInstance().setupGrid();
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(LoginResponseObject result) {
            if (loadingText != null) {
                loadingText.setText(R.string.loading);
            }

            // With a response: a fault shows its message, a failed code shows the login error
            // dialog (or finishes if there is none), and success or no response finishes. Each
            // dialog's button calls onClick, which finishes.
            if (result != null) {
                appInitializing = false;
                setResult(RESULT_OK);
                if (!result.isNoResponseReceived()) {
                    if (result.isFaultResponse()) {
                        errorDialog = new AlertDialog.Builder(
                                InitializeApp.this)
                                .setMessage(result.getErrorMessage())
                                .setPositiveButton(R.string.close_button_text,
                                        InitializeApp.this).create();
                        errorDialog.show();
                    } else if (!LoginUtils.loginSuccessful(result
                            .getResponseCode())) {
                        errorDialog = LoginUtils.getLoginErrorDialog(result,
                                InitializeApp.this, InitializeApp.this);
                        if (errorDialog != null) {
                            errorDialog.show();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                appInitializing = false;
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Ends the activity.
     * 
     * @param cancelButton The cancel button reference.
     */
    public void endActivity(View cancelButton) {
        setResult(RESULT_CANCELED);
        finish();
    }

    private String getEulaText(String lang) {
        // Accepts either a two-letter code (from the device locale) or an English name (from the
        // spinner); for example "de" or "German" gives the third text and the German button label.
        // Anything unmatched gets the fourth text with the Italian label.
        Button acceptButton = (Button) findViewById(R.id.submitbutton);
        String contents = "";
        if (lang.equalsIgnoreCase("en") || lang.equalsIgnoreCase("English")) {
            contents = getString(R.string.eula_view_text0);
            acceptButton.setText(R.string.submit_eula_button_text_en);
        } else if (lang.equalsIgnoreCase("fr") || lang.equalsIgnoreCase("French")) {
            contents = getString(R.string.eula_view_text1);
            acceptButton.setText(R.string.submit_eula_button_text_fr);
        } else if (lang.equalsIgnoreCase("de") || lang.equalsIgnoreCase("German")) {
            contents = getString(R.string.eula_view_text2);
            acceptButton.setText(R.string.submit_eula_button_text_de);
        } else {
            contents = getString(R.string.eula_view_text3);
            acceptButton.setText(R.string.submit_eula_button_text_it);
        }
        return contents;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, and selections are consumed without action.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every dialog built with this activity as listener ends the activity when its button is
        // pressed.
        finish();
    }

    public void submitEULA(View acceptButton) {
        // indicate EULA was shown and application version is set
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("applicationVersionKey", pkgVersion);
        editor.commit();
        eulaShown = true;

        // The main activity's cache is removed after acceptance and cacheCleared stops the expiry
        // check from removing it again in this run.
        if (appData != null && appData.getMainActivity() != null) {
            ((UPSMobile) appData.getMainActivity()).removeCache();
            cacheCleared = true;
        }

        vf.showNext();
        eulaDisplayed = false;
        // Starts the task if onCreate did not; the agreement path is the one that skipped it
        // there.
        if (!appInitializing) {
            initAppTask.execute();
        }

        // The token login is started directly only when no initialization is running at this
        // point.
        if (facebookLogin && !appInitializing) {
            onAppInitialized();
        }
    }

    public void submitLang(View acceptButton) {
        // Shows the agreement in the chosen language and returns the language flipper to the
        // agreement; clearing the static option keeps the chooser from being offered again.
        String lang = (String) langSelector.getSelectedItem();
        // Display EULA
        TextView eulaText = (TextView) findViewById(R.id.eulatext);
        eulaText.setText(getEulaText(lang));
        vfl.showPrevious();
        AppValues.eulaLangOption = false;
    }

    private boolean checkAppStatus(VersionCheckResponse vcr) {
        // Codes 1 and 2 allow the app to run; null and every other code do not. Unlike
        // doVersionCheck it shows nothing.
        boolean appStatusOK = false;

        if (vcr != null) {
            switch (vcr.getCode()) {
            case 1:
                appStatusOK = true;
                break;
            case 2:
                appStatusOK = true;
                break;
            // all other cases are false
            default:
                appStatusOK = false;
                break;
            }
        }
        return appStatusOK;
    }

    // Server Appl Versions
    private VersionCheckResponse checkVersion() throws Exception {

        // Version Check values
        int code = 0;
        String message = null;

        // Fetches the version list with 10-second connect and read timeouts. The first device
        // element whose appversion equals pkgVersion supplies the action code and message; if none
        // matches, code 0 and a null message are returned, which doVersionCheck reports as an
        // unknown version.
        HttpParams params = new BasicHttpParams();
        int timeout = 10000;
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        DefaultHttpClient httpclient = new DefaultHttpClient(params);

        String url = appData.getBaseUrl()
                + getString(R.string.version_check);

        // Make GET request to the given URL
        HttpGet httpget = new HttpGet(url);
        HttpResponse httpResponse = null;

        HttpEntity httpEntity = null;

        try {
            httpResponse = httpclient.execute(httpget);
            httpEntity = httpResponse.getEntity();

        } catch (ConnectException e) {
            // deal with this failure here.
            httpclient.getConnectionManager().shutdown();
            return new VersionCheckResponse(-1, null);

        } catch (SocketTimeoutException e) {
            // deal with this failure here.
            httpclient.getConnectionManager().shutdown();
            return new VersionCheckResponse(-1, null);

        } catch (Exception e) {
            // deal with this failure here.
            httpclient.getConnectionManager().shutdown();
            // Other request failures are rethrown with the original message.
            throw new Exception(e.getMessage());

        }
        // From here the finally block shuts the connection manager down on every exit, including
        // thrown parse errors.
        try {
        if (httpResponse.getStatusLine().getStatusCode() != 200
                || httpEntity == null) {
            // deal with this failure here
            throw new Exception("Network error");
        }

        DocumentBuilderFactory domFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;

        // Entity references are not expanded and, where the parser supports the feature, any
        // DOCTYPE in the response is rejected.
        domFactory = DocumentBuilderFactory.newInstance();
        // do not resolve DOCTYPEs or entities from the response
        domFactory.setExpandEntityReferences(false);
        try {
            domFactory.setFeature(
                    "http://apache.org/xml/features/disallow-doctype-decl",
                    true);
        } catch (Exception e) {
            // feature not supported by this parser
        }
        builder = domFactory.newDocumentBuilder();
        builder.isValidating();
        doc = builder.parse(httpEntity.getContent());
        httpEntity.consumeContent();
        doc.getDocumentElement().normalize();

        NodeList devices = doc.getElementsByTagName("device");

        for (int devCtr = 0; devCtr < devices.getLength(); devCtr++) {
            Element device = (Element) devices.item(devCtr);

            String appVer = device.getAttribute("appversion").trim();

            if (appVer.equals(pkgVersion)) {
                NodeList nlCode = device.getElementsByTagName("action");
                Element nlCodeElement = (Element) nlCode.item(0);
                // The action text must be an integer; a missing element or non-numeric text throws
                // out of checkVersion.
                code = Integer.parseInt(nlCodeElement.getFirstChild()
                        .getNodeValue().trim());

                NodeList nlMessage = device.getElementsByTagName("message");
                Element nlMessageElement = (Element) nlMessage.item(0);
                message = nlMessageElement.getFirstChild().getNodeValue()
                        .trim();
                // Only an exact "ok" message is later treated as no alert by doVersionCheck, which
                // compares case-sensitively.
                if (!message.equalsIgnoreCase("ok")) {
                }

                try {
                    // The mere presence of this element (under the tag name as written) disables
                    // social login; its content is not read.
                    NodeList disableFacebook = device.getElementsByTagName("diableFacebookIndicator");

                    if (disableFacebook != null && disableFacebook.getLength() > 0) {
                        AppValues.disableFacebook = true;
                    }
                } catch (Exception ae) {
                    // Version Check Failed. Use defaults
                }

                // The expiry period defaults to 30 days when the element is missing or unparsable;
                // for example 7 days becomes 604,800,000 ms in checkClearCache.
                if (!cacheCleared) {
                    int days = 30; //default to 30 day
                    try {
                        NodeList expiredDays = device.getElementsByTagName("daysToExpire");
                        Element daysElement = (Element) expiredDays.item(0);
                        days = Integer.parseInt(daysElement.getFirstChild().getNodeValue().trim());
                    } catch (Exception e) {
                        //Version Check Failed: Use defaults
                    }
                    checkClearCache(days);
                }
                // Only the first matching device entry is used.
                break;
            }
        }
        return new VersionCheckResponse(code, message);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    //check if it's time to clear cache flush cached data files
    private void checkClearCache(int days) {
        // The first call only stores the current time; later calls clear the cache once the
        // elapsed time reaches the period.
        long currTime = System.currentTimeMillis();
        if (!settings.contains("time_cache_last_purged")) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong("time_cache_last_purged", currTime);
            editor.commit();
        } else {
            long lastTime = settings.getLong("time_cache_last_purged", 0);
            long timeDiff = currTime - lastTime;
            // The cast to long comes before the multiplication: 30 days is 2,592,000,000 ms, which
            // exceeds the int maximum of 2,147,483,647.
            long expireTime = (long) days * 24 * 60 * 60 * 1000; //days to milliseconds
            if (timeDiff >= expireTime) {
                UPSMobile.getInstance().removeCache();
                cacheCleared = true;
            }
        }
    }

    private boolean doVersionCheck(VersionCheckResponse vcr) {
        // Turns the version result into a dialog and a go/no-go answer. Codes 1 and 2 return true,
        // 1 showing the server's message only when one is set; 2 prefixes the deprecated text, 3
        // the obsolete text, and -1, 0 and unknown codes return false. For example code 2 with
        // message "Please update" shows the deprecated text followed by that message and returns
        // true.
        String displayMessage = "";
        boolean appStatusOK = false;

        // A null response comes from an exception in doInBackground; it is reported as a network
        // error.
        if (vcr == null) {
            alertDisplayed = true;
            try {
                // Dialogs are not cancelable, so the only way out is the close button, which calls
                // onClick and finishes.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.MSG_LOGIN_HTTP_ERROR)
                        .setNeutralButton(getString(R.string.close_button_text),
                                this).setCancelable(false).show();
            } catch (Exception e) {
                // Appending the error dialog will throw an exception if the
                // window is gone.
                // Catch that and do nothing.
            }
        } else {
            // Set up alert messages if configured
            String alertMsg = null;
            if (vcr.getMessage() != null && !vcr.getMessage().equals("")
                    && !vcr.getMessage().equals("ok")) {
                alertMsg = vcr.getMessage();
            }
            switch (vcr.getCode()) {
            case -1:
                appStatusOK = false;
                alertDisplayed = true;
                displayMessage = getString(R.string.version_timeout_alert);
                break;
            case 0:
                appStatusOK = false;
                alertDisplayed = true;
                displayMessage = getString(R.string.MSG_VERSION_UNKNOWN);
                break;
            case 1:
                appStatusOK = true;
                if (alertMsg != null && !alertMsg.equals("")) {
                    alertDisplayed = true;
                    displayMessage = alertMsg;
                }
                break;
            case 2:
                appStatusOK = true;
                alertDisplayed = true;
                displayMessage = getString(R.string.MSG_VERSION_DEPRECATED)
                        + alertMsg;
                break;
            case 3:
                appStatusOK = false;
                alertDisplayed = true;
                displayMessage = getString(R.string.MSG_VERSION_OBSOLETE)
                        + alertMsg;
                break;
            // all other cases are false
            default:
                appStatusOK = false;
                alertDisplayed = true;
                displayMessage = getString(R.string.MSG_LOGIN_HTTP_ERROR);
                break;
            }
            if (alertDisplayed) {
                try {
                    new AlertDialog.Builder(this).setMessage(displayMessage)
                            .setNeutralButton(
                                    getString(R.string.close_button_text),
                                    this).setCancelable(false).show();
                } catch (Exception e) {
                    // Appending the error dialog will throw an exception if the
                    // window is gone.
                    // Catch that and do nothing.
                }
            }

        }
        return appStatusOK;
    }

    /**
     * Builds the license request with the domain's developer license number, fixed address,
     * contact and software details, upper-cased locale codes and the HTML-encoded agreement text,
     * posts it to the License endpoint and returns the parsed key, or an empty string if the
     * response is empty or unparsable.
     */
    private String callLicenseService(String licenseText) {

        String licenseKey = "";

        AccessLicenseRequest request = new AccessLicenseRequest();

        if (AppValues.wsDomain.equals(getString(R.string.prod_ws_domain))) {
            request.setDeveloperLicenseNumber("PROD_DEVELOPER_LICENSE_NUMBER");
        } else {
            request.setDeveloperLicenseNumber("TEST_DEVELOPER_LICENSE_NUMBER");
        }

        // All values hard coded in Address, PrimaryContact and
        // ClientSoftwareProfile
        request.getAddress().setAddressLine1("100 Example Street");
        request.getAddress().setCity("Anytown");
        request.getAddress().setStateProvinceCode("ZZ");
        request.getAddress().setPostalCode("00000");
        request.getAddress().setCountryCode("US");

        request.setCompanyName("Example Co");
        request.setCompanyURL("www.company.example");

        request.getRequest().setRequestAction("AccessLicense");
        request.getRequest().setRequestOption("AllTools");

        request.getPrimaryContact().setName("Example Co");
        request.getPrimaryContact().setTitle("Example Mobile App");
        request.getPrimaryContact().setPhoneNumber("15550100000");
        request.getPrimaryContact().setEmailAddress("contact@company.example");

        request.getClientSoftwareProfile().setSoftwareInstaller(
                "Google Play Store");
        request.getClientSoftwareProfile().setSoftwareProductName(
                "Example Mobile App");
        request.getClientSoftwareProfile().setSoftwareProvider("Example Co");
        request.getClientSoftwareProfile()
                .setSoftwareVersionNumber("2.0.0");

        request.getAccessLicenseProfile().setCountryCode(
                AppValues.getLocale(this).getCountry().toUpperCase());
        request.getAccessLicenseProfile().setLanguageCode(
                AppValues.getLocale(this).getLanguage().toUpperCase());
        request.getAccessLicenseProfile().setAccessLicenseText(
                TextUtils.htmlEncode(licenseText));

        String requestXML = request.buildXML();

        // True only below SDK level 9; the flag is passed on to the sender.
        boolean preGingerbread = android.os.Build.VERSION.SDK_INT < 9;
        String responseXML = LicenseRequestSender.sendXMLRequest(
                requestXML,
                AppValues.wsDomain + "/ups.app/xml/License",
                preGingerbread);

        if (!Utils.isNullOrEmpty(responseXML)) {

            AccessLicenseResponse response = ParseAccessLicenseResponse
                    .parseResponse(responseXML);
            if (response != null) {
                licenseKey = response.getAccessLicenseNumber();
            }
        }

        return licenseKey;

    }

    private String callTermsAndCondtions() {

        // Requests the agreement text for the device locale from the same License endpoint;
        // returns an empty string when nothing is parsed, which makes getNewLicenseKey fall back
        // to the bundled key.
        String licenseText = "";

        AccessLicenseAgreementRequest request = new AccessLicenseAgreementRequest();

        request.getAccessLicenseProfile().setCountryCode(
                AppValues.getLocale(this).getCountry().toUpperCase());
        request.getAccessLicenseProfile().setLanguageCode(
                AppValues.getLocale(this).getLanguage().toUpperCase());

        request.getRequest().getTransactionReference()
                .setCustomerContext("LicenseAgreement");
        request.getRequest().getTransactionReference().setXpciVersion("1.0");
        request.getRequest().setRequestAction("AccessLicense");
        request.getRequest().setRequestOption("AllTools");

        if (AppValues.wsDomain.equals(getString(R.string.prod_ws_domain))) {
            request.setDeveloperLicenseNumber("PROD_DEVELOPER_LICENSE_NUMBER");
        } else {
            request.setDeveloperLicenseNumber("TEST_DEVELOPER_LICENSE_NUMBER");
        }
        String requestXML = request.buildXML();
        boolean preGingerbread = android.os.Build.VERSION.SDK_INT < 9;
        String responseXML = LicenseRequestSender.sendXMLRequest(
                requestXML,
                AppValues.wsDomain + "/ups.app/xml/License",
                preGingerbread);

        // The raw response is passed to the debug output helper before parsing.
        DebugUtils.sliceStringToOutput(responseXML);

        if (!responseXML.equals("")) {
            AccessLicenseAgreementResponse termsResponse = ParseAccessLicenseAgreementResponse
                    .parseResponse(responseXML);
            if (termsResponse != null) {
                licenseText = termsResponse.getAccessLicenseText();
            }
        }
        return licenseText;
    }

    private void refreshTrackingData() {
        TrackingNumberQueryHelper dbHelper = null;
        boolean isOpen = false;
        // Loads the stored tracking numbers, reverses their order and sends one track request per
        // number, updating each stored status from its response. A database error shows a toast
        // and skips the refresh.
        ArrayList<TrackingItem> trackItems = null;

        try {
            if (!isOpen || dbHelper == null || !dbHelper.isOpen()) {
                TrackingNumberQueryHelper queryHelper = new TrackingNumberQueryHelper(
                        this);
                trackItems = queryHelper.populateTrackingNumberListFromDB();
            }
        } catch (SQLException sqle) {
            showDbErrorToast();
            trackItems = null;
        }
        if (trackItems != null) {
            Collections.reverse(trackItems);

            List<TrackResponse> responses = new ArrayList<TrackResponse>();
            for (TrackingItem item : trackItems) {
                TrackRequest request = new TrackRequest();
                // Each request carries option "1", tracking option "02", the current locale and
                // exactly one inquiry number.
                request.getRequest().getRequestOptions().add("1");
                request.setTrackingOption("02");
                request.setUPSLocale(AppValues.localeString);
                // The list is cleared for every item, so updateTrackingDetails sees only the
                // current number's response.
                responses.clear();
                String trackingNumber = item.getTrackingNumber();
                request.getInquiryNumbers().clear();
                request.getInquiryNumbers().add(trackingNumber);
                String response = Utils.getSOAPResponse(this, request, AppValues.wsDomain,
                        "Track",
                        "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0");
                if (!Utils.isNullOrEmpty(response)) {

                    TrackResponse trackResponse = ParseTrackResponse
                            .parseResponse(response);

                    if (trackResponse != null) {
                        responses.add(trackResponse);
                    }
                    // A non-empty response triggers an update even if parsing failed;
                    // updateTrackingDetails then sees an empty list and logs an error.
                    updateTrackingDetails(responses, item.getTrackingNumber());
                }
            }
        }
    }

    private boolean updateTrackingDetails(List<TrackResponse> responses,
            String trackNum) {
        // Returns true only when the stored row was updated. It returns false when the helper
        // cannot be opened, the list is empty, the response is a fault, the shipment is missing or
        // its type code is not "01", or the number has no stored row.
        boolean returnVal = false;

        boolean isOpen = false;
        TrackingNumberQueryHelper dbHelper = null;

        try {
            if (!isOpen || dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = new TrackingNumberQueryHelper(this);

            }
        } catch (SQLException sqle) {
            showDbErrorToast();
            dbHelper = null;
        }
        // Make sure the response is not null
        if (responses == null || responses.size() <= 0 || dbHelper == null) {
            Log.d("Refresh Data", "Error while processing data.");
            return returnVal;
        }

        // Only the first response is processed
        TrackResponse response = responses.get(0);

        if (response.isFaultResponse()) {
            Log.d("Refresh Data", response.getError().toString());
            return returnVal;
        }

        TrackShipment shipment = response.getShipment(trackNum);
        if (shipment == null
                || !shipment.getShipmentType().getCode().equals("01")) {
            // Only shipments of type 01 are updated
            return returnVal;
        }
        // The lead package's current status is copied into the stored row along with a new
        // timestamp.
        TrackPackage leadPackage = shipment.getPackageForLeadTracking();
        CodeDescription status = leadPackage.getCurrentStatus();
        Log.d("debug", "Current Status:" + status.getDescription());
        TrackingItem item = dbHelper.getRow(trackNum);
        if (item != null) {
            item.getStatus().setDescription(status.getDescription());
            item.getStatus().setCode(status.getCode());
            // kk is the 1-24 hour field, so midnight is written as hour 24.
            item.setTimestamp(DateTimeUtils.formatDateTime(new Date(),
                    "yyyy-MM-dd kk:mm:ss:SSS"));
            returnVal = dbHelper.updateRow(item);
        }

        return returnVal;
    }

    private void showDbErrorToast() {
        // Callers run on the background thread, so the toast is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(InitializeApp.this, R.string.cannot_open_db,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private LoginResponseObject autoLogin() {

        // Runs only when keepLoggedIn is saved. Both stored values are decrypted with the same key
        // and sent to the login service at the base URL; success stores them in UsernameToken and
        // sets loggedIn. The broadcast is sent whenever a response arrives, successful or not.
        LoginResponseObject loginResponse = null;
        UsernameToken.resetValues();
        String encryptedUsrName, encryptedPassword = null;

        AppValues.keepLogin = settings.getBoolean(
                "keepLoggedIn", false);

        if (AppValues.keepLogin) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingText.setText(R.string.logging_in_msg);
                }
            });
            encryptedUsrName = settings.getString(
                    "usrId", null);
            encryptedPassword = settings.getString(
                    "password", null);

            // If either credential is missing no login is attempted and null is returned.
            if ((encryptedUsrName != null) && (encryptedPassword != null)) {
                try {
                    String passWord = CryptoHelper.decrypt(
                            "ENCRYPTION_KEY_PLACEHOLDER",
                            encryptedPassword);
                    String usrName = CryptoHelper.decrypt(
                            "ENCRYPTION_KEY_PLACEHOLDER",
                            encryptedUsrName);
                    loginResponse = LoginUtils.logIn(
                            appData.getBaseUrl(), usrName, passWord, false, this);

                    if (loginResponse != null) {
                        if (LoginUtils.loginSuccessful(loginResponse.getResponseCode())) {
                            UsernameToken.setUsername(usrName);
                            UsernameToken.setPassword(passWord);
                            AppValues.loggedIn = true;
                        }

                        LoginUtils.broadcastLoginSucessMessage(this);
                    }

                } catch (Exception e) {
                    // Could not decrypt credentials
                    // User must login manually
                }
            }
        }

        return loginResponse;
    }

    private void initiateFacebookLogin(Bundle instanceState) {

        // Builds the session helper whose callback keeps an open session in facebookSession, asks
        // for the configured publish permissions if the session lacks any of them, and loads the
        // user profile asynchronously into AppValues. The helper must get onCreate here and
        // onResume and onActivityResult later to follow the session's lifecycle.
        facebookLogin = settings.getBoolean(
                "FacebookLoggedIn", false);

        if (facebookLogin) {
            facebookUIHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {

                @Override
                public void call(Session session, SessionState state,
                        Exception exception) {
                    if (session != null && session.isOpened()) {
                        // Keep the session for the later login
                        facebookSession = session;
                        try {
                            // Check if session has permissions
                            if (!Utils.isSubsetOf(
                                    LoginConstants.FACEBOOK_PERMISSIONS,
                                    session.getPermissions())) {
                                ArrayList<String> permissions = new ArrayList<String>();

                                permissions
                                        .addAll(LoginConstants.FACEBOOK_PERMISSIONS);
                                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(
                                        InitializeApp.this, permissions));
                            }
                        } catch (Exception exp) {
                            if (!Utils.isNullOrEmpty(exp.getMessage())) {
                                Log.e(getClass().getName(), exp.getMessage());
                            }
                        }
                        // make request to the /me API
                        // Read User profile
                        if (facebookSession != null
                                && facebookSession.getState() == SessionState.OPENED) {
                            Request.executeMeRequestAsync(facebookSession,
                                    new Request.GraphUserCallback() {

                                        @Override
                                        public void onCompleted(
                                                GraphUser user,
                                                Response response) {
                                            // The profile request completes asynchronously; a null
                                            // user leaves the stored profile unchanged.
                                            if (user != null) {
                                                AppValues.facebookUser = user;
                                            }
                                        }
                                    });
                        }
                    }
                    // Session errors are only logged; the login attempt later sees no open session
                    // and finishes.
                    if (exception != null) {
                        Log.d("Error logging in with Facebook",
                                exception.getMessage());
                    }
                }
            });
            if (facebookUIHelper != null) {
                facebookUIHelper.onCreate(instanceState);
            } else {
                // Something went wrong
                appInitializing = false;
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public void removeOldDeletedEntries() {

        // Removes rows flagged as deleted; database errors are logged so startup is not
        // interrupted.
        try {
            TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(
                    this);
            dbHelper.removeDeleteFlagRow();

        } catch (SQLException sqle) {
            Log.d(APP_TAG, " Exception:setupDatabase()= " + sqle.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void removeHistoryFromDB() {
        // Runs the automatic history deletion; SQL errors are ignored and others printed.
        try {
            TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(
                    this);
            dbHelper.autoDeleteRow();

        } catch (SQLException sqle) {

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onPause() {
        // A showing error dialog is dismissed and the activity finished when it is paused, so the
        // dialog does not outlive the screen.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            finish();
        }
        super.onPause();
    }

    @Override
    public void onLoggedInToFacebook() {
        // After the base class handles the completed social login this screen closes.
        super.onLoggedInToFacebook();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded so the session helper can complete login and permission
        // requests.
        super.onActivityResult(requestCode, resultCode, data);
        if (facebookUIHelper != null) {
            facebookUIHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onAppInitialized() {

        // Only on the social path: the device id is fetched first, then the token login runs with
        // the session kept by the status callback.
        if (facebookLogin) {
            (new GetDeviceID(InitializeApp.this,
                    new GetDeviceID.RetriveDeviceIDListener() {

                        @Override
                        public void onRetrieveDeviceID() {

                            (new InitiateFacebookLogin(facebookSession))
                                    .execute();
                        }
                    })).execute();
        }
    }

}
