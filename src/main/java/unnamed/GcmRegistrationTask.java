package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galberio.mobile.android.util.Utils;
import com.google.android.gcm.GCMRegistrar;

/**
 * Registers the device for push messages with the push service's client (GCMRegistrar, a stand-in
 * here: see its file) and tells the callback the registration id it holds, or that none came.
 */
public class GcmRegistrationTask extends AsyncTask<Void, Void, String> {

	private final Context context;
	private final GcmRegistrationCallback callback;

	public GcmRegistrationTask(Context context) {
		this(context, null);
	}

	public GcmRegistrationTask(Context context, GcmRegistrationCallback callback) {
		this.context = context.getApplicationContext();
		this.callback = callback;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (Utils.isNullOrEmpty(GCMRegistrar.getRegistrationId(context))) {
			GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
		}
		return GCMRegistrar.getRegistrationId(context);
	}

	@Override
	protected void onPostExecute(String registrationId) {
		if (callback == null) {
			return;
		}
		if (Utils.isNullOrEmpty(registrationId)) {
			callback.onRegistrationFailed();
		} else {
			callback.onRegistered(registrationId);
		}
	}
}
