package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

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
 * whose outcome goes to a ShareCallback; a photo or a video of the user's, with a message, goes to
 * the user's album.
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

	/** Uploads the photo file with the message as its caption. */
	public static void sharePhoto(AppBase activity, File photo, String message, final ShareCallback callback) {
		try {
			Request request = Request.newUploadPhotoRequest(Session.getActiveSession(), photo, new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					if (response.getError() == null) {
						callback.onSuccess();
					} else {
						callback.onError(response.getError());
					}
				}
			});
			request.getParameters().putString("caption", message);
			request.executeAsync();
		} catch (FileNotFoundException e) {
			Log.w("FacebookShareHelper", "No photo at " + photo, e);
		}
	}

	/** Uploads the video at the file address with the message as its description. */
	public static void shareVideo(AppBase activity, Uri video, String message) {
		try {
			Request request = Request.newUploadVideoRequest(Session.getActiveSession(), new File(video.getPath()), null);
			request.getParameters().putString("description", message);
			request.executeAsync();
		} catch (FileNotFoundException e) {
			Log.w("FacebookShareHelper", "No video at " + video, e);
		}
	}
}
