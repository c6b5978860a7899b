package unnamed;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.UsernameToken;

/**
 * Signs in again off the UI thread with the user id and password of an earlier request; on
 * success the credentials are kept for the session. The callback gets the answer, or null.
 */
public class ReauthenticateTask extends AsyncTask<LoginRequestObject, Void, LoginResponseObject> {

	public interface ReauthenticateCallback {
		void onResponse(LoginResponseObject response);
	}

	private final AppBase activity;
	private final ReauthenticateCallback callback;

	public ReauthenticateTask(AppBase activity, ReauthenticateCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected LoginResponseObject doInBackground(LoginRequestObject... requests) {
		LoginRequestObject request = requests[0];
		LoginResponseObject response = LoginUtils.logIn(UPSMobileApplicationData.getInstance().getBaseUrl(),
				request.getUsername(), request.getPassword(), false, activity);
		if (response != null && LoginUtils.isLoginSuccessful(response.getResponseCode())) {
			UsernameToken.setUsername(request.getUsername());
			UsernameToken.setPassword(request.getPassword());
			AppValues.loggedIn = true;
		}
		return response;
	}

	@Override
	protected void onPostExecute(LoginResponseObject response) {
		callback.onResponse(response);
	}
}
