package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.UsernameToken;

/**
 * Background Asynchronous Task used to handle all communication with myUPS web
 * server for login and authentication. A progress dialog is displayed unless
 * showDialog is passed as false to the constructor. Calls are made via UPS'
 * webservices.
 * 
 */
public class MyUPSLogin extends AsyncTask<LoginRequestObject, Boolean, Integer> {

	private AppBase appContext = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Set from the progress dialog's cancel listener and checked at each step; once true, no
	 * further results or callbacks reach the listener.
	 */
	private boolean cancelled = false;
	/**
	 * Stays -1 unless a non-fault response arrives and is not cancelled.
	 */
	private int loginCode = -1;
	/**
	 * Handed to the listener in onPostExecute; null if the task was cancelled before the call or
	 * the call returned nothing.
	 */
	private LoginResponseObject loginResponse = null;
	private MyUPSLoginListener logInListener = null;
	private boolean showDialog = true;

	/**
	 * Constructor for the {@link MyUPSLogin} class.
	 * 
	 * @param appContext
	 *            - Current {@link AppBase} context for the AsyncTask.
	 */
	public MyUPSLogin(AppBase appContext) {
		this.appContext = appContext;
	}

	/**
	 * Constructor for the {@link MyUPSLogin} class.
	 * 
	 * @param appContext
	 *            - Current {@link AppBase} context for the AsyncTask.
	 * @param logInListener
	 *            - Current {@link MyUPSLoginListener} that will be receiving
	 *            the results of the AsyncTask.
	 */
	public MyUPSLogin(AppBase appContext, MyUPSLoginListener logInListener) {
		this.appContext = appContext;
		this.logInListener = logInListener;
	}

	/**
	 * Constructor for the {@link MyUPSLogin} class.
	 * 
	 * @param appContext
	 *            - Current {@link AppBase} context for the AsyncTask.
	 * @param logInListener
	 *            - Current {@link MyUPSLoginListener} that will be receiving
	 *            the results of the AsyncTask.
	 * @param showDialog
	 *            - True/False indicating whether a dialog should be displayed
	 *            during processing.
	 */
	public MyUPSLogin(AppBase appContext, MyUPSLoginListener logInListener,
			boolean showDialog) {
		this.appContext = appContext;
		this.logInListener = logInListener;
		this.showDialog = showDialog;
	}

	/**
	 * Elects a {@link MyUPSLoginListener} to act as the receiving listener for
	 * the async task fetching the appropriate login data.
	 * 
	 * @param listener
	 *            - {@link MyUPSLoginListener} object to receive the results of
	 *            the command execution.
	 */
	public void setMyUPSLoginListener(MyUPSLoginListener listener) {
		this.logInListener = listener;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			progressDialog = appContext.showProgressDialog(appContext
					.getString(R.string.logging_in_msg));

			// Cancelling the dialog does not stop the network call in progress; it only sets the
			// flag that suppresses the callbacks.
			progressDialog.setCancelable(true);

			if (!progressDialog.isShowing())
				progressDialog.show();

			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					cancelled = true;
				}
			});
		}
	}

	@Override
	protected Integer doInBackground(LoginRequestObject... params) {
		// Only the first request object is used; any further params are ignored.
		if (!cancelled) {
			LoginRequestObject lro = params[0];

			if (lro != null) {
				String domain = lro.getDomain();
				String username = lro.getUsername();
				String password = lro.getPassword();
				loginResponse = LoginUtils.logIn(domain, username, password,
						lro.getChangePassword(), lro.getActivity());

				// A cancel during the blocking logIn call discards the result here, so the global
				// login state below is not changed.
				if (!cancelled && loginResponse != null
						&& !loginResponse.isFaultResponse()) {
					loginCode = loginResponse.getResponseCode();

					if (LoginUtils.loginSuccessful(loginCode)) {
						// Global state is written on the background thread before the listener is
						// told, so readers on the UI thread see it by the time updateLoginProgress
						// runs.
						AppValues.loggedIn = true;
						UsernameToken.setUsername(username);
						UsernameToken.setPassword(password);
						AppValues.userName = username;

						if (!cancelled)
							publishProgress(true);
					}
				}
			}
		}
		// The result is always null; callers get the outcome through loginResponse and loginCode.
		return null;
	}

	@Override
	protected void onProgressUpdate(Boolean... values) {
		if (logInListener != null && !cancelled)
			logInListener.updateLoginProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Closed through appContext, not the local dialog reference, and only when this task
		// opened one.
		if (this.showDialog)
			appContext.dismissProgressDialog();

		// On cancel, onLoginCompleted is never called, so a listener must not wait on it to clear
		// its own state.
		if (logInListener != null && !cancelled)
			logInListener.onLoginCompleted(loginResponse);
	}

	/**
	 * Interface to be implemented by any class that desires to receive data
	 * from a Login request.
	 * 
	 * 
	 */
	public interface MyUPSLoginListener {
		/**
		 * Called every time a login process has finished. The method will be
		 * called back supplying data from {@link LoginResponseObject} for
		 * processing.
		 * 
		 * @param loginResponse
		 *            - Login response data wrapped in an instance of
		 *            {@link LoginResponseObject}.
		 */
		public void onLoginCompleted(LoginResponseObject loginResponse);

		/**
		 * Called from onProgressUpdate after a successful login, before the
		 * task completes, to allow for custom dialogs.
		 * 
		 * @param loginCompleted
		 *            - True when the login succeeded.
		 */
		public void updateLoginProgress(boolean loginCompleted);
	}
}
