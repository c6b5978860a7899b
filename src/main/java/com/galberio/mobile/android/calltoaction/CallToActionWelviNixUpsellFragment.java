/*
 * Shows the delivery-change upsell for the call-to-action request held in
 * UPSMobileApplicationData, displaying its reference code. Continue sends a logged-out user to
 * hybrid login, or starts basic enrollment for a logged-in one. The details link instead switches
 * the stored request to TRACK_PACKAGE and asks the app base to act on it. Every path that
 * completes closes the hosting activity.
 */
package com.galberio.mobile.android.calltoaction;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.MyChoiceUtils;

public class CallToActionWelviNixUpsellFragment extends UPSFragment {

	private CallToActionRequest request = null;

	public CallToActionWelviNixUpsellFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.cta_del_change_options_upsell_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The request comes from the application-wide singleton rather than from arguments, so it
		// reflects whatever call to action was stored last.
		request = UPSMobileApplicationData.getInstance().getCallToAction();
		TextView trackNumText = (TextView) getView().findViewById(R.id.ctaOptionTrackNumber);
		if (trackNumText != null && request != null) {
			trackNumText.setText(request.getReferenceCode());
		}

		//Button Listener for the Button
		Button continueBtn = (Button) getView().findViewById(R.id.btnCtaContinue);
		if(continueBtn != null) {
			continueBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					//start login if the user is not logged in
					if(!AppValues.loggedIn) {
						// The activity finishes right after login starts, so the user does not
						// come back to this screen.
						activity.startHybridLogin(true, false);
						activity.finish();
					} else {
						MyChoiceUtils.startBasicMyChoiceEnrollment(applicationData.getAppBase(), new MyChoiceUtils.MyChoiceEligiblityListener(){

							@Override
							public void retrievedEligiblity() {
								activity.finish();
							}

							@Override
							public void userNotEligible() {
								// An ineligible user also has session data cleared before closing;
								// an eligible one keeps it.
								activity.clearSessionData();
								activity.finish();
							}

						});
					}
				}
			});

			//HTML text
			TextView myChoiceText = (TextView) getView().findViewById(R.id.ctaUpsellMyChoiceText);
			myChoiceText.setText(Html.fromHtml(activity.getString(R.string.cta_del_options_upsell_text)));
		}

		TextView details = (TextView)getView().findViewById(R.id.txtViewDetails);
		details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The request type is changed before onActivityReady so the app base sees
					// TRACK_PACKAGE; if any step throws, the stack trace is printed and the
					// remaining steps, including finish, are skipped.
					request.setCallToAction(CallToActionRequest.CallToAction.TRACK_PACKAGE);
					applicationData.getAppBase().onActivityReady();
					activity.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.trackEvent("onScreenView","track/changedeliveyCTA~Tracking Change Delivery CTA~view~track", activity, null);
	}
}
