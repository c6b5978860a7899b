package unnamed;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.security.UsernameToken;

/**
 * Asks the Login web service off the UI thread whether a session token is still valid (a sign-in
 * with it): the request's own token, else the current session's. Without a token the request's
 * user id and password are used. The callback gets the answer, or null.
 */
public class RequestStatusTask extends AsyncTask<LoginRequestObject, Void, LoginResponseObject> {

	public interface RequestStatusCallback {
		default void onResponse(LoginResponseObject response) {
			onAuthResponse(response);
		}

		default void onAuthResponse(LoginResponseObject response) {
		}
	}

	private final AppBase activity;
	private final RequestStatusCallback callback;

	public RequestStatusTask(AppBase activity, RequestStatusCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected LoginResponseObject doInBackground(LoginRequestObject... requests) {
		LoginRequestObject request = requests.length > 0 ? requests[0] : null;
		String token = request != null && !Utils.isNullOrEmpty(request.getLoginSessionToken())
				? request.getLoginSessionToken() : UsernameToken.getSessionToken();
		if (!Utils.isNullOrEmpty(token)) {
			return LoginUtils.loginwithSessionToken(token, activity);
		}
		if (request == null) {
			return null;
		}
		return LoginUtils.logIn(request.getDomain(), request.getUsername(), request.getPassword(), false, activity);
	}

	@Override
	protected void onPostExecute(LoginResponseObject response) {
		callback.onResponse(response);
	}
}
