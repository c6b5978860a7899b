/*
 * Shows the confirmation page after IDs are linked or registered. It fills the message, user ID
 * and email from the fragment arguments and hides the user ID and email rows whose values are
 * missing. When the shared app data's session flag is set, it also shows an upsell header, page
 * and footer, whose join button opens the availability screen. Each button first checks the
 * network, then ends this activity with RESULT_OK.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import com.galberio.mobile.android.util.Utils;

public class LinkConfirmationFragment extends UPSFragment implements
		View.OnClickListener {
	/**
	 * Shared singleton read once when the class loads. Its session flag decides whether the upsell
	 * views appear.
	 */
	public static UPSMobileApplicationData appData = UPSMobileApplicationData
			.getInstance();

	private Button doneButton = null;
	private Button joinMyChoiceButton = null;

	private Bundle arguments = null;
	private PageHeaderView pageHeader = null;
	private TextView userIdText = null;
	private TextView emailText = null;
	private TextView messageText = null;
	private RelativeLayout footer = null;
	private boolean premiumMcEnroll = false;
	private HeaderView mychoiceHeader = null;
	private RelativeLayout ousUpsellPage = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.link_complete_page, container,
				false);
		// Returns true for every action except ACTION_MOVE, so those touches are consumed on the
		// page's root view while moves are left unconsumed.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return event.getAction() != MotionEvent.ACTION_MOVE;
			}
		});
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored here for onViewCreated, which calls methods on it directly. The fragment must
		// therefore be created with arguments.
		arguments = this.getArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Views must be bound before the argument values are applied below.
		bindViews();
		if (activity != null) {
			activity.setCurrentFragment(this);
		}

		super.onViewCreated(view, savedInstanceState);
		if (!Utils.isNullOrEmpty(arguments.getString("MESSAGE"))) {
			messageText.setText(arguments.getString("MESSAGE"));
		}
		if (!Utils.isNullOrEmpty(arguments.getString("UPS_USER_ID"))) {
			userIdText.setText(arguments.getString("UPS_USER_ID"));
		} else {
			getView().findViewById(R.id.link_userID_title).setVisibility(
					View.GONE);
			getView().findViewById(R.id.link_userID).setVisibility(View.GONE);
		}
		// The check uses getString, but the value is read with getSerializable. SERIALIZED_EMAIL
		// must therefore be stored as a String for both to see it.
		if (!Utils.isNullOrEmpty(arguments.getString("SERIALIZED_EMAIL"))) {
			emailText.setText((String) arguments
					.getSerializable("SERIALIZED_EMAIL"));
		} else {
			getView().findViewById(R.id.link_email_title).setVisibility(
					View.GONE);
			getView().findViewById(R.id.link_email).setVisibility(View.GONE);
		}

		if(appData != null && appData.getSessionFlag()){
			mychoiceHeader.setVisibility(View.VISIBLE);
			ousUpsellPage.setVisibility(View.VISIBLE);
			footer.setVisibility(View.VISIBLE);
		}
		LoginUtils.broadcastLoginStatus(activity);
		// When LINK_IDS is set, the header shows the link-complete text; otherwise the layout's
		// own header stays.
		if (arguments.getBoolean("LINK_IDS")) {
			pageHeader.setHeaderText(getString(R.string.linkComplete));
		}

		activity.setCurrentFragment(this);
		activity.invalidateOptionsMenu();
		Utils.trackEvent("onScreenView", "register-enroll/upsidregister/complete~Register for UPS ID Complete~view~register/enroll", activity, null);
	}

	private void bindViews() {

		pageHeader = (PageHeaderView) getView().findViewById(
				R.id.completePageHeader);
		doneButton = (Button) getView().findViewById(R.id.btnDone);
		doneButton.setOnClickListener(this);
		joinMyChoiceButton = (Button) getView().findViewById(R.id.btnOUSJoinMyChoice);
		joinMyChoiceButton.setOnClickListener(this);
		userIdText = (TextView) getView().findViewById(R.id.link_userID);
		emailText = (TextView) getView().findViewById(R.id.link_email);
		messageText = (TextView) getView().findViewById(R.id.link_message_text);
		footer = (RelativeLayout) getView().findViewById(R.id.selectFooter);
		mychoiceHeader = (HeaderView)getView().findViewById(R.id.mychoiceHeaderView);
		ousUpsellPage = (RelativeLayout)getView().findViewById(R.id.ous_myc_upsell_page);
	}

	@Override
	public void onClick(View clickedView) {

		// With no network, neither button acts; a toast is shown instead.
		if (!Utils.isNetworkAvailable((Context) activity)) {
			Utils.showToast(activity, R.string.code_9651084, true);
		} else {
			if(clickedView.getId() == R.id.btnOUSJoinMyChoice){
				premiumMcEnroll = false;
				openMyChoiceAvailability();
			} else if (clickedView.getId() == doneButton.getId()) {
				activity.setResult(Activity.RESULT_OK);
				if (activity != null) {
					activity.finish();
				}
			}
		}
	}

	/**
	 * Starts the MyChoice availability screen and closes this one.
	 */
	public void openMyChoiceAvailability() {
		// Passes the postal and country arguments through unchanged as extras, with
		// PREMIUM_MC_ENROLL false when reached from the join button. It starts the screen with
		// request code 2000, then ends the host activity with RESULT_OK.
		Intent myChoiceAvailabilityIntent = new Intent(activity,
				MyChoiceAvailabilityActivity.class);
		myChoiceAvailabilityIntent.putExtra("PREMIUM_MC_ENROLL",
				premiumMcEnroll);
		myChoiceAvailabilityIntent.putExtra("ENROLLMENT_POSTAL",
				getArguments().getSerializable(
						"ENROLLMENT_POSTAL"));
		myChoiceAvailabilityIntent.putExtra("ENROLLMENT_COUNTRY",
				getArguments().getSerializable(
						"ENROLLMENT_COUNTRY"));
		activity.startActivityForResult(myChoiceAvailabilityIntent,
				2000);
		activity.setResult(Activity.RESULT_OK);
		if (activity != null) {
			activity.finish();
		}
	}

}
