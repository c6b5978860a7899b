package unnamed;

import android.os.Bundle;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.galberio.mobile.android.base.AppBase;

/**
 * Shares the app on Facebook through the open Facebook session: the feed dialog (share), the
 * friend request dialog (invite), or a post of the app's store link to the user's feed (shareApp),
 * whose outcome goes to a ShareCallback.
 */
public final class FacebookShareHelper {

	public interface ShareCallback {
		void onSuccess();

		void onError(FacebookRequestError error);
	}

	private FacebookShareHelper() {
	}

	/** The app's page in the store, which every share links to. */
	static String appLink(AppBase activity) {
		return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}

	static String appName(AppBase activity) {
		return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
	}

	public static void share(AppBase activity) {
		Bundle params = new Bundle();
		params.putString("name", appName(activity));
		params.putString("link", appLink(activity));
		WebDialog dialog = new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(), params).build();
		dialog.show();
	}

	public static void invite(AppBase activity) {
		Bundle params = new Bundle();
		params.putString("message", appName(activity) + " " + appLink(activity));
		WebDialog dialog = new WebDialog.RequestsDialogBuilder(activity, Session.getActiveSession(), params).build();
		dialog.show();
	}

	public static void shareApp(AppBase activity, final ShareCallback callback) {
		Bundle params = new Bundle();
		params.putString("link", appLink(activity));
		params.putString("name", appName(activity));
		new Request(Session.getActiveSession(), "me/feed", params, HttpMethod.POST, new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				FacebookRequestError error = response.getError();
				if (error == null) {
					callback.onSuccess();
				} else {
					callback.onError(error);
				}
			}
		}).executeAsync();
	}
}
