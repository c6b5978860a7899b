/*
 * Runs the app's first screen. It picks server domains from stored preferences, then either starts
 * startup at once or shows the EULA, with an optional language chooser, when the stored app
 * version differs from the running one. Accepting the EULA stores the current version and launches
 * the same StartupTask. That task resets login state and loads or requests the service license and
 * checks the version off the main thread. Back on the main thread it fetches the allowed country
 * list and, when needed, restores a Facebook or remembered login before reporting through
 * finishSplash to the host's SplashCallback. The UI handlers and the task share fields, chiefly
 * startupInProgress, eulaSubmitted and facebookLoggedIn, plus global AppValues.
 */
package com.galberio.mobile.android.startup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetAvailableMCCountriesResponse;
import com.galberio.mobile.webservices.enrollment.request.GetAvailableMCCountriesRequest;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCCountriesResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.security.ServiceAccessToken;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;
import java.util.regex.Pattern;

import unnamed.ItemListAdapter;
import unnamed.GcmRegistrationTask;
import unnamed.StartupResult;
import com.galberio.mobile.android.common.LoginResponseObject;
import unnamed.AppPreferences;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import unnamed.SplashCallback;
import unnamed.ItemNameComparator;
import unnamed.PropertiesLoader;
import unnamed.AccessTokenManager;
import unnamed.StartupManager;
import unnamed.LanguageItem;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import unnamed.FeatureFlags;
import unnamed.Analytics;

public class SplashScreen extends UPSFragment {
    private Spinner languageSelector;
    private ItemListAdapter languageAdapter;
    private Dialog dialog = null;
    /**
     * Version of the running build, compared in setupStartup with the stored applicationVersionKey
     * and written back by onEulaAccepted.
     */
    private String currentVersion = "";
    private ViewFlipper initFlipper;
    private ViewFlipper langFlipper;
    /**
     * Set once the EULA is accepted; loadStartupData then requests a fresh license instead of
     * reusing the stored WSLicenseKey.
     */
    private boolean eulaSubmitted = false;
    private boolean eulaShown = false;
    private AppPreferences preferences;
    private UiLifecycleHelper facebookHelper = null;
    /**
     * Read from the FacebookLoggedIn preference; decides whether a session helper is created and
     * whether startup checks the Facebook session online.
     */
    private boolean facebookLoggedIn = false;
    private UPSMobileApplicationData appData = null;
    /**
     * Spinner entries with the prompt entry at index 0 once initLanguageSpinner has run; stays
     * null when the selector is disabled.
     */
    private ArrayList<LanguageItem> availableLanguages = null;
    /**
     * Set in StartupTask.onPreExecute and cleared only in the continuing branch of
     * handleStartupResult; setupStartup and onEulaAccepted do not start a second task while it is
     * true.
     */
    private boolean startupInProgress = false;
    private AppBase hostActivity = null;
    /**
     * Receives the final success flag from finishSplash; when null the result is dropped.
     */
    private SplashCallback splashListener = null;
    /**
     * Latest startup task; onPause and onFragmentBack cancel it only while its running flag is
     * true.
     */
    private StartupTask startupTask = null;

    public void setSplashListener(SplashCallback listener) {
        splashListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be an AppBase, or this cast throws. It supplies resources, the web-service
        // handler and the finishing state the task checks.
        hostActivity = (AppBase) activity;
        appData = UPSMobileApplicationData.getInstance();
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.initializeapp, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not retained across configuration changes, so a recreated fragment runs onViewCreated
        // and setupStartup again.
        this.setRetainInstance(false);

        // The spinner is set up first because setupStartup may show the language page and wire its
        // submit button to onLanguageSelected.
        initLanguageSpinner();
        setupStartup(savedInstanceState);
    }

    private void initLanguageSpinner() {
        // initFlipper is looked up even when the selector is hidden, because the EULA flow flips
        // it in setupStartup and onEulaAccepted.
        initFlipper = (ViewFlipper) getView().findViewById(R.id.init_flipper);
        // With the selector disabled, langFlipper, languageSelector and availableLanguages stay
        // null; setupStartup flips langFlipper only under the same flag.
        if (!AppValues.showLanguageSelector) {
            return;
        }
        langFlipper = (ViewFlipper) getView().findViewById(R.id.lang_flipper);
        languageSelector = (Spinner) getView().findViewById(R.id.languageSelector);
        availableLanguages = Utils.toItemList(hostActivity.getResources().getStringArray(R.array.eulaMap));
        // Sorting happens before the prompt is inserted so the prompt stays at position 0, which
        // onLanguageSelected treats as no choice.
        Collections.sort(availableLanguages, new ItemNameComparator("ITEM_NAMES"));
        LanguageItem selectLanguage = new LanguageItem();
        selectLanguage.setCode("00");
        selectLanguage.setName(getString(R.string.lang_selector_prompt));
        availableLanguages.add(0, selectLanguage);
        languageAdapter = new ItemListAdapter(hostActivity, R.layout.spinner_selected_item_layout, "ITEM_NAMES", availableLanguages, false);
        languageAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
        languageSelector.setAdapter(languageAdapter);
    }

    private void setupStartup(Bundle savedInstanceState) {
        // Loaded first because the feature flag and server mode below both come from these
        // preferences.
        preferences = AppPreferences.getInstance(hostActivity.getApplicationContext());

        FeatureFlags.wtEnabled = preferences.getBoolean("wtEnabledKey", false);

        // Server mode defaults to 1. Modes 2 and 3 pick alternate base and web-service domain
        // resources, mode 3 using one resource for both. Any other value, including the default,
        // falls to the production pair.
        int requestCode = preferences.getInt("serverModeKey", 1);
        switch (requestCode) {
            case 2:
                appData.setBaseUrl(getString(R.string.uat_domain));
                AppValues.wsDomain = getString(R.string.xolt_domain_uat);
                break;
            case 3:
                appData.setBaseUrl(getString(R.string.uat_domain2));
                AppValues.wsDomain = getString(R.string.uat_domain2);
                break;
            default:
                appData.setBaseUrl(getString(R.string.production_domain));
                AppValues.wsDomain = getString(R.string.prod_ws_domain);
                break;
        }
        // Stored in appData even when the value fell to the default branch.
        appData.setRequestCode(requestCode);

        // check if the app has been loaded before.
        currentVersion = Utils.getAppVersion(hostActivity);
        preferences = AppPreferences.getInstance(hostActivity);
        facebookLoggedIn = preferences.getBoolean("FacebookLoggedIn");

        // Only a saved Facebook login creates the lifecycle helper. Otherwise a leftover active
        // session that is not open has its token cleared, and any error from that is only printed.
        if (facebookLoggedIn) {
            initFacebookSession(savedInstanceState);
        } else {
            try {
                if (Session.getActiveSession() != null && !Session.getActiveSession().isOpened()) {
                    Session.getActiveSession().closeAndClearTokenInformation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null on a first install, which sends the flow to the EULA branch below.
        String previousVersion = preferences.getString("applicationVersionKey");

        AppValues.androidVersion = Build.VERSION.SDK_INT;

        // Re-registration runs only when Utils.isGcmAvailable is true, the version stored with the
        // last GCM registration differs from the previously launched version, and a registration
        // id is already stored.
        if (Utils.isGcmAvailable(hostActivity)) {
            AppValues.GCMRegID = preferences.getString("GCMRegID");
            if ((!TextUtils.equals(preferences.getString("UPS_APP_VERSION_FOR_GCM"), previousVersion))) {
                if (!Utils.isNullOrEmpty(AppValues.GCMRegID)) {
                    new GcmRegistrationTask(hostActivity).execute();
                }
            }
        }

        // Any mismatch, including null on a first run or an upgrade, shows the EULA again, and
        // startup then waits for onEulaAccepted.
        if ((previousVersion != null) && previousVersion.equals(currentVersion)) {
            // same version as before, so the EULA was already accepted

            if (!startupInProgress) {
                startupTask = new StartupTask();
                startupTask.execute();
            }
        } else {
            ((TextView) getView().findViewById(R.id.eulatext)).setText(applyEulaText(Utils.normalizeLanguage(AppValues.localeString.getLanguage()), AppValues.localeString.getCountry()));
            // Moves initFlipper to the EULA page; onEulaAccepted flips it once more.
            initFlipper.showNext();

            // With the selector enabled the language page is flipped in too, and
            // onLanguageSelected flips it back.
            if (AppValues.showLanguageSelector) {
                langFlipper.showNext();
            }
            eulaShown = true;

            ((Button) getView().findViewById(R.id.submitlangbutton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLanguageSelected();
                }
            });
        }
    }

    /**
     * Called from the EULA submit button. Storing the current version first means later launches
     * of this build skip the EULA, and eulaSubmitted makes the task request a new license.
     */
    public void onEulaAccepted() {
        preferences.putString("applicationVersionKey", currentVersion);
        eulaSubmitted = true;
        initFlipper.showNext();
        eulaShown = false;

        if (startupInProgress) {
            // do nothing. wait the startup thread to complete
        } else {
            startupTask = new StartupTask();
            startupTask.execute();
        }
    }

    public void onLanguageSelected() {
        LanguageItem lang = (LanguageItem) languageSelector.getSelectedItem();

        // Position 0 is the inserted prompt, so it only shows a toast and leaves both flippers as
        // they are.
        if (languageSelector.getSelectedItemPosition() == 0) {
            Utils.showToast(hostActivity, getString(R.string.select_option));
        } else {
            String languageCode = lang.getCode();
            String country;
            String language;

            // Codes containing an underscore are read as a two-letter language, the underscore,
            // then a two-letter country; a code like zh_TW gives language zh and country TW, which
            // applyEulaText maps to the Mandarin text. Codes without an underscore fall back to en
            // and US.
            if (languageCode.contains("_")) {
                language = languageCode.substring(0, 2);
                country = languageCode.substring(3, 5);
            } else {
                country = "US";
                language = "en";
            }
            TextView tctext = (TextView) getView().findViewById(R.id.eulatext);
            TextView everstext = (TextView) getView().findViewById(R.id.eulaVersion);
            // applyEulaText returns the body text and also rewrites the header, message and submit
            // button for the chosen language.
            tctext.setText(applyEulaText(language, country));
            everstext.setText("ver. UPSM-INTL-20151217");

            //for Hebrew language
            if(language.equalsIgnoreCase("he")){
                // Direction and alignment are set on all four text views so header, message, body
                // and version line all read right to left.
                getView().findViewById(R.id.tandcText).setTextDirection(View.TEXT_DIRECTION_RTL);
                getView().findViewById(R.id.tandcText).setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);

                getView().findViewById(R.id.eulaHeaderText).setTextDirection(View.TEXT_DIRECTION_RTL);
                getView().findViewById(R.id.eulaHeaderText).setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);

                tctext.setTextDirection(View.TEXT_DIRECTION_RTL);
                tctext.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);

                everstext.setTextDirection(View.TEXT_DIRECTION_RTL);
                everstext.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            }
                // Undoes the showNext done on langFlipper in setupStartup.
                langFlipper.showPrevious();

        }
        // Cleared on every call, including when only the prompt was selected.
        AppValues.showLanguageSelector = false;
    }

    /**
     * Sets the EULA header, message and submit label for the language and country and returns the
     * body text for the caller to place. Matching ignores case, and only zh looks at the country.
     * Re-attaches the submit listener on each call, and returns an empty string when the layout
     * has no submit button or a lookup throws.
     */
    private String applyEulaText(String language, String country) {
        HeaderView tv = (HeaderView) getView().findViewById(R.id.tandcText);
        TextView msg = (TextView) getView().findViewById(R.id.eulaHeaderText);
        Button submitEulaButton = (Button) getView().findViewById(R.id.submitEulabutton);

        if (submitEulaButton != null) {
            submitEulaButton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEulaAccepted();
                }
            });

            try {
                // For zh, SG uses the United States English resources, HK and MO the Cantonese
                // set, TW the Mandarin set, and any other country the simplified set; for example,
                // zh with MO yields the Cantonese body.
                if (language.equalsIgnoreCase("zh")) {
                    if (country.equalsIgnoreCase("SG")) {
                        tv.setText(R.string.terms_and_conditions_en_united_states);
                        submitEulaButton.setText(R.string.submit_eula_button_text_en_united_states);
                        msg.setText(getString(R.string.eula_view_msg_en_united_states));
                        return getString(R.string.eula_view_text_en_united_states);
                    } else if (country.equalsIgnoreCase("HK") || (country.equalsIgnoreCase("MO"))) {
                        tv.setText(R.string.terms_and_conditions_zh_cantonese);
                        submitEulaButton.setText(R.string.submit_eula_button_text_zh_cantonese);
                        msg.setText(getString(R.string.eula_view_msg_zh_cantonese));
                        return getString(R.string.eula_view_text_zh_cantonese);
                    } else if (country.equalsIgnoreCase("TW")) {
                        tv.setText(R.string.terms_and_conditions_zh_mandarin);
                        submitEulaButton.setText(R.string.submit_eula_button_text_zh_mandarin);
                        msg.setText(getString(R.string.eula_view_msg_zh_mandarin));
                        return getString(R.string.eula_view_text_zh_mandarin);
                    } else {
                        tv.setText(R.string.terms_and_conditions_zh_simplified);
                        submitEulaButton.setText(R.string.submit_eula_button_text_zh_simplified);
                        msg.setText(getString(R.string.eula_view_msg_zh_simplified));
                        return getString(R.string.eula_view_text_zh_simplified);
                    }
                } else if (language.equalsIgnoreCase("es")) {
                    tv.setText(R.string.terms_and_conditions_es_castilian);
                    submitEulaButton.setText(R.string.submit_eula_button_text_es_castilian);
                    msg.setText(getString(R.string.eula_view_msg_es_castilian));
                    return getString(R.string.eula_view_text_es_castilian);
                } else if (language.equalsIgnoreCase("fr")) {
                    tv.setText(R.string.terms_and_conditions_fr);
                    submitEulaButton.setText(getString(R.string.submit_eula_button_text_fr));
                    msg.setText(getString(R.string.eula_view_msg_fr));
                    return getString(R.string.eula_view_text_fr);
                } else if (language.equalsIgnoreCase("de")) {
                    tv.setText(R.string.terms_and_conditions_de);
                    submitEulaButton.setText(R.string.submit_eula_button_text_de);
                    msg.setText(getString(R.string.eula_view_msg_de));
                    return getString(R.string.eula_view_text_de);
                } else if (language.equalsIgnoreCase("it")) {
                    tv.setText(R.string.terms_and_conditions_it);
                    submitEulaButton.setText(R.string.submit_eula_button_text_it);
                    msg.setText(getString(R.string.eula_view_msg_it));
                    return getString(R.string.eula_view_text_it);
                } else if (language.equalsIgnoreCase("pl")) {
                    tv.setText(R.string.terms_and_conditions_pl);
                    submitEulaButton.setText(R.string.submit_eula_button_text_pl);
                    msg.setText(getString(R.string.eula_view_msg_pl));
                    return getString(R.string.eula_view_text_pl);
                } else if (language.equalsIgnoreCase("nl")) {
                    tv.setText(R.string.terms_and_conditions_nl);
                    submitEulaButton.setText(R.string.submit_eula_button_text_nl);
                    msg.setText(getString(R.string.eula_view_msg_nl));
                    return getString(R.string.eula_view_text_nl);
                } else if (language.equalsIgnoreCase("da")) {
                    tv.setText(R.string.terms_and_conditions_da);
                    submitEulaButton.setText(R.string.submit_eula_button_text_da);
                    msg.setText(getString(R.string.eula_view_msg_da));
                    return getString(R.string.eula_view_text_da);
                } else if (language.equalsIgnoreCase("sv")) {
                    tv.setText(R.string.terms_and_conditions_sv);
                    submitEulaButton.setText(R.string.submit_eula_button_text_sv);
                    msg.setText(getString(R.string.eula_view_msg_sv));
                    return getString(R.string.eula_view_text_sv);
                } else if (language.equalsIgnoreCase("he")) {
                    tv.setText(R.string.terms_and_conditions_he);
                    submitEulaButton.setText(R.string.submit_eula_button_text_he);
                    msg.setText(getString(R.string.eula_view_msg_he));
                    return getString(R.string.eula_view_text_he);
                } else if (language.equalsIgnoreCase("cs")) {
                    tv.setText(R.string.terms_and_conditions_cs);
                    submitEulaButton.setText(R.string.submit_eula_button_text_cs);
                    msg.setText(getString(R.string.eula_view_msg_cs));
                    return getString(R.string.eula_view_text_cs);
                } else if (language.equalsIgnoreCase("fi")) {
                    tv.setText(R.string.terms_and_conditions_fi);
                    submitEulaButton.setText(R.string.submit_eula_button_text_fi);
                    msg.setText(getString(R.string.eula_view_msg_fi));
                    return getString(R.string.eula_view_text_fi);
                } else if (language.equalsIgnoreCase("el")) {
                    tv.setText(R.string.terms_and_conditions_el);
                    submitEulaButton.setText(R.string.submit_eula_button_text_el);
                    msg.setText(getString(R.string.eula_view_msg_el));
                    return getString(R.string.eula_view_text_el);
                } else if (language.equalsIgnoreCase("hu")) {
                    tv.setText(R.string.terms_and_conditions_hu);
                    submitEulaButton.setText(R.string.submit_eula_button_text_hu);
                    msg.setText(getString(R.string.eula_view_msg_hu));
                    return getString(R.string.eula_view_text_hu);
                } else if (language.equalsIgnoreCase("ja")) {
                    tv.setText(R.string.terms_and_conditions_ja);
                    submitEulaButton.setText(R.string.submit_eula_button_text_ja);
                    msg.setText(getString(R.string.eula_view_msg_ja));
                    return getString(R.string.eula_view_text_ja);
                } else if (language.equalsIgnoreCase("ko")) {
                    tv.setText(R.string.terms_and_conditions_ko);
                    submitEulaButton.setText(R.string.submit_eula_button_text_ko);
                    msg.setText(getString(R.string.eula_view_msg_ko));
                    return getString(R.string.eula_view_text_ko);
                } else if (language.equalsIgnoreCase("no")) {
                    tv.setText(R.string.terms_and_conditions_nb);
                    submitEulaButton.setText(R.string.submit_eula_button_text_nb);
                    msg.setText(getString(R.string.eula_view_msg_nb));
                    return getString(R.string.eula_view_text_nb);
                } else if (language.equalsIgnoreCase("ro")) {
                    tv.setText(R.string.terms_and_conditions_ro);
                    submitEulaButton.setText(R.string.submit_eula_button_text_ro);
                    msg.setText(getString(R.string.eula_view_msg_ro));
                    return getString(R.string.eula_view_text_ro);
                } else if (language.equalsIgnoreCase("ru")) {
                    tv.setText(R.string.terms_and_conditions_ru);
                    submitEulaButton.setText(R.string.submit_eula_button_text_ru);
                    msg.setText(getString(R.string.eula_view_msg_ru));
                    return getString(R.string.eula_view_text_ru);
                } else if (language.equalsIgnoreCase("sk")) {
                    tv.setText(R.string.terms_and_conditions_sk);
                    submitEulaButton.setText(R.string.submit_eula_button_text_sk);
                    msg.setText(getString(R.string.eula_view_msg_sk));
                    return getString(R.string.eula_view_text_sk);
                } else if (language.equalsIgnoreCase("pt")) {
                    tv.setText(R.string.terms_and_conditions_pt);
                    submitEulaButton.setText(R.string.submit_eula_button_text_pt);
                    msg.setText(getString(R.string.eula_view_msg_pt));
                    return getString(R.string.eula_view_text_pt);
                } else if (language.equalsIgnoreCase("tr")) {
                    tv.setText(R.string.terms_and_conditions_tr);
                    submitEulaButton.setText(R.string.submit_eula_button_text_tr);
                    msg.setText(getString(R.string.eula_view_msg_tr));
                    return getString(R.string.eula_view_text_tr);
                } else if (language.equalsIgnoreCase("vi")) {
                    tv.setText(R.string.terms_and_conditions_vi);
                    submitEulaButton.setText(R.string.submit_eula_button_text_vi);
                    msg.setText(getString(R.string.eula_view_msg_vi));
                    return getString(R.string.eula_view_text_vi);
                } else if (language.equalsIgnoreCase("th")) {
                    tv.setText(R.string.terms_and_conditions_th);
                    submitEulaButton.setText(R.string.submit_eula_button_text_th);
                    msg.setText(getString(R.string.eula_view_msg_th));
                    return getString(R.string.eula_view_text_th);
                } else { // Especially used for English(en)
                    // Any language not matched above falls to the United States English resources.
                    tv.setText(R.string.terms_and_conditions_en_united_states);
                    submitEulaButton.setText(R.string.submit_eula_button_text_en_united_states);
                    msg.setText(getString(R.string.eula_view_msg_en_united_states));
                    return getString(R.string.eula_view_text_en_united_states);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // facebook
    private void initFacebookSession(Bundle savedInstanceState) {
        // Re-checks the flag, so a call without a stored Facebook login does nothing.
        if (facebookLoggedIn) {
            facebookHelper = new UiLifecycleHelper(hostActivity, new Session.StatusCallback() {
                @Override
                public void call(final Session session, SessionState state, Exception exception) {
                    // Only an opened session is published to AppBase.facebookSession and used for
                    // a Graph me request; a null or closed session leaves both untouched.
                    if ((session != null) && session.isOpened()) {
                        AppBase.facebookSession = session;
                        if ((AppBase.facebookSession != null) && AppBase.facebookSession.isOpened()) {
                            Request.newMeRequest(AppBase.facebookSession, new Request.GraphUserCallback() {

                                @Override
                                public void onCompleted(GraphUser user, Response response) {
                                    // A null user keeps any earlier AppValues.facebookUser.
                                    if (user != null) {
                                        AppValues.facebookUser = user;
                                    }
                                }
                            }).executeAsync();
                        }
                    }
                    if (exception != null) {
                        System.out.println("Facebook Login Error" + exception.getMessage());
                    }
                }
            });

            if (facebookHelper != null) {
                // The helper needs onCreate with the saved state before it tracks the session.
                facebookHelper.onCreate(savedInstanceState);
            } else {
                startupInProgress = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so a Facebook login started from this screen reaches the helper;
        // without a helper they are ignored.
        if (facebookHelper != null) {
            facebookHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fills the allowed country list and session flags, then calls listener.onComplete on each
     * exit path. It completes immediately when the device country is not configured, after the
     * service response whatever its outcome, or in the catch if building or queueing the request
     * throws.
     */
    private void fetchMcCountries(final CompletionListener listener) {
        try {
            final String country = AppValues.getLocale(hostActivity).getCountry();

            // the MyChoice countries configured in the app's properties
            PropertiesLoader loader = new PropertiesLoader(hostActivity);
            Properties properties = loader.load("country_format.properties");
            // The property is a pipe-separated list; Pattern.quote is needed because a bare | in
            // split is regex alternation and would split between every character. A missing
            // property makes getProperty return null, which lands in the catch.
            final String[] countries = properties.getProperty("mychoice.countries").split(Pattern.quote("|"));

            // make sure the user's country meets the filter
            if (Arrays.asList(countries).contains(country) == false) {
                if (listener != null) listener.onComplete();

                return;
            }

            MCELocale locale = new MCELocale();
            locale.setCountry(country);
            locale.setLanguage(Utils.normalizeLanguage(AppValues.getLocale(hostActivity).getLanguage()));

            GetAvailableMCCountriesRequest request = new GetAvailableMCCountriesRequest();
            request.setLocale(locale);

            // Sent to the enrollment service on the web-service domain chosen in setupStartup.
            WebServiceRequestObject fullRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment", "http://www.parcel-service.example/XMLSchema/XOLTWS/MCEnrollment/v1.0");
            fullRequest.setParser(ParseGetAvailableMCCountriesResponse.getInstance());

            hostActivity.getWebServiceHandler().queueRequest(fullRequest, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    // A null or fault response, or one arriving after the activity began
                    // finishing, skips all updates but still completes the listener below.
                    if ((response != null) && (! response.isFaultResponse()) && (! hostActivity.isFinishing())) {
                        GetAvailableMCCountriesResponse resp = (GetAvailableMCCountriesResponse) response;

                        if ((resp != null) && (! resp.isFaultResponse())) {
                            ArrayList<String> countryList = resp.getListOfAvailableCountries();

                            if (countryList != null) {
                                // Keep only the codes that are in the configured MyChoice
                                // country list.
                                for (String acceptableCountry :  new ArrayList<String>(countryList)) {
                                    if ( ! Arrays.asList(countries).contains(acceptableCountry)) {
                                        countryList.remove(acceptableCountry);
                                    }
                                }

                                // Stored even when filtering leaves it empty.
                                UPSMobileApplicationData.setStringList(countryList);

                                // Flags are only ever set to true here; handleStartupResult clears
                                // the session flag beforehand, so a device country missing from
                                // the list leaves it false.
                                if (countryList.contains(country)) {
                                    appData.setSessionFlag(true);
                                    appData.setDefaultSessionFlag(true);
                                }
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    /**
     * Analytics is initialised on every finish, failures included, before the splash screen-view
     * event is tracked; the listener is told last.
     */
    private void finishSplash(boolean success) {
        Analytics.initialize(hostActivity);
        Utils.trackEvent("onScreenView", "splash~Splash~view~splash", hostActivity, null);

        if (splashListener != null) {
            splashListener.onSplashFinished(success);
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen mid-startup cancels the task and reports failure at once. Once
        // running is false nothing is cancelled, which includes the phase after
        // handleStartupResult returns while the country fetch or login is still pending.
        if ((startupTask != null) && startupTask.running && ( ! startupTask.isCancelled())) {
            startupTask.cancel(true);
            finishSplash(false);
        }

        super.onPause();
    }

    @Override
    public void onFragmentBack() {
        // Unlike onPause, cancelling here reports nothing through finishSplash.
        if ((startupTask != null) && startupTask.running) {
            startupTask.cancel(true);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and loadStartupData in the background;
     * the task also serves as the finish listener handed to StartupManager.handleResult.
     */
    class StartupTask extends AsyncTask<Void, Void, StartupResult> implements SplashFinishListener {
        /**
         * True from creation until cancel, onFinished or the end of handleStartupResult; the
         * fragment reads it to decide whether cancelling is still needed.
         */
        private boolean running = true;

        @Override
        protected StartupResult doInBackground(Void... v) {
            return loadStartupData(v);
        }

        @Override
        protected void onPostExecute(StartupResult result) {
            handleStartupResult(result);
        }

        @Override
        protected void onPreExecute() {
            // Marks startup busy and clears the global login flags and username token before any
            // background work, so stale login values are not carried into this run.
            startupInProgress = true;
            AppValues.loggedIn = false;
            AppValues.keepLogin = false;

            UsernameToken.resetValues();
        }

        protected StartupResult loadStartupData(Void... v) {
            StartupResult result = new StartupResult();

            // do not continue if the activity was closed and this task is orphaned
            if ((hostActivity == null) || hostActivity.isFinishing()) return result;

            try {
                StartupManager.initialize(hostActivity);

                // preferences is normally set in setupStartup; this reloads it if it is null.
                if (preferences == null) preferences = AppPreferences.getInstance(hostActivity);

                String accessLicense = preferences.getString("WSLicenseKey");

                // reuse the stored license unless the EULA was just accepted
                if (( ! eulaSubmitted) && ( ! Utils.isNullOrEmpty(accessLicense))) {
                    // A relaunch with a stored license and no EULA accepted in this session reuses
                    // the license; a first run or a just-accepted EULA calls
                    // AccessTokenManager.requestLicense.
                    ServiceAccessToken.setAccessLicenseNumber(accessLicense);
                } else {
                    AccessTokenManager.requestLicense(hostActivity);
                }

                // This status is what handleStartupResult passes to StartupManager.handleResult;
                // if anything above throws, the result is returned without a status set here.
                result.setStatus(StartupManager.checkVersion(hostActivity, currentVersion));
            } catch(Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onCancelled() {
            // AsyncTask calls this instead of onPostExecute after a cancel, so handleStartupResult
            // does not run; pending web-service requests are dropped from the queue.
            running = false;

            if (hostActivity.getWebServiceHandler() != null) {
                hostActivity.getWebServiceHandler().resetQueue();
            }
        }

        protected void handleStartupResult(StartupResult result) {
            // A finishing host or a cleared running flag reports failure without touching
            // startupInProgress or the login flags.
            if ((hostActivity == null) || hostActivity.isFinishing() || ! running) {
                onFinished(false);
            } else {
                AppValues.keepLogin = preferences.getBoolean("keepLoggedIn");
                // Offline is the inverse of network availability at this moment and decides below
                // whether a Facebook session check is tried.
                AppValues.offline = (!Utils.isNetworkAvailable(hostActivity));

                // Only a true return continues here; the task passes itself as StartupManager's
                // finish listener.
                if (StartupManager.handleResult(hostActivity, result.getStatus(), this)) {
                    // Cleared before the country fetch, which sets it back to true only when the
                    // device country is in the allowed list.
                    appData.setSessionFlag(false);

                    fetchMcCountries(new CompletionListener() {
                        public void onComplete() {
                            // Login restore order: an online Facebook login checks the session,
                            // otherwise a kept login logs in again with stored credentials,
                            // otherwise startup simply finishes. Each path finishes with success
                            // true; cookies are set only for an acceptable response code.
                            if (facebookLoggedIn && ! AppValues.offline) {
                                hostActivity.getWebServiceHandler().checkSession(true, new WebServiceHandlerFragment.LoginCallback() {
                                    @Override
                                    public void onLoginResult(LoginResponseObject response) {
                                        if ((response != null)
                                                && LoginUtils.isAcceptableCode(response.getResponseCode())) {
                                            LoginUtils.setSessionCookies(appData.getBaseUrl());
                                        }

                                        onFinished(true);
                                    }
                                });
                            } else if (AppValues.keepLogin) {
                                hostActivity.getWebServiceHandler()
                                        .checkSessionWithLogin(
                                                StartupManager.getStoredCredentials(hostActivity),
                                                true, new WebServiceHandlerFragment.LoginCallback() {
                                            @Override
                                            public void onLoginResult(LoginResponseObject response) {
                                                if ((response != null)
                                                        && LoginUtils.isAcceptableCode(response.getResponseCode())) {
                                                    LoginUtils.setSessionCookies(appData.getBaseUrl());
                                                }

                                                onFinished(true);
                                            }
                                        });
                            } else {
                                onFinished(true);
                            }
                        }
                    });
                }

                // Cleared right after handing off, before the country fetch and login callbacks
                // return.
                startupInProgress = false;
            }

            // running turns false here even while callbacks are pending, so from this point
            // onPause neither cancels nor reports failure.
            running = false;
        }

        public void onFinished(boolean success) {
            // Cleared before notifying, so a later onPause does not cancel a finished task.
            running = false;
            finishSplash(success);
        }
    }

    /**
     * Implemented by StartupTask and passed to StartupManager.handleResult.
     */
    public static interface SplashFinishListener {
        void onFinished(boolean success);
    }

    /**
     * Callback fetchMcCountries uses to resume the startup chain in handleStartupResult.
     */
    interface CompletionListener {
        void onComplete();
    }
}
