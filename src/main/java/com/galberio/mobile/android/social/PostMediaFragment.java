package com.galberio.mobile.android.social;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.facebook.FacebookRequestError;
import com.facebook.Session;
import com.facebook.SessionState;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.LoginUtils;

import java.io.File;
import java.util.ArrayList;

import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.Utils;
import unnamed.FacebookShareHelper;
import unnamed.PermissionNames;
import com.galberio.mobile.android.backgroundtasks.LoadPhoto;

/**
 * This Fragment is used to upload selected media to the FaceBook account of the User
 *
 */
public class PostMediaFragment extends UPSFragment {
	// fields
	private Button uploadButton = null;

	// Photo & Video components
	private ImageView photoView = null;
	private VideoView videoView = null;

	// the message posted with the media
	private EditText messageInput = null;

	// indicates if the current media is photo or video
	private boolean isPhoto = true;

	private Bitmap thumbnail = null;

	// the selected media file's Uri
	private Uri mediaUri = null;

	// indicates if we have to request read permission
	private boolean permissionPending = false;

	// indicates if the share button has been clicked
	private boolean uploadRequested = false;

	/**
	 * Default Constructor
	 */
	public PostMediaFragment() {
	}

	/**
	 * Constructor
	 *
	 * @param source the Uri of the selected video
	 */
	public PostMediaFragment(Uri source) {
		// The one-argument form always means video, so isPhoto is cleared and the thumbnail is
		// never loaded.
		isPhoto = false;
		mediaUri = source;
	}

	/**
	 * Constructor
	 *
	 * @param source the Uri of the selected image/video
	 * @param fromFacebook true if the media is a photo
	 */
	public PostMediaFragment(Uri source, boolean fromFacebook) {
		// Despite the name, this flag is stored as isPhoto; true shows the photo view and uploads
		// a photo, false treats the Uri as a video.
		isPhoto = fromFacebook;
		mediaUri = source;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			isPhoto = savedInstanceState.getBoolean("isPhoto", isPhoto);
			mediaUri = savedInstanceState.getParcelable("mediaUri");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isPhoto", isPhoto);
		outState.putParcelable("mediaUri", mediaUri);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.photo_share_layout, container, false);
	}

	@Override
	public void onResume() {
		activity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (isPhoto) {
			loadThumbnail();
		}

		ensureLoggedIn();

		uploadButton = (Button) getView().findViewById(R.id.upload);
		messageInput = (EditText) getView().findViewById(R.id.editMessage);
		photoView = (ImageView) getView().findViewById(R.id.imgUploadedPhoto);
		videoView = (VideoView) getView().findViewById(R.id.movUploadedVideo);

		// When button is clicked set uploadRequested to true; if logged in with facebook upload the
		// media content, otherwise log in
		uploadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				uploadRequested = true;
				// Both OPENED and OPENED_TOKEN_UPDATED count as logged in; any other state, or no
				// active session, falls back to the login check.
				if (Session.getActiveSession() != null
						&& (Session.getActiveSession().getState() == SessionState.OPENED
						|| Session.getActiveSession().getState() == SessionState.OPENED_TOKEN_UPDATED)) {
					// The button is disabled before the upload so repeated taps cannot post twice;
					// only the photo failure paths enable it again.
					v.setEnabled(false);
					if (isPhoto && mediaUri != null) {
						uploadPhoto();
					} else if (mediaUri != null && !permissionPending) {
						postVideo();
					}
				} else {
					// uploadRequested stays true, so a successful login in ensureLoggedIn goes on
					// to upload without a second tap.
					ensureLoggedIn();
				}
			}
		});

		if (!isPhoto) {
			((TextView) getView().findViewById(R.id.postPageHeader)).setText(R.string.post_video);
			ViewFlipper vf = (ViewFlipper) getView().findViewById(R.id.vfMediaView);
			if (vf != null) {
				vf.setDisplayedChild(1);
			}

			// initialize the video components to play the selected video
			final MediaController vidControl = new MediaController(activity);
			vidControl.setAnchorView(videoView);
			videoView.setVideoURI(mediaUri);
			videoView.setMediaController(vidControl);

			final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			params.topMargin = params.bottomMargin = params.rightMargin = params.leftMargin = 10;
			videoView.setLayoutParams(params);
			videoView.invalidate();


			// nothing to do once the video has finished playing
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
				}
			});
		}
		// Read permission is requested only after the video views are set up, and only for video.
		if (!isPhoto) {
			requestReadPermissions();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Handle the callback from the permission request activity - re-check the permissions and post the video
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only acts when this fragment itself asked for permission; results for other requests
		// leave it untouched.
		if (!isPhoto && permissionPending) {
			requestReadPermissions();
			// postVideo does nothing unless the share button was already pressed, so returning
			// from the permission screen alone never posts.
			postVideo();
		}
	}

	/**
	 * Request read permissions from Facebook
	 */
	private void requestReadPermissions() {
		// if there's an active session - check the read permissions
		if (Session.getActiveSession() != null
				&& (Session.getActiveSession().getState() == SessionState.OPENED
				|| Session.getActiveSession().getState() == SessionState.OPENED_TOKEN_UPDATED)) {
			// Either permission name is enough; only READ_PERMISSION is requested when neither is
			// granted.
			if (!Session.getActiveSession().isPermissionGranted(PermissionNames.READ_PERMISSION)
						&& !Session.getActiveSession().isPermissionGranted(PermissionNames.ALT_READ_PERMISSION)) {
				// request permission if neither is granted
				permissionPending = true;
				ArrayList<String> permissions = new ArrayList<String>();
				permissions.add(PermissionNames.READ_PERMISSION);
				Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(activity, permissions);
				Session.getActiveSession().requestNewReadPermissions(request);
			} else {
				permissionPending = false;
			}
		}
	}

	/**
	 * Make sure a proper facebook session is in place
	 */
	private void ensureLoggedIn() {
		// This checks the session stored in AppBase, while the click handler checks
		// Session.getActiveSession(); the two can disagree.
		if (AppBase.facebookSession == null
				|| (AppBase.facebookSession.getState() != SessionState.OPENED
				&& AppBase.facebookSession.getState() != SessionState.OPENED_TOKEN_UPDATED)) {
			// log in if we need to
			activity.getWebServiceHandler().checkSession(new WebServiceHandlerFragment.LoginCallback() {
				@Override
				public void onLoginResult(LoginResponseObject credentialResponse) {
					// show error and exit if impossible to login
					if (!LoginUtils.requiresLogin(credentialResponse)
							&& (!credentialResponse.isSuccess() || credentialResponse.isFaultResponse())) {
						Utils.showToast(activity, credentialResponse.getErrorMessage());
						activity.finish();
					} else if (LoginUtils.requiresLogin(credentialResponse)) {
						LoginUtils.redirectToLogin(activity);
					} else {
						// login succeeded and we're ready to proceed
						if (!isPhoto) {
							requestReadPermissions();
						}
						// The upload resumes only if the user had already pressed the share button
						// before logging in.
						if (uploadRequested) {
							if (isPhoto) {
								uploadPhoto();
							} else {
								postVideo();
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Update FB with the selected video
	 */
	private void postVideo() {
		if (uploadRequested) {
			FacebookShareHelper.shareVideo(activity, mediaUri, (messageInput != null ? messageInput.getText().toString() : ""));
			// The activity finishes right after the share call, without waiting for a result from
			// the helper.
			activity.finish();
		}
	}

	/**
	 * Update FB with the selected photo
	 */
	private void uploadPhoto() {
		// Both checks are repeated here because this is also reached from the login callback, not
		// only from the button.
		if (uploadRequested && mediaUri != null) {
			activity.hideKeyboard(messageInput);
			Dialog uploadDialog = activity.showProgressDialog("Uploading photo");
			// Not cancelable, so it stays up until the success or error path dismisses it.
			uploadDialog.setCancelable(false);
			uploadDialog.show();
			final File image = resolveImageFile();
			// If no file can be resolved, nothing is shared; the dialog is closed and the button enabled.
			if (image != null) {
				FacebookShareHelper.sharePhoto(activity, image, (messageInput != null ? messageInput.getText().toString() : ""),
						new FacebookShareHelper.ShareCallback() {
							@Override
							public void onSuccess() {
								// Recycling frees the bitmap memory once the upload is done; a
								// failure here must not stop the dialog from closing.
								try {
									if (thumbnail != null) {
										thumbnail.recycle();
										thumbnail = null;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								// The callback can arrive after the activity started finishing, so
								// the UI is touched only while it is still live.
								if (activity != null && !activity.isFinishing()) {
									activity.dismissProgressDialog();
									activity.finish();
								}
							}

							@Override
							public void onError(FacebookRequestError error) {
								// A null error shows no alert; the dialog is still closed and the button enabled.
								if (activity != null && !activity.isFinishing()) {
									activity.dismissProgressDialog();
								}
								if (error != null) {
									if (activity != null && !activity.isFinishing()) {
										String message = String.format(getString(R.string.error_posting_media), "photo");
										AlertDialog alert = new AlertDialog.Builder(activity)
												.setTitle(R.string.error_media_post_title).setMessage(message)
												.setPositiveButton(getString(R.string.ok), null).create();
										alert.show();
									}
								}
								uploadButton.setEnabled(true);
							}
						}
				);
			} else {
				activity.dismissProgressDialog();
				uploadButton.setEnabled(true);
			}
		}
	}

	/**
	 * @return the File corresponding to our Uri
	 */
	private File resolveImageFile() {
		String filePath = mediaUri.getPath();
		if (!Utils.isNullOrEmpty(filePath)) {
			// A path containing ".jpg" or ".png" is used as is; anything else, such as a content
			// Uri path, is resolved through Utils.
			if (!filePath.toLowerCase().contains(".jpg") && !filePath.toLowerCase().contains(".png")) {
				filePath = Utils.getPath(activity, mediaUri, true);
			}
		} else {
			filePath = "";
		}
		// Returns null when no path can be found, so callers must check before uploading.
		return (!Utils.isNullOrEmpty(filePath) ? new File(filePath) : null);
	}

	/**
	 * Create a Bitmap thumbnail from the image at the given Uri
	 */
	private void loadThumbnail() {
		new LoadPhoto(activity, mediaUri, new LoadPhoto.PhotoLoadListener() {
			@Override
			public void OnLoadPhotoFromGallery(Bitmap thumb) {
				photoView.setImageBitmap(thumb);
			}

			@Override
			public void onFailedToLoadImage() {
				// A photo that cannot be loaded closes this screen instead of showing an empty
				// preview.
				activity.popBackStack();
			}
		}).execute();
	}
}
