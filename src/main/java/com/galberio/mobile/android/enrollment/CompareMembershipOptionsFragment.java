/*
 * Screen comparing the regular and premium membership tiers, whose buttons start an enrollment,
 * renewal or upgrade. Arguments read in onViewCreated set the enrollment action, and for renew or
 * upgrade the regular button is hidden and the premium one relabelled. A click records the tier
 * and sets submitPending before calling submit. When the new hybrid flag is on, submit goes to
 * startEnrollFlow, which renews, asks the host to fetch the upgrade fee, or runs an eligibility
 * check. Otherwise an enrollment host opens the availability activity directly, and results come
 * back through the eligibility and enrollment callbacks.
 */
package com.galberio.mobile.android.enrollment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;

import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import com.galberio.mobile.android.backgroundtasks.RenewEnrollment;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Displays fragment to differentiate regular and premium MyChoice
 * status
 */
public class CompareMembershipOptionsFragment extends UPSFragment implements GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener {
	/**
	 * Fragment arguments, set in onViewCreated; when null, enrollAction stays null and the plain
	 * enrollment path is used.
	 */
	private Bundle enrollArgs;
	private boolean premiumEnroll = false;
	/**
	 * Set only by a button click; submit does nothing until it is true, so earlier activity
	 * results and broadcasts are ignored.
	 */
	private boolean submitPending = false;
	private EnrollmentAction enrollAction = null;
	/**
	 * Analytics path sent on the premium click; replaced for renew and set to null for upgrade, so
	 * no click event is sent then.
	 */
	private String analyticsPath = "register-enroll/comparemembership/premium~Compare Membership - Join Premium Selection~click~enrollment";

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.compare_membership_layout, container, false);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);

		// Arguments must be stored before setupButtons, which reads the enrollment action from
		// them.
		enrollArgs = this.getArguments();
		setupButtons();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		if(activity!=null){
			activity.setCurrentFragment(this);
		}
		// enrollAction is set during onViewCreated, which runs before onResume, so the screen view
		// is tagged by the current action.
		if (enrollAction == EnrollmentAction.RENEW) {
			Utils.trackEvent("onScreenView", "settings/member/premium/getmore/renew~Get More with Premium - Renew Membership Screen~view~settings; membership", activity, null);
		} else {
			Utils.trackEvent("onScreenView", "register-enroll/comparison~Enrollment Comparison~view~register/enroll", activity, null);
		}
	}

	/**
	 * Apply initial settings to buttons and establish behavior through onClick
	 * events
	 */
	private void setupButtons() {
		if(enrollArgs != null){
			// A missing key yields null, which matches neither RENEW nor UPGRADE and so behaves as
			// a new enrollment.
			enrollAction = (EnrollmentAction) enrollArgs.getSerializable("ENROLL_ACTION");
		}
		Button btnRegular =(Button)getView().findViewById(R.id.enrollRegularButton);
		Button btnPremium =(Button)getView().findViewById(R.id.enrollPremiumButton);
		TextView txtSurePost = (TextView) getView().findViewById(R.id.surepostUpgradeFee);
		TextView txtTwoHour = (TextView) getView().findViewById(R.id.twoHourFee);
		TextView txtReschedule = (TextView) getView().findViewById(R.id.rescheduleFee);
		TextView txtReroute = (TextView) getView().findViewById(R.id.rerouteFee);
		
		// The fee labels are fixed strings set here, not values from a service.
		txtSurePost.setText("3.50");
		txtTwoHour.setText("$8.00");
		txtReschedule.setText("$5.00");
		txtReroute.setText("$5.00");
		
		// Renew and upgrade both hide the regular button, leaving only the premium button on
		// screen.
		if (enrollAction == EnrollmentAction.RENEW) {
			analyticsPath = "settings/member/renew~Get More with Premium Renew Selection~click~settings; membership";
			btnRegular.setVisibility(View.GONE);
			btnPremium.setText(R.string.renewPremium);
		} else if (enrollAction == EnrollmentAction.UPGRADE) {
			analyticsPath = null;
			btnRegular.setVisibility(View.GONE);
			btnPremium.setText(R.string.premium_upsell_old_droid_button_text);
		}
		btnRegular.setOnClickListener(new View.OnClickListener(){
			 @Override
			 public void onClick(View v){
				 premiumEnroll = false;
				 submitPending = true;
				 submit();
				 Utils.trackEvent("onButtonClick", "register-enroll/comparemembership/basic~Compare Membership - Join Basic Selection~click~enrollment", activity, null);
			 }
		 });
		 
		 btnPremium.setOnClickListener(new View.OnClickListener() {
		 	@Override
			public void onClick(View v) {
					// Skipped for upgrade, where analyticsPath was set to null.
					if (!Utils.isNullOrEmpty(analyticsPath)) {
						Utils.trackEvent("onButtonClick", analyticsPath, activity, null);
					}
					premiumEnroll = true;
		 			submitPending = true;
		 			submit();
		 	}
		 });
	}
	
	@Override
	public void onConfigurationChanged (Configuration newConfig){
		super.onConfigurationChanged(newConfig);

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request code 421 retries submit, which still acts only if a button was pressed earlier.
        if (requestCode == 421) {

            submit();
        }
	}

	public void submit() {
		if (submitPending) {

			//If the new hybrid enrollment is enabled
			if(AppValues.newHybridEnrollmentEnabled){
				startEnrollFlow();
			}else if(activity instanceof MyChoiceEnrollmentMainActivity){
				Intent hybridAvailabilityIntent = new Intent(activity,MyChoiceAvailabilityActivity.class);
				//--Enrolls the user using the old hybrid enrollment
				UPSMobileApplicationData.getInstance().setHybridEnrollment(true);
				hybridAvailabilityIntent.putExtra("HYBRID_ENROLLMENT", true);
				hybridAvailabilityIntent.putExtra("PREMIUM_MC_ENROLL", premiumEnroll);
				// Request code 2000 identifies the availability result for the host activity.
				activity.startActivityForResult(hybridAvailabilityIntent, 2000);				
			}
		}
	}

	private void startEnrollFlow() {
		if (enrollAction == EnrollmentAction.RENEW) {
			// A regular-tier renewal runs a background task with the enrollment number from the
			// host's stored response. Premium renewal instead pushes RenewEnrollmentFragment with
			// that whole response as its argument.
			if (!premiumEnroll) {
				RenewEnrollment lookupTask = new RenewEnrollment(activity, this, null, "", activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), EnrollmentType.MEMBER);
				lookupTask.execute(new Void[0]);
			} else {
				Bundle renewArgs = new Bundle();
				renewArgs.putSerializable("ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse());  

				RenewEnrollmentFragment renewEnroll = new RenewEnrollmentFragment();
				renewEnroll.setArguments(renewArgs);
			    activity.addFragmentWithArg(renewEnroll, this, R.id.enrollmentFragmentContainer, false, true);
			}
		} else if (enrollAction == EnrollmentAction.UPGRADE) {
			// Upgrade hands the fee lookup to the enrollment host; other hosts do nothing.
			if (activity instanceof MyChoiceEnrollmentMainActivity) {
				((MyChoiceEnrollmentMainActivity)activity).fetchSubscriptionFee();
			}
		} else {
			// The eligibility check is skipped while the host is finishing; its result arrives in
			// onEnrollmentEligbilityRequestComplete.
			if(!activity.isFinishing()){
    			GetEnrollmentEligibility task = new GetEnrollmentEligibility(activity, this);
    			task.execute(new Void[0]);
			}
		}
	}
	
	@Override
	public void onEnrollmentResponse(MCEnrollmentResponse response) {
		// Results are shown only while the view exists, but the base class is notified in every
		// case.
		if (getView() != null) {
			if (response == null) {
				Utils.showToast(activity, R.string.code_9650000);
			} else {
				ResponseStatusCode responseCode = response.getResponseStatusCode();
				// A fault shows the service's error detail. Success shows a message, stores the
				// enrollment number, marks the user enrolled and closes the host. A null response
				// or any other code shows the generic error string.
				if (responseCode == ResponseStatusCode.FAULT_RESPONSE) {
					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
				} else if (responseCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					Utils.showToast(activity, R.string.renewal_success_message);
					if(UPSMobileApplicationData.getInstance() != null){
						UPSMobileApplicationData.getInstance().setEnrollmentNumber(response.getEnrollmentInfo().getEnrollmentNumber());
						UPSMobileApplicationData.getInstance().setEnrolled(true);
                    	Utils.updateEnrollmentStatus(activity);
					}
					// The host finishes even when the shared app data instance is null.
					activity.finish();
				} else {
					Utils.showToast(activity, R.string.code_9650000);
				}
			}
		}
		super.onEnrollmentResponse(response);
	}
	
	@Override
	public void onRefresh2() {
		super.onRefresh2();

	    // Refresh reruns the eligibility check only when the host's last web action was that
	    // request.
	    if(activity.webServiceAction == WebServiceAsyncAction.ENROLL_ELIGIBILITY){
	    	GetEnrollmentEligibility task = new GetEnrollmentEligibility(activity, this);
	    	task.execute(new Void[0]);
		}
	}

	@Override
	public void onEnrollmentEligbilityRequestComplete(MCUserEligibilityResponse response) {
		// The progress dialog is dismissed first, so it closes whatever the outcome.
		activity.dismissProgressDialog();
		// Nothing more happens while the host is retrying or once the view is gone.
		if (!activity.retryAction && getView() != null) {
			if (response != null) {
				if (!response.isFaultResponse()) {
					Intent hybridAvailabilityIntent = new Intent(activity,MyChoiceAvailabilityActivity.class);
					// Here the hybrid extra follows the app's online state, while submit always
					// passes true.
					hybridAvailabilityIntent.putExtra("HYBRID_ENROLLMENT", applicationData.isOnline());
					hybridAvailabilityIntent.putExtra("PREMIUM_MC_ENROLL", premiumEnroll);
					activity.startActivityForResult(hybridAvailabilityIntent, 2000);
					// The host finishes right after launching the availability screen.
					activity.finish();
				} else if (response.isFaultResponse()) {
					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
				}
        	} else {
        		// A null response shows the enrollment error built from null details.
        		Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null));
        	}
		}
	}

	@Override
	public void onBroadcastIntent(Intent intent){
		// Broadcasts trigger a resubmit only under the new hybrid flag, and submitPending still
		// gates it.
		if(AppValues.newHybridEnrollmentEnabled){
			submit();
		}
	}
}
