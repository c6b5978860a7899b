package unnamed;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.constants.AppValues;

/**
 * Checks the access token of the active Facebook session with the Login web service (a sign-in
 * with that token) off the UI thread; the callback hears whether the service answered, then gets
 * the answer, or null.
 */
public class SessionCheckTask extends AsyncTask<String, Void, LoginResponseObject> {

	public interface SessionCheckCallback {
		default void onSessionStatus(boolean isSessionLive) {
			onConnectionError(!isSessionLive);
		}

		default void onResponse(LoginResponseObject response) {
			onSessionChecked(response);
		}

		default void onConnectionError(boolean connectionError) {
		}

		default void onSessionChecked(LoginResponseObject response) {
		}
	}

	private final AppBase activity;
	private final SessionCheckCallback callback;
	/** A visit within the session's time only refreshes the login state; otherwise it is checked anew. */
	private final boolean recentVisit;

	public SessionCheckTask(AppBase activity, SessionCheckCallback callback, boolean recentVisit) {
		this.activity = activity;
		this.callback = callback;
		this.recentVisit = recentVisit;
	}

	@Override
	protected LoginResponseObject doInBackground(String... tokens) {
		if (tokens.length == 0 || tokens[0] == null || tokens[0].length() == 0) {
			return null;
		}
		if (!recentVisit) {
			AppValues.sessionValid = false;
		}
		return LoginUtils.loginwithFacebookToken(tokens[0], activity);
	}

	@Override
	protected void onPostExecute(LoginResponseObject response) {
		callback.onSessionStatus(response != null);
		callback.onResponse(response);
	}
}
