package unnamed;

import android.content.Context;

/**
 * A new password for a user id whose sign-in asked for one (response code 9), as
 * WebServiceHandlerFragment.sendRequest sends it to the Login web service.
 */
public class AuthenticationRequest {

	private String userId = "";
	private String newPassword = "";
	private String locale = "";
	private Context context;
	/** Whether the handler shows a progress dialog while the request runs. */
	private boolean showProgress = true;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public boolean isShowProgress() {
		return showProgress;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}
}
