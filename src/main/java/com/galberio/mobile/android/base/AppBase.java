package com.galberio.mobile.android.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.app.NavUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.Session;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.calltoaction.CallToActionEnum;
import com.galberio.mobile.android.calltoaction.CallToActionMainActivity;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.contactUps.ContactUPSViewActivity;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.login.LoginMainActivity;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.social.FacebookActionFragment;
import com.galberio.mobile.android.social.FacebookMediaShareActivity;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.views.AboutUPSMobile;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.security.CryptoHelper;
import com.galberio.mobile.webservices.security.ServiceAccessToken;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.util.ArrayList;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity;
import java.util.Stack;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ServiceListener;
import com.galberio.mobile.android.common.AppActivityInfo;
import com.galberio.mobile.android.common.LoginResponseObject;
import unnamed.UpgradePreference;
import unnamed.AppPreferences;
import unnamed.SessionListener;
import unnamed.DataChangeListener;
import unnamed.JsonTransport;
import unnamed.SoapTransport;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Base activity for the app's screens. It owns the shared progress dialog, the session-timeout
 * relogin flow, the fragment stack and the login/logout menu handling. Many fields are static, so
 * every screen sees and changes the same values.
 */
public abstract class AppBase extends AppCompatActivity implements ServiceListener.Callback, SessionListener {
	public static UPSMobileApplicationData appData = null;
	public boolean retryAction = false;
	/** The background task that the screen runs now, set by each task as it starts. */
	public WebServiceAsyncAction CURRENT_ASYNC_TASK = null;
	/** Set when the push service's registration ended (the preferences' registration event). */
	protected boolean actionCompleted = false;
	private boolean dataChanged = false;

	public void setCurrentAsyncTask(WebServiceAsyncAction task) {
		CURRENT_ASYNC_TASK = task;
	}

	public WebServiceAsyncAction getCurrentAsyncTask() {
		return CURRENT_ASYNC_TASK;
	}
	public boolean loginCancelled = false;
	public boolean sessionExpired = false;
	/** The last login of the relogin task did not sign the user in. */
	public boolean loginFailed = false;
	/** Between onStop and onStart: the screen is not shown. */
	public boolean stopped = false;
	public WebServiceAsyncAction webServiceAction = WebServiceAsyncAction.NONE;
	public static String defaultTag = "base";
	public String screenName = defaultTag;
	public boolean loginInProgress = false;
	protected Menu optionsMenu = null;
	public static Session facebookSession = null;
	public UPSFragment currentFragment = null;
	protected DialogFragment currentDialog = null;
	public AppPreferences preferenceStore;
	public boolean suppressLogin = false;
	private ProgressDialog progressDialog = null;
	private AlertDialog alertDialog = null;
	private int progressCount = 0;
	private String progressMessage = "";
	private static Dialog timeoutDialog = null;
	private String timeoutUserName = "";
	private int fragmentContainerId = -1;
	private AsyncTask pendingTask = null;
	private LinearLayout contentLayout = null;
	private boolean hasPendingLogin = false;
	private boolean loginEnabled = true;

	private String enrollmentToken = null;
	private String smsNumber = null;
	private String decryptedSmsNumber = null;
	private String smsPromoCode = null;
	private String smsLoginId = null;
	private String userName = null;
	private String decryptedLoginId = null;
	private boolean featureEnabled = false;
	private boolean enrollmentChanged = false;
	private static String sessionId = "";
	private static ArrayList<TrackingItem> trackingItems = null;
	private static TrackResponse trackResponse = null;
	private static EnrollmentResponse enrollmentResponse = null;
	private static UpgradePreference navigationHandler = null;
	public static boolean menuDisabled = false;
	private boolean hybridEnrollment = false;
	private boolean premiumMcEnroll = false;
	private boolean smsSyncResult = false;
	private boolean standardAuthorization = false;
	private static DataChangeListener dataChangeListener;
	private Stack<Fragment> fragmentStack = new Stack<Fragment>();
	protected WebServiceHandlerFragment webServiceHandler = null;
	protected static Resources appResources = null;
	protected ArrayList<Object> pendingResults = null;
	public boolean locked = false;
	private static CookieSyncManager cookieSyncManager = null;
	private boolean busy = false;
	private boolean paused = false;
	private Toolbar appToolbar = null;
	private static String savedStateA = "";
	private static String savedStateB = "";
	private boolean ready = false;

	public boolean isPaused() {
		return paused;
	}
	
	public Toolbar getToolbar() {
		return appToolbar;
	}
	/**
	 * Loads the SMS enrollment values saved in preferences into appData. It returns true only when
	 * an enrollment token exists and the decrypted login id matches the current user name,
	 * ignoring case. In that case the stored SMS keys are removed so the sync happens only once.
	 */
	public boolean syncSmsEnrollment() {
		// The result starts as false, so a finishing activity or a logged-out user always gets
		// false.
		smsSyncResult = false;

		if (!isFinishing() && AppValues.loggedIn) {
			if (this.preferenceStore == null) {
				this.preferenceStore = AppPreferences.getInstance(this);
			}
			this.enrollmentToken = this.preferenceStore.getString("EnrollmentToken");
			this.smsNumber = this.preferenceStore.getString("SMS_NUMBER_SPREFS_KEY");
			this.smsLoginId = this.preferenceStore.getString("SMS_LOGIN_ID_KEY");
			this.smsPromoCode = this.preferenceStore.getString("SMS_PROMO_CODE");
			this.premiumMcEnroll = this.preferenceStore.getBoolean("SMS_PREMIUM_ENROLLMENT");
			this.standardAuthorization = this.preferenceStore.getBoolean("SMS_STANDARD_AUTHORIZATION");

			// If decryption fails, the exception is only logged. The decrypted fields then keep
			// any values from an earlier call.
			try {
				if (!Utils.isNullOrEmpty(this.smsNumber)) {
					this.decryptedSmsNumber = CryptoHelper.decrypt("CRYPTO_KEY_PLACEHOLDER", this.smsNumber);
				}
				if (!Utils.isNullOrEmpty(this.smsLoginId)) {
					this.decryptedLoginId = CryptoHelper.decrypt("CRYPTO_KEY_PLACEHOLDER", this.smsLoginId);
					this.userName = UsernameToken.getUserName();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Set values in application data
			if (!Utils.isNullOrEmpty(this.enrollmentToken)) {
				appData.setZipCode(this.enrollmentToken);
			}

			if (!Utils.isNullOrEmpty(this.decryptedSmsNumber)) {
				appData.setPhone(this.decryptedSmsNumber);
			}

			if (!Utils.isNullOrEmpty(this.smsPromoCode)) {
				appData.setEmail(this.smsPromoCode);
			}

			appData.setTermsAccepted(this.premiumMcEnroll);
			appData.setRefreshNeeded(this.standardAuthorization);

			// Check for valid SMS enrollment data
			if (!Utils.isNullOrEmpty(this.enrollmentToken) && !Utils.isNullOrEmpty(this.decryptedLoginId) &&
					(this.decryptedLoginId.equalsIgnoreCase(this.userName))) {
				// SMS_STANDARD_AUTHORIZATION is not in this list, so it survives a successful
				// sync.
				AppPreferences.getInstance(this).remove("EnrollmentToken", "SMS_NUMBER_SPREFS_KEY",
						"SMS_LOGIN_ID_KEY", "SMS_PREMIUM_ENROLLMENT", "SMS_PROMO_CODE");
				this.smsSyncResult = true;

			}
		}
		return this.smsSyncResult;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static void setSessionId(String sessionId) {
		AppBase.sessionId = sessionId;
	}

	public UPSFragment getCurrentFragment() {
		return this.currentFragment;
	}

	public void setCurrentFragment(UPSFragment fragment) {
		this.currentFragment = fragment;
	}

	public void setWebServiceAction(WebServiceAsyncAction action) {
		this.webServiceAction = action;
	}

	public boolean isSuppressLogin() {
		return this.suppressLogin;
	}

	public boolean isLoginEnabled() {
		return this.loginEnabled;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Disable forced portrait mode for tablets
		if (!Utils.isTabletDevice(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// Set to sensor control
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialize application data
		if (appData == null) {
			appData = UPSMobileApplicationData.getInstance();
		}
		// Add the fragment for web service processing events
		webServiceHandler = new WebServiceHandlerFragment(this);
		showDialogFragment(webServiceHandler, "WEB_SERVICE_PROCESSOR");

		// Register the receiver for broadcast login/logout events
		LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver,
				new IntentFilter("LOGIN_SERVICE_EVENT"));
		LocalBroadcastManager.getInstance(this).registerReceiver(goHomeReceiver,
				new IntentFilter("go_home"));
		LocalBroadcastManager.getInstance(this).registerReceiver(dataChangedReceiver,
				new IntentFilter("DATA_CHANGED"));

		if (cookieSyncManager == null) {
			cookieSyncManager = CookieSyncManager.createInstance(this);
		}
		
		// Set busy state to false
		setBusy(false);
	}

	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// Login events that arrive while the activity is finishing are ignored.
				if (!isFinishing()) {
					onLoginServiceEvent(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	protected BroadcastReceiver goHomeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int homePage = intent.getIntExtra("HOME_PAGE_INDEX", 0);
			boolean isMyChoiceAction = intent.getBooleanExtra("MYCHOICE_ACTION", false);
			MyChoiceAction preferenceAction = (MyChoiceAction) intent.getSerializableExtra("PREFERENCE_ACTION");
			onGoHome(homePage, isMyChoiceAction, preferenceAction);
		} // onReceive
	};

	private BroadcastReceiver dataChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// By default nothing is done here, derived classes can override onDataChanged.
			onDataChanged();

		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean ret = false;
		try {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main_menu, menu);
			optionsMenu = menu;
			ret = super.onCreateOptionsMenu(menu);
		} catch (Exception e) {

		}
		return ret;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean ret = true;
		try {
			// While menuDisabled is set, the menu is left as it is and true is returned.
			if (!menuDisabled) {
				if (menu != null) {
					optionsMenu = menu;
					if (optionsMenu != null) {
						MenuItem loginButton = optionsMenu.findItem(R.id.menu_login);
						if (loginButton != null) {
							// Show or hide the login button depending on the screen
							if (!AppValues.loggedIn && (this instanceof RegistrationActivity || this instanceof LoginMainActivity)
									|| this instanceof CallToActionMainActivity) {

								loginButton.setVisible(false);
							} else {
								loginButton.setVisible(true);
							}

							loginButton.setTitle(AppValues.loggedIn ? R.string.logout_button_text : R.string.login_button_text);
						}
						
						// Determine whether or not social share button is visible
						MenuItem shareButton = optionsMenu.findItem(R.id.menu_social_share);
						if (shareButton != null) {
							// If facebook is present on this device show the social share button
							if (Utils.isFacebookInstalled(this) && 
									!AppValues.socialShareDisabled &&
									!(this instanceof RegistrationActivity) && 
									!(this instanceof LoginMainActivity) &&
									!(this.currentFragment instanceof FacebookActionFragment) &&
									!(this instanceof FacebookMediaShareActivity)) {
								shareButton.setVisible(true);
							} else {
								shareButton.setVisible(false);
							}
						}
					}

				} else {
					// This branch is only reached when menu is null.
					ret = super.onPrepareOptionsMenu(menu);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}
	

	/**
	 * Show a relogin dialog on session timeout
	 */
	public void showSessionTimeoutDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppBase.this.dismissProgressDialog();
				try {
					// The timeout dialog is static and built only once. Later timeouts reuse it,
					// together with the user name captured when it was first built, until
					// the user closes it or clearTimeoutDialog sets it to null.
					if (timeoutDialog == null) {
						timeoutDialog = new Dialog(AppBase.this);
						timeoutUserName = UsernameToken.getUserName();
						timeoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						timeoutDialog.setContentView(getLayoutInflater().inflate(R.layout.session_timeout_relogin, null));
						timeoutDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								boolean ret = true;
								// Back counts as cancel: it dismisses the dialog and gives up the
								// session the same way the Cancel button does.
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									dialog.dismiss();
									timeoutDialog = null;
									AppBase.this.loginCancelled = true;
									AppBase.this.redirectToLogin();
								} else {
									ret = false;
								}
								return ret;
							}
						});
						TextView lblDescription = (TextView) timeoutDialog.findViewById(R.id.lblDescription);
						lblDescription.setText(Html.fromHtml(getString(R.string.timeout_dialog_text_1) + " <i>"
								+ AppBase.this.timeoutUserName + "</i>.  " + getString(R.string.timeout_dialog_text_2)));

						Button loginButton = (Button) timeoutDialog.findViewById(R.id.btnReLogin);
						// The token values are cleared after the user name was read for the label
						// and for the relogin. From here on, only timeoutUserName holds the name.
						UsernameToken.resetValues();
						loginButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Set that we do not have a valid session yet
								AppValues.loggedIn = false;

								String password = ((ClearableEditText) timeoutDialog.findViewById(R.id.txtPassword)).getText().toString();
								if (!Utils.isNullOrEmpty(password)) {
									hideKeyboard(timeoutDialog.findViewById(R.id.txtPassword));
									if (!loginInProgress) {
										new LoginTask().execute(timeoutUserName, password);
									}
								} else {
									Utils.showToast(AppBase.this, R.string.login_password_required);
								}
							}
						});
						Button cancelButton = (Button) timeoutDialog.findViewById(R.id.btnReLoginCancel);
						cancelButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								timeoutDialog.dismiss();
								timeoutDialog = null;
								AppBase.this.loginCancelled = true;
								AppBase.this.redirectToLogin();
							}
						});

					}
					timeoutDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
					// If the dialog cannot be built or shown, the user is sent back through the
					// normal login broadcast instead.
					redirectToLogin();
				}
			}
		});
	} // showSessionTimeoutDialog

	/**
	 * The view argument is unused. The input is toggled only when some view has focus.
	 */
	public void showSoftKeyboard(View view) {
		try {
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (manager != null && getCurrentFocus() != null) {
				manager.toggleSoftInput(0, 0);
			}
		} catch (Exception e) {
		}
	}
	

	public void hideSoftInput() {
		// This works for activities only, not for dialogs
		try {
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (manager != null && getCurrentFocus() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}

	/** hideSoftInput under the name that the later screens call. */
	public void hideKeyboard() {
		hideSoftInput();
	}

	/**
	 * Unlike the helpers above, this one does not catch exceptions, and view must not be null.
	 */
	public void hideKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	} // hideKeyboard

	public void showKeyboard(View view) {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null && getCurrentFocus() != null) {
				imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
			}
		} catch (Exception e) {
		}
	} // showKeyboard


	/**
	 * Send a request to the web service using information from the supplied web service request parameter. If no response
	 * is received, try up to 3 times, waiting 5 seconds longer after each attempt.
	 */
	public String sendWebServiceRequest(WebServiceRequest request, String endpoint, String method, String ukey) {
		String ret = "";
		int retries = 3;
		long timeout = 0;
		Utils.disableConnectionReuseIfNecessary();

		// Check to see if we have a valid access license
		try {
			String accessNumber = ServiceAccessToken.getAccessLicenseNumber();
			if (Utils.isNullOrEmpty(accessNumber)) {
				ServiceAccessToken.setAccessLicenseNumber(Utils.getLicenseKey(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This loop makes at most 3 attempts. After an empty reply it waits 5 s, then 10 s, so the
		// total sleep is 15 s before it gives up with an empty result. It blocks the calling
		// thread, so it must never run on the UI thread.
		do {
			ret = SoapTransport.send(request.buildXML(), endpoint, method, ukey, SoapTransport.DEFAULT_TIMEOUT, false);
			// The pre-decrement makes the third empty reply skip the sleep and end the loop.
			// Changing it to a post-decrement would add a fourth call.
			if (Utils.isNullOrEmpty(ret) && --retries > 0) {
				timeout += 5000L;
				try {
					Thread.sleep(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} while (Utils.isNullOrEmpty(ret) && retries > 0);

		// Determine if session timeout occurred, if the response contains a session timeout
		// code then use the timeout dialog
		if (AppValues.loggedIn && !Utils.isNullOrEmpty(ret)
				&& ParseWebServiceHeader.parseResponse(ret).containsError("250002")) {
			AppValues.loggedIn = false;
			this.sessionExpired = true;
			this.onSessionExpired();
			this.retryAction = true;
			// Callers get the literal "RETRY" instead of the response body. They must treat that
			// value as a signal to resend once the relogin finishes, not as data.
			ret = "RETRY";
			
			// With automatic or Facebook login, log in again in the background; otherwise ask for the password
			if (AppValues.autoLogin || AppValues.facebookLogin) {
				try {
					// sessionExpired was set to true three lines above, so this branch always runs
					// when it is reached.
					if (this.sessionExpired) {
						// LoginTask is an AsyncTask, so it is created and executed on the UI
						// thread. This method itself may be running on a worker thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// No stored password is used for Facebook login
								String password = "";
								String username = "";
								if (!AppValues.facebookLogin) {
									password = UsernameToken.getPassword();
									username = UsernameToken.getUserName();
								}

								// Start background task to log in user asynchronously
								AppBase.this.clearCookies();
								UsernameToken.resetValues();

								// The loginInProgress check stops a second LoginTask while one is
								// already running, for example when several requests time out
								// together.
								if (!loginInProgress) {
									new LoginTask().execute(username, password);
								}
							}
						});

					}
				} catch (Exception e) {
					ret = "";
					e.printStackTrace();
				}
			} else {
				this.retryAction = true;
				this.showSessionTimeoutDialog();
			}
		}

		return ret;
	} // sendWebServiceRequest

	public String sendJsonRequest(JsonRequest request, String endpoint, String ukey) {
		String ret = "";
		int retries = 3;
		long timeout = 0;
		String payload = "";

		Utils.disableConnectionReuseIfNecessary();
		payload = Utils.toJson(request, request.getWebServiceRequest().getClass().getSimpleName());
		// This uses the same retry schedule as sendWebServiceRequest: 3 attempts with 5 s and then
		// 10 s waits.
		do {
			ret = JsonTransport.send(payload, endpoint, ukey, SoapTransport.DEFAULT_TIMEOUT, false, false);
			if (Utils.isNullOrEmpty(ret) && --retries > 0) {
				timeout += 5000L;
				try {
					Thread.sleep(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} while (Utils.isNullOrEmpty(ret) && retries > 0);

		if (AppValues.loggedIn && !Utils.isNullOrEmpty(ret)) {
			// Unlike the SOAP path, this finds the session timeout with a plain substring search
			// on the raw JSON. Any occurrence of "250002" in the body triggers a relogin.
			if (ret.contains("250002")) {
				// Start relogin process
				AppValues.loggedIn = false;
				this.sessionExpired = true;
				this.onSessionExpired();
				this.retryAction = true;
				ret = "RETRY";

				if (AppValues.autoLogin || AppValues.facebookLogin) {
					try {
						if (sessionExpired) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// No stored password is used for Facebook login
									String password = "";
									String username = "";
									if (!AppValues.facebookLogin) {
										password = UsernameToken.getPassword();
										username = UsernameToken.getUserName();
									}

									// Start background task to log in user asynchronously
									clearCookies();
									UsernameToken.resetValues();
									if (!loginInProgress) {
										new LoginTask().execute(username, password);
									}
								}
							});
						}
					} catch (Exception e) {
						ret = "";
						e.printStackTrace();
					}
				} else {
					this.retryAction = true;
					this.showSessionTimeoutDialog();
				}
			}
		}

		return ret;
	} // sendJsonRequest

	/**
	 * Shows a progress dialog with the given message
	 */
	public ProgressDialog showProgressDialog(String message) {
		// Every call raises progressCount, even when the dialog is reused. Each call must be
		// paired with dismissProgressDialog, or the dialog will never close. This method does not
		// show the dialog; the caller does.
		incrementProgress();
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setIndeterminate(true);
		}
		this.progressDialog.setMessage(message);
		this.progressMessage = message;
		return this.progressDialog;
	} // showProgressDialog

	/**
	 * Supply calling code with a progress dialog object if more customization is needed
	 */
	public ProgressDialog getProgressDialog() {
		// This also counts as a progress request, so the caller must later call
		// dismissProgressDialog once.
		incrementProgress();
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setIndeterminate(true);
		}

		return this.progressDialog;
	}

	/**
	 * The dialog is closed only when the last outstanding request is dismissed. For example, two
	 * shows and one dismiss leave it open; the second dismiss closes it.
	 */
	public void dismissProgressDialog() {
		decrementProgress();
		try {
			if (this.progressCount <= 0) {
				// The dialog reference is dropped only when it was showing. A created but never
				// shown dialog is kept and reused by the next call.
				if (this.progressDialog != null && this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
					this.progressDialog = null;
					this.progressCount = 0;
				} 
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 

	public void onSessionExpired(){

	}

	public void clearTimeoutDialog() {
		this.retryAction = false;
		this.sessionExpired = false;
		if (timeoutDialog != null && timeoutDialog.isShowing()) {
			timeoutDialog.dismiss();
		}
		timeoutDialog = null;
	}

	/**
	 * Give up the expired session and broadcast the login status
	 */
	public void redirectToLogin() {
		this.sessionExpired = true;
		AppValues.loggedIn = false;
		LoginUtils.broadcastLoginStatus(this);
	}

	/**
	 * Called after the session data is cleared, derived objects can override it
	 */
	public void onSessionCleared() {}

	/**
	 * Provides a shared handler for data change event (overridden in derived activities or fragments)
	 */
	public void onDataChanged() {
		dataChanged = true;
	}

	@Override
	protected void onPause() {
		// Pausing forgets every outstanding progress request. Dismiss calls that arrive later are
		// clamped at zero by decrementProgress. The dialog object is kept, so a later show reuses
		// it.
		this.progressCount = 0;
		try {
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			} else if (this.alertDialog != null && this.alertDialog.isShowing()) {
				this.alertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.paused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.paused = false;
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		if (!menuDisabled) {
			switch (item.getItemId()) {
			case android.R.id.home:
				// Up button is selected, attempt to go up to the parent activity
				NavUtils.navigateUpFromSameTask(this);
				// Clear any active call to action
				if (hasUserSession()) {
					clearSessionData();
				}
				break;
			case R.id.menu_login:
				loginOrLogout();
				ret = super.onOptionsItemSelected(item);
				break;
			case R.id.menu_social_share:
				openSocialShare();
				break;
			case R.id.menu_about:
				startActivity(new Intent(this, AboutUPSMobile.class));
				break;
			case R.id.menu_privacy_policy:
				Utils.openUrl(this, Utils.getPrivacyPolicyUrl(this), null, true);
				break;

			case R.id.menu_feedback:
				Utils.trackEvent("onButtonClick",
						"contact/initiate~Contact Northwind~click~contact;", this, null);

				if (!(this instanceof ContactUPSViewActivity)) {
					startActivity(new Intent(this, ContactUPSViewActivity.class));
				}
				break;
			default:
				ret = super.onOptionsItemSelected(item);
				break;
			} // switch
		}
		return ret;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;

		// Back is always consumed here and sent through onBackPressed, so subclasses see a single
		// path for back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
			onBackPressed();

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			ret = true;
			if (!menuDisabled) {
				openOptionsMenu();
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	@Override
	public void onStatusChanged(String status, String userId) {
	}

	@Override
	public void onSessionChanged() {
		facebookSession = Session.getActiveSession();
	}

	
	/** After a Facebook login (FacebookLoginListener): the screen takes up the new session. */
	public void onLoggedInToFacebook() {
		onSessionChanged();
	}

	public void onNavigationChanged() {
	}
	
	public void incrementProgress() {
		this.progressCount++;
	}

	/**
	 * The counter is clamped at zero, so extra dismiss calls cannot make later shows unbalanced.
	 */
	public void decrementProgress() {
		this.progressCount--;
		if (this.progressCount < 0) {
			this.progressCount = 0;
		}
	}

	public void clearCookies() {
		try {
			if (appData != null && appData.getCookieManager() != null) {
				appData.getCookieManager().removeAllCookie();
				AppValues.sessionCookies = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 

	/**
	 * Cookies are restored only while logged in. Each saved cookie is set on the production
	 * domain, inside a start/stop sync.
	 */
	public void restoreCookies() {
		try {
			// Restore previous session cookies
			if (appData == null) {
				appData = UPSMobileApplicationData.getInstance();
			}
			// Check if we need to restore cookies to the application data cookie collection
			if (AppValues.loggedIn) {
				if (AppValues.sessionCookies != null) {
					if (cookieSyncManager != null) {
						CookieSyncManager.getInstance().startSync();
					}
					if (appData.getCookieManager() != null) {
						for (int i = 0; i < AppValues.sessionCookies.length; i++) {
							appData.getCookieManager().setCookie(getString(R.string.production_domain), AppValues.sessionCookies[i]);
						}
					}
				}
				CookieSyncManager.getInstance().stopSync();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openSocialShare() {
		startActivity(new Intent(this, FacebookMediaShareActivity.class));
	}

	public void startHybridLogin(boolean hybridEnroll, boolean premiumEnroll) {
		// Launch the login activity screen with the enrollment flags set
		this.hybridEnrollment = hybridEnroll;
		this.premiumMcEnroll = premiumEnroll;
		loginOrLogout();
	}

	/**
	 * This toggles the session. When logged out and not cancelled, it opens the login screen for
	 * result 421. Otherwise it removes the stored credentials, logs out and broadcasts the new
	 * status. A cancelled login therefore goes down the logout path, and logout resets
	 * loginCancelled.
	 */
	public void loginOrLogout() {
		if (!AppValues.loggedIn && !this.loginCancelled) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			Bundle extras = new Bundle();
			extras.putBoolean("HYBRID_ENROLLMENT", hybridEnrollment);
			extras.putBoolean("PREMIUM_MC_ENROLL", premiumMcEnroll);
			intent.putExtras(extras);
			startActivityForResult(intent, 421);
		} else {
			try {
				// Remove the stored login preferences
				if (this.preferenceStore == null) {
					this.preferenceStore = AppPreferences.getInstance(this);
				}
				preferenceStore.remove("password", "keepLoggedIn", "FacebookLoggedIn");
				logout();

				// Broadcast to registered clients that we have logged off
				LoginUtils.broadcastLoginStatus(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	} // loginOrLogout

	public void startEnrollment(View view) {
		// Default implementation: Start enrollment for user
		Intent intent = new Intent(this, MyChoiceEnrollmentMainActivity.class);
		intent.putExtra("LOAD_COMPARE", true);
		startActivity(intent);
	}

	
	/**
	 * Callback from sub activities
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded to the active Facebook session first, so that Facebook login can
		// complete.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onLoginServiceEvent(Intent intent) {
		if (AppValues.loggedIn) {
			// Store direct references to cookies
			LoginUtils.setSessionCookies(appData.getBaseUrl());
		} else {
			logout();
		}

		// Refresh the menu options for the login button
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			this.invalidateOptionsMenu();
		}
		
		
	}

	public void onCleanup() {

	}



	@Override
	protected void onDestroy() {
		// Unregister any broadcast receivers
		LocalBroadcastManager.getInstance(this).unregisterReceiver(goHomeReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangedReceiver);
		// Marking the activity busy during teardown lets code that checks isBusy avoid starting
		// work on a destroyed screen.
		setBusy(true);
		super.onDestroy();
	}

	/**
	 * This adds the fragment to the container and records it on the internal stack. It does not
	 * add it to the back stack, so popBackStack will not remove it.
	 */
	private void replaceFragment(UPSFragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(this.fragmentContainerId, fragment);
		transaction.setTransition(4099);
		// Commit the fragment transaction
		transaction.commitAllowingStateLoss();
		pushFragment(fragment);
	}

	/**
	 * The container id is stored for later fragment calls that omit it.
	 */
	public void showFragmentInContainer(UPSFragment fragment, int fragmentContainerId) {
		this.fragmentContainerId = fragmentContainerId;
		replaceFragment(fragment);
	}

	public void showFragmentWithArg(UPSFragment fragment, UPSFragment parent, int fragmentContainerId) {
		this.fragmentContainerId = fragmentContainerId;
		replaceFragment(fragment);
		if (parent != null) {
			fragment.setParentScreen(parent);
		}
	}

	public void addFragment(Fragment fragment, int fragmentContainerId, boolean replace, boolean addToBackStack) {
		try {
			if (!isFinishing()) {
				this.fragmentContainerId = fragmentContainerId;
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				if (replace) {
					transaction.replace(this.fragmentContainerId, fragment);
				} else {
					transaction.add(fragmentContainerId, fragment);
				}

				transaction.setTransition(4097);
				// Only back-stacked fragments are pushed onto the internal stack. This keeps the
				// stack in step with the FragmentManager's back stack for popBackStack.
				if (addToBackStack) {
					transaction.addToBackStack(null);
					pushFragment(fragment);
				}
				// Commit the fragment transaction
				transaction.commitAllowingStateLoss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** addFragment and showFragmentWithArg under the names that the later screens call. */
	public void loadFragment(Fragment fragment, int fragmentContainerId, boolean replace, boolean addToBackStack) {
		addFragment(fragment, fragmentContainerId, replace, addToBackStack);
	}

	public void showFragment(Fragment fragment, int fragmentContainerId, boolean replace, boolean addToBackStack) {
		addFragment(fragment, fragmentContainerId, replace, addToBackStack);
	}

	public void replaceFragment(Fragment fragment, int fragmentContainerId, boolean replace, boolean addToBackStack) {
		addFragment(fragment, fragmentContainerId, replace, addToBackStack);
	}

	/** closePage under the name that the membership alerts' recipients call. */
	public void goBack() {
		closePage();
	}

	public void loadFragment(UPSFragment fragment, UPSFragment parent, int fragmentContainerId, boolean replace, boolean addToBackStack) {
		addFragmentWithArg(fragment, parent, fragmentContainerId, replace, addToBackStack);
	}

	public void loadFragment(UPSFragment fragment, UPSFragment parent, int fragmentContainerId) {
		showFragmentWithArg(fragment, parent, fragmentContainerId);
	}

	public void addFragmentWithArg(UPSFragment fragment, UPSFragment parent, int fragmentContainerId, boolean replace, boolean addToBackStack) {
		addFragment(fragment, fragmentContainerId, replace, addToBackStack);

		// Pass the calling fragment
		if (parent != null) {
			fragment.setParentScreen(parent);
		}
	}

	/**
	 * The fragment is added without a container, so it has no view slot. This is how the headless
	 * web service handler is attached.
	 */
	public void showDialogFragment(UPSFragment fragment, String fragmentId) {
		try {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(fragment, fragmentId);

			// Commit the fragment transaction
			ft.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This clears the FragmentManager's back stack but not the internal fragment stack, so
	 * currentFragment can still point at a removed fragment.
	 */
	public void popAllFragments() {
		try {
			FragmentManager fm = getSupportFragmentManager();
			while (fm.getBackStackEntryCount() != 0) {
				fm.popBackStackImmediate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showProgressSpinner() {
	    setSupportProgressBarIndeterminateVisibility(true);	
	}
	
	public void hideProgressSpinner() {
	    setSupportProgressBarIndeterminateVisibility(false);
	    setSupportProgressBarVisibility(false);
	}
	
	public void setFragmentContainerId(int fragmentContainerId) {
		this.fragmentContainerId = fragmentContainerId;
	}

	public void onGoHome(int pageIndex, boolean isMyChoiceAction, MyChoiceAction actionId) {
		// By default, close this activity
		finish();
	}

	public ArrayList<TrackingItem> getTrackingItems() {
		return trackingItems;
	}

	public void setTrackingItems(ArrayList<TrackingItem> items) {
		trackingItems = items;
	}

	public TrackResponse getTrackResponse() {
		return trackResponse;
	}

	public void setTrackResponse(TrackResponse response) {
		trackResponse = response;
	}

	public EnrollmentResponse getEnrollmentResponse() {
		// The cached response is filled lazily from appData. The setter keeps both in step.
		if (enrollmentResponse == null && appData != null) {
			enrollmentResponse = appData.getEnrollmentResponse();
		}
		return enrollmentResponse;
	}

	public void setEnrollmentResponse(EnrollmentResponse response) {
		enrollmentResponse = response;
		if (appData != null) {
			appData.setEnrollmentResponse(response);
		}
		this.enrollmentChanged = true;
	}

	/**
	 * The newest fragment becomes current. Non-UPS dialog fragments are tracked separately, and
	 * other fragment types are stacked without changing either field.
	 */
	public void pushFragment(Fragment fragment) {
		this.fragmentStack.push(fragment);
		if (fragment instanceof UPSFragment) {
			this.currentFragment = (UPSFragment) fragment;
		} else if (fragment instanceof DialogFragment) {
			this.currentDialog = (DialogFragment) fragment;
		}
	}

	/** Whether a fragment stands below the current one on the fragment stack, for back to return to. */
	public boolean hasFragmentHistory() {
		return this.fragmentStack.size() > 1;
	}

	/** Empties the fragment stack, so no fragment stays current. */
	public void clearFragments() {
		this.fragmentStack.clear();
		this.currentFragment = null;
		this.currentDialog = null;
	}

	/**
	 * This removes the top entry and makes the next one current. A UPS fragment that becomes
	 * current again gets onResume called directly. On an empty stack it returns null and both
	 * current fields stay null.
	 */
	public Fragment popFragment() {
		// Clear last active fragments
		this.currentFragment = null;
		this.currentDialog = null;
		Fragment ret = null;
		if (this.fragmentStack.size() > 0) {
			ret = this.fragmentStack.pop();
		}

		// Access last fragment in list to set current fragments
		if (!this.fragmentStack.isEmpty()) {
			Fragment temp = this.fragmentStack.peek();
			if (temp instanceof UPSFragment) {
				this.currentFragment = (UPSFragment) temp;
				this.currentFragment.onResume();
			} else if (temp instanceof DialogFragment) {
				this.currentDialog = (DialogFragment) temp;
			}
		} 
		return ret;
	}

	public UpgradePreference getNavigationHandler() {
		return navigationHandler;
	}

	public void setNavigationHandler(UpgradePreference navigationHandler) {
		AppBase.navigationHandler = navigationHandler;
	}

	/** getNavigationHandler and setNavigationHandler under the names that the membership screens call. */
	public UpgradePreference getUpgradePreference() {
		return getNavigationHandler();
	}

	public void setUpgradePreference(UpgradePreference upgradePreference) {
		setNavigationHandler(upgradePreference);
	}

	/** A fragment's request is under way: the toolbar shows the progress until hideProgress. */
	public void showProgress(Fragment fragment) {
		showToolbarProgress();
	}

	public void hideProgress() {
		hideToolbarProgress();
	}

	/** The enrollment held now is the screen's result: the caller's enrollment flow goes on with it. */
	public void continueEnrollment() {
		setResult(RESULT_OK, new Intent().putExtra("EnrollmentData", getEnrollmentResponse()));
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
	}

	@Override
	protected void onStop() {
		stopped = true;
		super.onStop();
	}

	/**
	 * The FragmentManager and the internal stack are popped together, but only when the back stack
	 * is non-empty.
	 */
	public void popBackStack() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStackImmediate();
			popFragment();
		}
	}

	/** popBackStack under the names that the later screens call. */
	public void popStack() {
		popBackStack();
	}

	public void navigateBack() {
		popBackStack();
	}

	public boolean isFeatureEnabled() {
		return this.featureEnabled;
	}

	/**
	 * The lookup goes from the field, to the fragment found by tag, to a new instance. This avoids
	 * adding a second handler when one already exists.
	 */
	public WebServiceHandlerFragment getWebServiceHandler() {
		if (webServiceHandler == null) {
			webServiceHandler = (WebServiceHandlerFragment) getSupportFragmentManager().findFragmentByTag("WEB_SERVICE_PROCESSOR");
		}
		if (webServiceHandler == null) {
			webServiceHandler = new WebServiceHandlerFragment(this);
			showDialogFragment(webServiceHandler, "WEB_SERVICE_PROCESSOR");
		}
		return webServiceHandler;
	}

	public void setDataChangeListener(DataChangeListener listener) {
		dataChangeListener = listener;
	}

	/**
	 * The item is inserted at the top, or an existing entry with the same tracking number is moved
	 * to the top, ignoring case. When logged out, the guest list is reloaded instead and the item
	 * is not added. A null item is added at the top when logged in.
	 */
	public void addTrackingItem(TrackingItem item) {
		boolean found = false;

		// Loop through tracking collection to determine if this is an existing tracking item
		if (trackingItems == null) {
			trackingItems = new ArrayList<TrackingItem>();
			// trackingItems is already the static field, so this call stores the same list again.
			setTrackingItems(trackingItems);
		}

		if (!AppValues.loggedIn) {
			// Reload the guest tracking items
			trackingItems = TrackingUtils.getTrackHistoryFromDatabase(this);
		} else {
			// Search list for matching tracking number
			if (item != null) {
				if (trackingItems.size() > 0) {
					for (int i = 0; i < trackingItems.size(); i++) {
						TrackingItem temp = trackingItems.get(i);
						if (temp != null && temp.getTrackingNumber() != null && item.getTrackingNumber() != null
								&& item.getTrackingNumber().equalsIgnoreCase(temp.getTrackingNumber())) {
							// Move the matching item to the top of the list
							found = true;
							trackingItems.remove(i);
							trackingItems.add(0, item);
							break;
						}
					}
				}
			}

			if (!found) {

				trackingItems.add(0, item);
			}
		}

		if (dataChangeListener != null) {
			dataChangeListener.onDataChanged();
		}
	}

	/**
	 * Tracking numbers are compared exactly, which is case-sensitive, unlike addTrackingItem. Only
	 * the first match is removed. The listener is notified even when nothing was removed.
	 */
	public boolean removeTrackingItem(String trackingNumber) {
		boolean found = false;
		// Loop through tracking collection to determine if this is an existing tracking item
		for (int i = 0; trackingItems != null && i < trackingItems.size(); i++) {
			if (trackingItems.get(i) != null && trackingItems.get(i).getTrackingNumber() != null
					&& trackingItems.get(i).getTrackingNumber().equals(trackingNumber)) {
				found = true;
				trackingItems.remove(i);
				break;
			}
		}

		// Trigger change listener
		if (dataChangeListener != null) {
			dataChangeListener.onDataChanged();
		}

		return found;
	}

	public void removeFragmentAt(int index) {
		try {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			Fragment fragment = getSupportFragmentManager().findFragmentById(index);
			if (fragment != null) {
				transaction.remove(fragment);
			}
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeLastRecentItem() {
		try {
			if (appData == null) {
				appData = UPSMobileApplicationData.getInstance();
			}
			ArrayList<AppActivityInfo> navList = UPSMobileApplicationData.getRequestList();
			// This drops the newest navigation entry. Any failure, including an empty list, is
			// ignored.
			navList.remove(UPSMobileApplicationData.getRequestList().size() - 1);
		} catch (Exception e) {

		}
	}

	public boolean canNavigateBack() {
		return false;
	}

	public void onCreateNewSessionComplete() {
	}

	/**
	 * Closes the page on top: the previous fragment comes back, or the activity ends when the page
	 * is its only one.
	 */
	public void closePage() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			popBackStack();
		} else {
			finish();
		}
	}

	/**
	 * The user signed in again after the session ended: the older screens repeat the request that the
	 * sign-in interrupted (CURRENT_ASYNC_TASK).
	 */
	public void onPostLogin() {
	}

	/** The sign-in that the session's end asked for did not succeed; the older screens close. */
	public void handleLoginFailure() {
	}

	/** The login screen that this one opened is done (AppValues.loggedIn tells how it ended). */
	public void onLoggedIn(Intent intent) {
	}

	/** Shows the page's data again. */
	public void reloadPage() {
	}

	/** The saved payment options loaded for the screen on top. */
	public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
		if (currentFragment != null) {
			currentFragment.onPaymentOptionsRetrieved(paymentOptions);
		}
	}

	/** Whether the push service's registration that a task waits for has ended. */
	public boolean isActionCompleted() {
		return actionCompleted;
	}

	/** The open membership preferences screen, whose settings the preferences pages share; null when none is open. */
	public PreferencesMainActivity getPreferencesSettings() {
		return PreferencesMainActivity.getInstance();
	}

	/** The preferences summary attached to the preferences screen, which reloads it. */
	public void registerForPreferences(UPSFragment fragment) {
		if (getPreferencesSettings() != null) {
			getPreferencesSettings().summaryFragment = fragment;
		}
	}

	public void unregisterForPreferences(UPSFragment fragment) {
		if (getPreferencesSettings() != null && getPreferencesSettings().summaryFragment == fragment) {
			getPreferencesSettings().summaryFragment = null;
		}
	}

	/** Whether onDataChanged was told of a change since resetDataChangedFlag. */
	public boolean isDataChanged() {
		return dataChanged;
	}

	public void resetDataChangedFlag() {
		dataChanged = false;
	}

	public void clearCallToAction() {
		AppBase.appData.clearCallToAction();
	}

	/** Whether the user is signed in (the older screens' session). */
	public boolean isAuthenticated() {
		return AppValues.loggedIn;
	}

	/** Removes the fragment shown in this container, if any. */
	public void clearFragment(int fragmentContainerId) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainerId);
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
		}
	}

	public boolean hasUserSession() {
		boolean ret = false;
		if (AppBase.appData != null) {
			// Check to see if we have started a new call to action yet
			ret = (AppBase.appData.getCallToAction() != null);
		}
		return ret;
	}
	
	public void clearSessionData() {
		// Flush all items and states for the current call to action
		if (AppBase.appData != null) {
			// Check to see if we have started a new call to action yet
			if (AppBase.appData.getCallToAction() != null) {
				// Only clear the call to action
				AppBase.appData.clearCallToAction();
			}
		}
	}
	
	public void onActivityReady() {
	}
	
	
	/**
	 * Supply common functionality for opening call to action screens across activities
	 */
	public void openCallToAction(CallToActionEnum callToAction) {
		// Display the appropriate screen based on the selected item
		Intent intent = new Intent(this, CallToActionMainActivity.class);
		intent.putExtra("CALL_TO_ACTION", callToAction);
		startActivity(intent);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		 super.onSaveInstanceState(outState);		 
	}
	

	
	/**
	 * Clean up data so that user must log in again
	 */
	public void logout() {
		AppValues.loggedIn = false;
		AppValues.sessionCookies = null;
		AppValues.sessionFlag = false;
		AppValues.profileFlag = false;
		AppValues.accountFlag = false;
		AppValues.autoLogin = false;
		AppValues.sessionData = "";
		AppValues.accountData = "";
		this.loginCancelled = false;
		UsernameToken.resetValues();
		// Notify derived classes
		onSessionCleared();
		
		LoginUtils.closeFacebookSession();
		AppValues.facebookLogin = false;
		AppValues.facebookUser = null;
		
		// Clear all application data
		clearCookies();
		if (appData != null) {
			appData.reset();
		}
	}
	
	/**
	 * Logs the user in again in the background
	 */
	class LoginTask extends AsyncTask<String, Void, Void> {
		
		LoginResponseObject loginResult = null;
		boolean cancelled = false;
		TextView loadingLabel = null;
		ProgressDialog loginDialog = null;
		int loginErrorCode = -99;

		private LoginTask() {
		}
		
		@Override
		protected void onPreExecute() {	
			// If another login is running or login is suppressed, the task marks itself cancelled.
			// doInBackground and onPostExecute then do nothing, and loginInProgress stays
			// untouched.
			if (!AppBase.this.loginInProgress && !AppBase.this.suppressLogin) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (AppValues.autoLogin) {
							// Use the loading label if the screen has one
							if (AppBase.this.currentFragment != null && AppBase.this.currentFragment.getView() != null) {
								loadingLabel = (TextView) AppBase.this.currentFragment.getView().findViewById(R.id.lblLoading);
							} else {
								
								loadingLabel = (TextView) AppBase.this.findViewById(R.id.lblLoading);
							}
							if (loadingLabel != null) {
								// The label's current text is saved in progressMessage, so it can
								// be restored after the login.
								AppBase.this.progressMessage = loadingLabel.getText().toString();
								loadingLabel.setText(R.string.logging_in_msg);
							} else {
								// Fallback to the normal progress dialog for this activity
								if (loginDialog == null) {
									loginDialog = showProgressDialog(AppBase.this.getString(R.string.logging_in_msg));
								}
								if (loginDialog != null) {
									loginDialog.setTitle(AppBase.this.getString(R.string.logging_in_msg));
									loginDialog.setIndeterminate(true);
									loginDialog.setCancelable(false);
									if (!loginDialog.isShowing()) {
										loginDialog.show();
									}
								}
							}
						} else {
							if (loginDialog == null) {
								loginDialog = showProgressDialog(AppBase.this.getString(R.string.logging_in_msg));
								loginDialog.setIndeterminate(true);
								loginDialog.setCancelable(false);
							}
							if (loginDialog != null) {
								if (!loginDialog.isShowing()) {
									loginDialog.show();
								}
							}
						}
					}
				});
				
				AppBase.this.loginInProgress = true;
			} else {
				this.cancelled = true;
			}
		}
		
		@Override
		protected Void doInBackground(final String... params) {
			return performLogin(params);
		}

		@Override
		protected void onPostExecute(final Void result) {
			onLoginFinished(result);
		}


		protected void onLoginFinished(Void value) {
			if (!this.cancelled) {
				AppBase.this.loginFailed = !AppValues.loggedIn;
				// This balances the showProgressDialog call made in onPreExecute, if one was made.
				AppBase.this.dismissProgressDialog();
				if (AppValues.loggedIn) {
					// Restore previous label text
					runOnUiThread(new Runnable() {
						@Override
						public void run() {							
							if (loadingLabel != null) {
								loadingLabel.setText(progressMessage);
							}
							if (loginDialog != null && loginDialog.isShowing()) {
								loginDialog.setTitle(AppBase.this.progressMessage);
							}
						}
					});
					
					// Clear all timeout dialogs
					clearTimeoutDialog();
					restoreCookies();
				} else if (!AppValues.autoLogin) {
					String message = LoginUtils.getErrorMessage(AppBase.this, loginErrorCode);
					if (!Utils.isNullOrEmpty(message)) {
						Utils.showToast(AppBase.this, message);
					}
				} else {
					// Cancel any session activity, go back to log in screen
					AppBase.this.loginCancelled = true;
					AppBase.this.redirectToLogin();
				}
				// loginInProgress is only cleared by a task that was not cancelled, which is also
				// the only kind that sets it.
				AppBase.this.loginInProgress = false;
			}
		}
	
		protected Void performLogin(final String... credentials) {	
			if (!this.cancelled) {
				if (credentials.length == 2) {
					String userName = credentials[0];
					String password = credentials[1];
					UsernameToken.resetValues();
					
					AppBase.this.clearCookies();		
					// Facebook login uses the static session token. The empty user name and
					// password passed in are stored only if the login succeeds.
					if (AppValues.facebookLogin) {
						// Login via facebook access token
						this.loginResult = LoginUtils.loginWithAccessToken(AppBase.facebookSession.getAccessToken(), AppBase.this);
					} else {
						// Log in with user name and password
						this.loginResult = LoginUtils.login(AppBase.appData.getBaseUrl(), userName, password, false, AppBase.this);
					}
					
					if (this.loginResult != null) {
						loginErrorCode = this.loginResult.getResponseCode();
						if (LoginUtils.isAcceptableCode(loginErrorCode)) {
							// Store unique username for current logged in session
							UsernameToken.setUsername(userName);
							UsernameToken.setPassword(password);
							AppValues.loggedIn = true;
						} 
					} 
				} 
			}
			return null;
		}
	} // LoginTask 

	
	public boolean isBusy() {
		return busy;
	}
	
	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/** initToolbar under the name the access point and delivery window screens call. */
	public void initLayout() {
		initToolbar();
	}

	/** The orientation rule of onPostCreate, at once: portrait on phones, the sensor's on tablets. */
	public void configureOrientation() {
		setRequestedOrientation(Utils.isTabletDevice(this) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void initToolbar() {
		this.appToolbar = (Toolbar) findViewById(R.id.app_bar);
		if (this.appToolbar != null) {
			this.appToolbar.setVisibility(View.VISIBLE);
		    setSupportActionBar(this.appToolbar);
		    appToolbar.hideOverflowMenu();
            // These calls assume setSupportActionBar has just installed an action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setIcon(R.drawable.ups_logo);
            // Clear existing toolbar items
            this.appToolbar.getMenu().clear();
		}
	}
	
	/**
	 * The toolbar with its up button, for the screens that answer android.R.id.home by going back
	 * (DCRLocationsListActivity, AccessPointLocationSelectionActivity).
	 */
	public void showHomeUpButton() {
		initToolbar();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	public void setAlertDialog(AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
	}

	/**
	 * showToolbar and hideToolbar need initToolbar to have found R.id.app_bar first.
	 */
	public void showToolbar() {
		// This throws a NullPointerException when the layout has no R.id.app_bar.
		this.appToolbar.setVisibility(View.VISIBLE);
	}
	
	public void hideToolbar() {
		this.appToolbar.setVisibility(View.GONE);
	}

	public static UPSMobileApplicationData getAppData() {
		if (appData == null) {
			appData = UPSMobileApplicationData.getInstance();
		}
		
		return appData;
	}

	/** getEnrollmentResponse and setEnrollmentResponse under the names that the later screens call. */
	public EnrollmentResponse getEnrollmentData() {
		return getEnrollmentResponse();
	}

	public void setEnrollmentData(EnrollmentResponse enrollmentData) {
		setEnrollmentResponse(enrollmentData);
	}

	/** The session token of the signed-in user's login. */
	public static String getSessionToken() {
		return UsernameToken.getSessionToken();
	}
	
	/** A web page of the activity starts loading: the toolbar shows the progress. */
	public void onPageStartLoading() {
		showToolbarProgress();
	}

	public void onPageFinishLoading() {
		hideToolbarProgress();
	}

	public void showToolbarProgress() {
		if (this.appToolbar != null) {
			ProgressBar progressBar = (ProgressBar) this.appToolbar.findViewById(R.id.progress_spinner);
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}
		
	public void hideToolbarProgress() {
		if (this.appToolbar != null) {
			ProgressBar progressBar = (ProgressBar) this.appToolbar.findViewById(R.id.progress_spinner);
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Disable forced portrait mode for tablets
		if (!Utils.isTabletDevice(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// Set to sensor control
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
} // AppBase
