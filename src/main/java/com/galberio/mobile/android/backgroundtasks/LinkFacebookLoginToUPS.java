package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * The Class LinkFacebookLoginToUPS. Adds a UPS ID to the specified Facebook ID
 */
public class LinkFacebookLoginToUPS extends AsyncTask<LoginRequestObject, Boolean, LoginResponseObject> {
	
	/**
	 * The LoginLinkListener interface
	 */
	public interface LoginLinkListener {
		
		/**
		 * On login completed.
		 *
		 * @param loginResponseObject the login response object
		 */
		public void onLoginCompleted(LoginResponseObject loginResponseObject);
		
		/**
		 * Update login progress.
		 *
		 * @param success the success
		 */
		public void updateLoginProgress(final boolean success);
	}

	/** The appContext. */
	private AppBase appContext = null;
	
	/** The progress dialog. */
	private ProgressDialog progressDialog = null;
	
	/** The cancelled. */
	private boolean cancelled = false;
	
	/** The login response. */
	private LoginResponseObject loginResponse = null;

	/**  The login listener. */
	private LoginLinkListener logInListener = null;


	/**
	 * Instantiates a new login async task.
	 * 
	 * @param context
	 *            the context
	 */
	public LinkFacebookLoginToUPS(AppBase context) {
		this.appContext = context;
	}

	/**
	 * Instantiates a new login async task.
	 * 
	 * @param context
	 *            the context
	 * @param listener
	 *            The LoginListener that will be notified when the login process has completed.
	 *            Can be set to null to receive no notifications
	 */
	public LinkFacebookLoginToUPS(AppBase context, LoginLinkListener listener) {
		this.appContext = context;
		logInListener = listener;
	}

	/**
	 * Sets the login link listener.
	 *
	 * @param listener The LoginListener that will be notified when the login process has completed.
	 *            Can be set to null to receive no notifications
	 */
	public void setLoginLinkListener(final LoginLinkListener listener) {
		logInListener = listener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		progressDialog = appContext.showProgressDialog(appContext.getString(R.string.linking_id_msg));
		// Cancelling the dialog does not stop the task; it only sets cancelled, which the
		// background work and callbacks check.
		progressDialog.setCancelable(true);
		if(!progressDialog.isShowing()){
			progressDialog.show();
		}
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelled = true;
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected LoginResponseObject doInBackground(final LoginRequestObject... params) {
		// Cancellation is checked before the request, after it, and again before publishing,
		// because the dialog can be cancelled at any point while the network call runs.
		if (!cancelled) {
			LoginRequestObject data = params[0];
			data.getDomain();
			String userName = data.getUsername();
			String password = data.getPassword();

			// With an empty username or password no request is made and the listener receives
			// null.
			if (!Utils.isNullOrEmpty(userName) && !Utils.isNullOrEmpty(password)) {
				loginResponse = LoginUtils.linkToUPSAccount(userName, password, appContext);
				// The global login flags are set only on a successful response code that arrived
				// before any cancel.
				if (!cancelled && loginResponse != null && (LoginUtils.loginSuccessful(loginResponse.getResponseCode()))) {
					AppValues.facebookLogin = true;
					AppValues.loggedIn = true;

					LoginUtils.updateMyChoiceStatus(appContext);
					if (!cancelled) {
						publishProgress(true);
					}
				} 
			}
		}
		return loginResponse;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(final Boolean... values) {
		// values[0] is always true here, since publishProgress is only called after a successful
		// link.
		if (logInListener != null && !cancelled) {
			logInListener.updateLoginProgress(values[0]);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(final LoginResponseObject result) {
		// The dialog is closed even after a cancel, but a cancelled task never notifies the
		// listener.
		appContext.dismissProgressDialog();
		if (logInListener != null && !cancelled) {
			// Passes the field rather than result; both are the same object returned by
			// doInBackground.
			logInListener.onLoginCompleted(loginResponse);
		}
	}

}
