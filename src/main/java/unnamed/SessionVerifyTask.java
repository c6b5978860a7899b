package unnamed;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.UsernameToken;

/**
 * Verifies a user's access with the Login web service off the UI thread: a sign-in with the
 * request's user id and password, or, when a live session is accepted and the request has none,
 * with the session token of the current sign-in.
 */
public class SessionVerifyTask extends AsyncTask<LoginRequestObject, Void, LoginResponseObject> {

	public interface SessionVerifyCallback {
		void onSessionStatus(boolean isSessionLive);

		void onResponse(LoginResponseObject response);
	}

	private final AppBase activity;
	private final SessionVerifyCallback callback;
	private final boolean acceptSession;

	public SessionVerifyTask(AppBase activity, SessionVerifyCallback callback, boolean acceptSession) {
		this.activity = activity;
		this.callback = callback;
		this.acceptSession = acceptSession;
	}

	@Override
	protected LoginResponseObject doInBackground(LoginRequestObject... requests) {
		LoginRequestObject request = requests.length > 0 ? requests[0] : null;
		if (request == null) {
			return null;
		}
		if (acceptSession && Utils.isNullOrEmpty(request.getPassword())
				&& !Utils.isNullOrEmpty(UsernameToken.getSessionToken())) {
			return LoginUtils.loginwithSessionToken(UsernameToken.getSessionToken(), activity);
		}
		String domain = Utils.isNullOrEmpty(request.getDomain()) ? UPSMobileApplicationData.getInstance().getBaseUrl()
				: request.getDomain();
		LoginResponseObject response = LoginUtils.logIn(domain, request.getUsername(), request.getPassword(),
				request.getChangePassword(), activity);
		if (response != null && LoginUtils.isLoginSuccessful(response.getResponseCode())) {
			AppValues.loggedIn = true;
		}
		return response;
	}

	@Override
	protected void onPostExecute(LoginResponseObject response) {
		callback.onSessionStatus(response != null && LoginUtils.isLoginSuccessful(response.getResponseCode()));
		callback.onResponse(response);
	}
}
