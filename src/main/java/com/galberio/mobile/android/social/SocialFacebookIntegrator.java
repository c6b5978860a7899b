/*
 * Wraps Facebook SDK calls for the app: a feed dialog for sharing, a requests dialog for inviting
 * friends, and asynchronous photo and video uploads. The dialogs and uploads build their parameter
 * Bundle, attach a completion listener and then show or execute. Upload progress appears as one
 * status-bar notification with tag "FB_UPLOAD" and id 0. Each generateNotification call therefore
 * replaces the previous one, and dismissNotification removes it. Results reach callers through
 * FacebookActionCompletedCallback, called from the SDK's completion callbacks. Both notification
 * helpers take their Context from the main activity held by UPSMobileApplicationData and do
 * nothing when it is null.
 */
package com.galberio.mobile.android.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;

public class SocialFacebookIntegrator {

	/**
	 * onFacebookActionCompleted fires when the share dialog or a video upload finishes, even if it
	 * failed, and after successful photo uploads. onUploadFailed comes only from photo uploads.
	 */
	public interface FacebookActionCompletedCallback {
		public void onFacebookActionCompleted();
		public void onUploadFailed(FacebookRequestError error);
	}

	private static final String TAG = "SOCIAL INTEGRATOR";

	/**
	 * Both the parameter keys and their values come from string resources, so the feed fields are
	 * set in resources rather than here.
	 */
	public static void shareUPSMobileApp(final Context appContext, final FacebookActionCompletedCallback callback) {
		try {
			Bundle postParams = new Bundle();
			postParams.putString(appContext.getString(R.string.facebook_share_name),
					appContext.getString(R.string.facebook_share_name_value));			
			postParams.putString(appContext.getString(R.string.facebook_share_caption),
					appContext.getString(R.string.facebook_share_caption_value));
			postParams.putString(appContext.getString(R.string.facebook_share_desc),
					appContext.getString(R.string.facebook_share_desc_value));
			postParams.putString(appContext.getString(R.string.facebook_share_link),
					appContext.getString(R.string.facebook_share_link_value));
			postParams.putString(appContext.getString(R.string.facebook_share_picture),
					appContext.getString(R.string.facebook_share_picture_value));

			// This dialog uses AppBase.facebookSession, while every other method here uses
			// Session.getActiveSession().
			WebDialog dialog = (new WebDialog.FeedDialogBuilder(appContext,
					AppBase.facebookSession, postParams)).build();

			dialog.setOnCompleteListener(new WebDialog.OnCompleteListener() {

				@Override
				public void onComplete(Bundle values, FacebookException error) {
					// An error or cancellation is only logged; the callback below still reports
					// the dialog as completed.
					try {
						if (error != null) {
							if (!Utils.isNullOrEmpty(error.getMessage()))
								Log.d(TAG, error.getMessage());
						}
					} catch (Exception e) {
					}

					if(callback != null)
						callback.onFacebookActionCompleted();
				}
			});

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void shareUPSMobileApp(final Context appContext) {
		shareUPSMobileApp(appContext, null);
	}

	public static void inviteFriends(final Context appContext) {
		try {
			Bundle params = new Bundle();
			params.putString(appContext.getString(R.string.facebook_invite_message),
					appContext.getString(R.string.facebook_invite_message_value));
			// This dialog has no caller callback; errors are only logged.
			WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(appContext,
					Session.getActiveSession(), params))
			.setOnCompleteListener(new WebDialog.OnCompleteListener() {

				@Override
				public void onComplete(Bundle values,
						FacebookException error) {
					try {
						if (error != null) {
							if (!Utils.isNullOrEmpty(error.getMessage()))
								Log.d(TAG, error.getMessage());
						}
					} catch (Exception ex) {
					}
				}

			}).build();
			requestsDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null bitmap does nothing and gets no callback. On success the uploading notification is
	 * cancelled, a toast is shown and the caller is told. On error the activity's progress dialog
	 * is dismissed and the SDK error is passed on, while the "Uploading photo..." notification
	 * stays. A null response triggers neither path.
	 */
	public static void uploadPhoto(final AppBase context, Bitmap bmpPhoto, String message, final FacebookActionCompletedCallback callback) {
		if (bmpPhoto != null) {
			final ProgressDialog uploading = new ProgressDialog(context);
			// The "Uploading photo..." notification is posted before the request starts.
			// isImage=true, completed=false gives that title.
			generateNotification(true, false, false, "");
			Request request = Request.newUploadPhotoRequest(
					Session.getActiveSession(), bmpPhoto,
					new Request.Callback() {

				@Override
				public void onCompleted(Response response) {
					if (uploading != null && uploading.isShowing()) {
						uploading.dismiss();
					}
					
					if(response != null){
						if(response.getError() == null) {
							dismissNotification();
							Utils.showToast(context, "Uploading  photo is complete");
							if(callback != null)
								callback.onFacebookActionCompleted();
						}
						else {
							context.dismissProgressDialog();
							if(callback != null)
								callback.onUploadFailed(response.getError());
						}
					}
				}
			});
			// The caption is stored as "name" among the request's existing parameters before
			// executeAsync, so it goes out with the upload.
			Bundle bundle = request.getParameters();
			bundle.putString("name", message);
			request.setParameters(bundle);
			request.executeAsync();
		}
	}

	/**
	 * Same flow as the Bitmap overload, except that exceptions thrown while building or starting
	 * the request are caught here.
	 */
	public static void uploadPhoto(final AppBase context, File bmpPhoto, String message, final FacebookActionCompletedCallback callback) {
		if (bmpPhoto != null) {
			try {
				final ProgressDialog uploading = new ProgressDialog(context);
				generateNotification(true, false, false, "");
				Request request = Request.newUploadPhotoRequest(
						Session.getActiveSession(), bmpPhoto,
						new Request.Callback() {

					@Override
					public void onCompleted(Response response) {
						if (uploading != null && uploading.isShowing()) {
							uploading.dismiss();
						}
						
						if(response != null){
							if(response.getError() == null) {
								dismissNotification();
								Utils.showToast(context, "Uploading  photo is complete");
								if(callback != null)
									callback.onFacebookActionCompleted();
							}
							else {
								context.dismissProgressDialog();
								if(callback != null)
									callback.onUploadFailed(response.getError());
							}
						}
					}
				});
				Bundle bundle = request.getParameters();
				bundle.putString("name", message);
				request.setParameters(bundle);
				request.executeAsync();
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the notification and progress dialog are cleared. The exception
				// becomes a FacebookRequestError with INVALID_ERROR_CODE and the exception's
				// message, so callers handle one failure type.
				dismissNotification();
				context.dismissProgressDialog();
				if(callback != null)
					callback.onUploadFailed(new FacebookRequestError(
							FacebookRequestError.INVALID_ERROR_CODE, null, e.getMessage()));
			}
		}
	}

	/**
	 * An empty resolved path shows a failure toast and never calls the callback.
	 */
	public static void uploadVideo(final Context context, final Uri videoUrl, final String message, final FacebookActionCompletedCallback callback) {
		final ProgressDialog uploading = new ProgressDialog(context);
		String filePath = videoUrl.getPath();

		// The check uses contains on the upper-cased path. For example, "/sdcard/clip.mp4" becomes
		// "/SDCARD/CLIP.MP4", matches ".MP4", and is used as is. A path with neither extension is
		// resolved again through Utils.getPath.
		if (!Utils.isNullOrEmpty(filePath)
				&& !(filePath.toUpperCase().contains(".MP4")
				|| filePath.toUpperCase().contains(".3GP"))) {
			filePath = Utils.getPath(
					UPSMobileApplicationData.getInstance().getMainActivity()
					, videoUrl, false);
		}

		if(!Utils.isNullOrEmpty(filePath)) {
			// isImage=false gives the title "Uploading video...".
			generateNotification(false, false, false, "");		
			try {
				File videoFile = new File(filePath);
				if (videoFile != null) {
					Request.Callback uploadVideoStatusCallback = new Request.Callback() {

						@Override
						public void onCompleted(Response response) {

							if (uploading != null && uploading.isShowing()) {
								uploading.dismiss();
							}

							// A successful upload leaves a "Uploading video is complete"
							// notification rather than dismissing it, unlike photo uploads. On
							// error the title becomes "Error uploading video" and the SDK message
							// is the text.
							if (response != null) {
								if (response.getError() == null) {
									generateNotification(false, true, false, "");
								} else {
									Log.d("video upload error",
											response.getError()
											.getErrorMessage());
									generateNotification(false, true, true,
											response.getError()
											.getErrorMessage());
								}
							}
							
							// The callback is told the action completed whether or not the upload
							// failed; failure shows only in the notification.
							if(callback != null) {
								callback.onFacebookActionCompleted();
							}
						}
					};

					Request request = Request.newUploadVideoRequest(
							Session.getActiveSession(), videoFile,
							uploadVideoStatusCallback);
					// A description is added only when the message is non-empty.
					if (!Utils.isNullOrEmpty(message)) {
						Bundle bundle = request.getParameters();
						bundle.putString("description", message);
						request.setParameters(bundle);
					}
					request.executeAsync();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A missing file ends like a failed upload: an error notification with the
				// exception message, then the completion callback.
				generateNotification(false, true, true, e.getMessage());
				if(callback != null) {
					callback.onFacebookActionCompleted();
				}
			}
		} else {
			Utils.showToast(context, "failed to upload video");
		}
	}

	public static void uploadVideo(final Context context, final Uri videoUrl, final String message) {
		uploadVideo(context, videoUrl, message, null);
	}

	/**
	 * Exceptions are printed and swallowed, so a failed notification never interrupts an upload.
	 */
	public static void generateNotification(boolean isImage, boolean completed, boolean hasError, String errorMessage) {
		Context context = null;

		try {
			context = UPSMobileApplicationData.getInstance().getMainActivity();

			if (context != null) {
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

				
				// For example, isImage=true and completed=false give "Uploading photo...".
				// isImage=false and completed=true give "Uploading video is complete". hasError
				// overrides either title.
				String title = "Uploading "+ (isImage ? "photo"
						: "video") + (completed ? " is complete" : "...");
				if(hasError){
					title = "Error uploading "+ (isImage ? "photo"
							: "video");
				}			
				builder.setSmallIcon(R.drawable.ups_logo)
				.setContentTitle(title)
				.setAutoCancel(true)
				.setDefaults(22)
				.setWhen(Calendar.getInstance().getTimeInMillis());

				if(hasError){
					// Content text is set only for errors; errorMessage is ignored otherwise.
					builder.setContentText(errorMessage);
				}
				Notification notify = builder.build();
				// The lights flag is OR-ed into the flags of the already built notification,
				// keeping the flags set by the builder.
				notify.flags |= Notification.FLAG_SHOW_LIGHTS;
				// The fixed tag and id make every upload share one notification slot.
				notificationManager.notify("FB_UPLOAD", 0, notify);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static void dismissNotification(){
		Context context = UPSMobileApplicationData.getInstance().getMainActivity();

		if (context != null) {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The tag and id match generateNotification, so this removes whichever upload
			// notification is showing.
			notificationManager.cancel("FB_UPLOAD", 0);				
		}

	}
}
