/*
 * Hosts the email verification flow. onCreate shows a non-cancellable loading dialog and looks up
 * the user's profile. When the profile callback arrives, it dismisses the dialog and adds
 * EmailVerificationFragment, carrying the profile's email, into emailVerificationLayout. The back
 * key closes the activity from that fragment and pops back from ChangeEmailIdFragment.
 */
package com.galberio.mobile.android.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import com.galberio.mobile.android.util.UserProfileUtils;

public class EmailVerificationActivity extends AppBase {

	private String email = "";
	private ProgressDialog progressDialog = null;
	private EmailVerificationFragment verificationFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_email_main_page);
		openSocialShare();
		
	}

	private void openSocialShare() {
		progressDialog = showProgressDialog(getString(R.string.loading));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

		try {
			UserProfileUtils.getProfileUserInfo(this, new UserProfileUtils.ProfileUserInfoListener() {
				@Override
				public void onRetrieveUPSAcccount(UserInfo info) {
					// If info is null, the fragment still opens, with email left as the empty
					// string it started with.
					if (info != null) {
						email = info.getEmailAddress();
					}
					dismissProgressDialog();
					verificationFragment = new EmailVerificationFragment(email);
					addFragment(verificationFragment,
							R.id.emailVerificationLayout, false, true);
				}

			}, "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here: with any other current fragment it does nothing. Other
		// keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentFragment instanceof EmailVerificationFragment) {
				this.finish();
			} else if (currentFragment instanceof ChangeEmailIdFragment) {
				popBackStack();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
