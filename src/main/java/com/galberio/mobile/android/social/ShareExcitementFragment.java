/*
 * Lets the user pick or capture a photo or video, or share the app, and routes each outcome. Photo
 * and video choices start external activities with request codes 3010, 3020, 3030 and 3040, and
 * onActivityResult turns their results into a PostMediaFragment placed in mediaShareViewContainer.
 * App sharing goes through FacebookShareHelper with this fragment as the callback, after a session
 * check when needed. shareMode and pendingPath carry state from a click to its later result.
 */
package com.galberio.mobile.android.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.FacebookRequestError;
import com.facebook.SessionState;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.LoginUtils;

import java.io.File;
import java.io.IOException;

import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.Utils;
import unnamed.FacebookShareHelper;
import unnamed.MediaFileFactory;

/**
 * This Fragment is used as a container for the "Share Your Excitement" section
 */
public class ShareExcitementFragment extends UPSFragment implements View.OnClickListener, FacebookShareHelper.ShareCallback {
	// Fields
	private Button photoButton = null;
	private Button videoButton = null;
	private Button appButton = null;

	// Modes
	private int modePhoto = 0;
	private int modeVideo = 1;
	private int modeApp = 2;
	/**
	 * Starts at -1, which matches none of the three modes, so a 2020 result arriving before any
	 * button click shares nothing.
	 */
	private int shareMode = -1;
	/**
	 * Absolute path of the file the camera is asked to write to; it is set in capturePhoto, read
	 * once in onActivityResult, and reset to "" afterwards.
	 */
	private String pendingPath;

	/**
	 * Default Constructor
	 */
	public ShareExcitementFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.share_excitement_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		photoButton = (Button) getView().findViewById(R.id.btnSharePhoto);
		photoButton.setOnClickListener(this);

		videoButton = (Button) getView().findViewById(R.id.btnShareVideo);
		videoButton.setOnClickListener(this);

		appButton = (Button) getView().findViewById(R.id.btnShareApp);
		appButton.setOnClickListener(this);

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		activity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSharePhoto: {
				shareMode = modePhoto;
				choosePhotoSource();
				break;
			}
			case R.id.btnShareVideo: {
				shareMode = modeVideo;
				chooseVideoSource();
				break;
			}
			case R.id.btnShareApp: {
				shareMode = modeApp;
				// Only the OPENED state counts here; any other state, including a null session,
				// goes through checkSession first.
				if (AppBase.facebookSession != null && AppBase.facebookSession.getState() == SessionState.OPENED) {
					FacebookShareHelper.shareApp(activity, this);
				} else {
					activity.getWebServiceHandler().checkSession(new WebServiceHandlerFragment.LoginCallback() {
						@Override
						public void onLoginResult(LoginResponseObject credentialResponse) {
							if (LoginUtils.requiresLogin(credentialResponse)) {
								LoginUtils.redirectToLogin(activity);
							} else if (credentialResponse.getResponseCode() == 0 || credentialResponse.getResponseCode() == 20) {
								FacebookShareHelper.shareApp(activity, ShareExcitementFragment.this);
							} else if (credentialResponse.isSuccess()) {
								Utils.showToast(activity, credentialResponse.getErrorMessage());
							}
						}
					});
				}
				break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 2020: {
				if (resultCode == Activity.RESULT_OK) {
					// Only acts if the last button pressed was the app share button.
					if (shareMode == modeApp) {
						FacebookShareHelper.shareApp(activity, this);
					}
				}
				break;
			}
			case 3010:
			case 3020: {
				if (resultCode == Activity.RESULT_OK) {
					Uri imageUrl = null;
					// A camera capture is read from pendingPath first, since that is where the
					// output file was requested; gallery picks fall back to the Uri in the result
					// data. Clearing the path keeps a later gallery pick from reusing an old
					// capture.
					if (!Utils.isNullOrEmpty(pendingPath)) {
						imageUrl = Uri.parse(pendingPath);
						pendingPath = "";
					} else if (data != null) {
						imageUrl = data.getData();
					}
					// imageUrl may still be null here if neither source supplied one, and it is
					// passed on as is.
					showPostMedia(imageUrl);
				} else {
					// A cancelled or failed result also discards the pending capture path.
					pendingPath = "";
				}
				break;
			}
			case 3030:
			case 3040: {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						Uri videoUrl = data.getData();
						// A video result without a Uri adds no fragment.
						if (videoUrl != null) {
							// add the video post media fragment with the selected video uri
							activity.addFragment(new PostMediaFragment(videoUrl), R.id.mediaShareViewContainer, false, true);
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * This method brings a dialog to select the photo source <br/>
	 * Expected selection sources are: <br/>
	 * 1) Select from Gallery, <br/>
	 * 2) Capture using camera
	 */
	private void choosePhotoSource() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Insert...").setItems(R.array.photo_actions, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Indexes follow the order of the photo_actions array: 0 opens the gallery, 1
				// opens the camera; any other index is ignored.
				switch (which) {
					case 0: {
						pickImage();
						break;
					}
					case 1: {
						capturePhoto();
						break;
					}
				}
			}
		});
		Dialog photoDialog = builder.create();
		photoDialog.show();
	}

	/**
	 * This methods starts an activity for select image from gallery
	 */
	private void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 3010);
	}

	/**
	 * This methods starts an activity capturing photo
	 */
	private void capturePhoto() {

		// If no activity can handle image capture, the click does nothing.
		if (Utils.isIntentAvailable(activity, MediaStore.ACTION_IMAGE_CAPTURE)) {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			try {
				File photoFile = MediaFileFactory.createImageFile();
				pendingPath = photoFile.getAbsolutePath();
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Launched through the activity, like pickImage, whereas the video requests below are
			// launched from this fragment.
			activity.startActivityForResult(takePictureIntent, 3020);
		}

	}

	/**
	 * This method brings a dialogue to select the video source <br/>
	 * Expected selection sources are: <br/>
	 * 1) Select from Gallery, <br/>
	 * 2) Capture using camera
	 */
	private void chooseVideoSource() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Insert...").setItems(R.array.video_actions, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0: {
						pickVideo();
						break;
					}
					case 1: {
						captureVideo();
						break;
					}
				}
			}
		});
		Dialog videoDialog = builder.create();
		videoDialog.show();
	}

	/**
	 * This methods starts an activity for select video from gallery
	 */
	private void pickVideo() {
		Intent intent = new Intent();
		intent.setType("video/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Request code 3030 is matched with 3040 in onActivityResult, so gallery and camera videos
		// take the same path.
		startActivityForResult(Intent.createChooser(intent, "Select Video"),
				3030);
	}

	/**
	 * This methods starts an activity capturing video
	 */
	private void captureVideo() {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		startActivityForResult(intent, 3040);
	}

	/**
	 * This method is used to create a fragment to show and update the selected media
	 *
	 * @param imageUri the file URI
	 */
	private void showPostMedia(Uri imageUri) {
		// Passing true marks the media as a photo, so PostMediaFragment loads a thumbnail and
		// uploads it as an image.
		activity.addFragment(new PostMediaFragment(imageUri, true), R.id.mediaShareViewContainer, false, true);
	}

	@Override
	public void onSuccess() {
		// Called by FacebookShareHelper after an app share succeeds; the whole activity is closed.
		activity.finish();
	}

	@Override
	public void onError(FacebookRequestError error) {
	}

}
