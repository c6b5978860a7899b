/*
 * Final screen shown once an enrollment, renewal or upgrade completes. onViewCreated reads the
 * confirmation response and flow flags from the arguments, gives the response to the host and
 * fills the views through setupViews. It then stores the enrollment number and enrolled state in
 * shared app data and requests the enrollment list. When the list returns, a plain enrollment
 * without a user session is offered a notification dialog. Accepting that dialog sets notifyOptIn,
 * which is later passed to the upgrade-preference handler. The screen is left either through the
 * preference text or through the continue button.
 */
package com.galberio.mobile.android.enrollment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;

import unnamed.UpgradePreference;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Displays fragment for after enrollment has completed, showing additional 
 * options/notifications
 */
public class ConfirmationPageFragment extends UPSFragment {

	private EnrollmentResponse enrollmentResponse = null;
	private boolean upgradeFlow = false;
	private boolean renewFlow = false;
	private LinearLayout enrollmentDetailsLayout;
	private Button continueButton = null;
	/**
	 * Set true only by the dialog's positive button and read when the preference text is clicked.
	 */
	private boolean notifyOptIn = false;
	private UserInfo userInfo = null;
	private String userId = null;
	private String userEmail = null;
	private boolean premiumMcEnroll = false;
	private String enrollmentCountry = "";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

       
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		return inflater.inflate(R.layout.enroll_complete_confirmation_layout, container, false);
	}
	
	@Override
	public void onResume(){
		activity.setCurrentFragment(this);
		super.onResume();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);

		// The pending flag is cleared as soon as the confirmation view exists.
		AppBase.appData.setPendingFlag(false);
		Bundle args = this.getArguments();
		
		// Any exception while reading arguments, including null arguments, is swallowed, leaving
		// the fields at their defaults; setupViews still runs afterwards.
		try
		{
			enrollmentResponse=(EnrollmentResponse)args.getSerializable("ENROLLMENT_CONFIRMATION_DATA");

			activity.setEnrollmentResponse(enrollmentResponse);
			
			userInfo = (UserInfo)args.getSerializable("UserInfo");
			
			if(userInfo!=null){
				userEmail = userInfo.getEmailAddress();
				userId = userInfo.getUserID();
			}
			
			renewFlow=args.getBoolean("ENROLL_RENEW", false);
			upgradeFlow=args.getBoolean("ENROLL_UPGRADE", false);
			// Without a default, a missing key yields false.
			premiumMcEnroll = args.getBoolean("PREMIUM_MC_ENROLL");
			enrollmentCountry = args.getString("ENROLLMENT_COUNTRY");
			AppValues.enrollmentPending = false;
		}catch(Exception e){
		}
		// setupViews must follow argument reading, because it branches on the flow flags, user
		// info and response.
		setupViews();	
			try {	
				// After enrollment, retrieve users MC status
	
				if(UPSMobileApplicationData.getInstance()!=null)
				{
					UPSMobileApplicationData.getInstance().setEnrollmentNumber(enrollmentResponse.getEnrollmentInfo().getEnrollmentNumber());
					UPSMobileApplicationData.getInstance().setEnrolled(true);
					UPSMobileApplicationData.getInstance().setHybridEnrollment(false);
				}
				
				// The list is fetched asynchronously, so the callback below runs after
				// onViewCreated returns.
				MyChoiceUtils.getEnrollmentsList(activity, new WebServiceHandlerFragment.ResponseCallback() {
					@Override
					public void onWebServiceResponse(WebServiceResponse response) {
						// Only a non-fault response is stored; the status update and the dialog
						// run either way.
						if (response!=null && !response.isFaultResponse()) {
							UPSMobileApplicationData.getInstance().setEnrollments((EnrollmentsResponse) response);
							AppValues.enrollmentList = ((GetEnrollmentsResponse) response).getEnrollmentSummaries();
						}
						
						//Update View
						Utils.updateEnrollmentStatus(activity);
						
						// The dialog appears only for new enrollments with no user session.
						if (!renewFlow && !upgradeFlow && !activity.hasUserSession()) {
				    		AlertDialog.Builder notifDialog = new AlertDialog.Builder(activity);
							notifDialog.setTitle(R.string.notif_dialog_title);
							notifDialog.setMessage(R.string.notif_dialog_message);
							notifDialog.setPositiveButton(R.string.notif_dialog_positive_button_text, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									notifyOptIn = true;
									// Accepting opens the main screen; the negative button just
									// dismisses the dialog.
									Utils.openMainScreen(activity, 0, true);
								}
							});
							notifDialog.setNegativeButton(R.string.notif_dialog_negative_button_text, null);
							notifDialog.show();
				    	}
			    	}
		    	});
			} catch (Exception e) {
				// Errors are printed, and the screen-view event below is still sent.
				e.printStackTrace();
			}
		
		Utils.trackEvent("onScreenView", "register-enroll/complete~Enrollment Complete~view~register/enroll", activity, null);
	}
	
	private void setupViews(){
		
		AppValues.enrollmentConfirmed = true;
		TextView availabilityText = (TextView) getView().findViewById(R.id.txtAvailability);
		TextView successMessage = (TextView) getView().findViewById(R.id.txtSuccessMessage);
		enrollmentDetailsLayout = (LinearLayout) getView().findViewById(R.id.enrollment_details_layout);
		
		// Upgrade hides the availability text and greets the primary contact by first name.
		if(upgradeFlow){
			availabilityText.setVisibility(View.GONE);
			successMessage.setText(enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getFirstName() + ", " + getString(R.string.upgrade_success_text));
		}
		
		if(renewFlow){
			// Renewal prefers the first name from the passed user info and falls back to the
			// response's primary contact.
			if(userInfo != null && !Utils.isNullOrEmpty(userInfo.getFirstName()))
				successMessage.setText(userInfo.getFirstName() + ", " + getString(R.string.renewal_success_text));
			else
				successMessage.setText(enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getFirstName() + ", " + getString(R.string.renewal_success_text));
		}
		
		// Promo opt-in shows the availability text, overriding the upgrade branch above.
		if (activity instanceof MyChoiceEnrollmentMainActivity && ((MyChoiceEnrollmentMainActivity)activity).isPromoOptIn()) {
			availabilityText.setVisibility(View.VISIBLE);
		}

		// The details layout is shown only when both user ID and e-mail are present.
		if (Utils.isNullOrEmpty(userId) || Utils.isNullOrEmpty(userEmail)) {
			// Without both user ID and e-mail the details layout stays hidden
		} else {
			TextView upsTitle = (TextView)getView().findViewById(R.id.userIdTitle);
			upsTitle.setText(getString(R.string.upsID) + ":");

			TextView userIdText = (TextView)getView().findViewById(R.id.userIdValue);
			userIdText.setText(userId);
			TextView userEmailText = (TextView)getView().findViewById(R.id.userEmailValue);
			userEmailText.setText(userEmail);

			// For a plain enrollment the first letter of the success text is lowercased so the
			// name can lead the sentence: a text beginning "T..." becomes "Name, t...".
			if(!renewFlow && !upgradeFlow && userInfo!=null && !Utils.isNullOrEmpty(userInfo.getFirstName())){
				String successText = getString(R.string.enroll_success_text);
				String firstName = userInfo.getFirstName();
				
				if (!Utils.isNullOrEmpty(firstName)) {
					firstName += ", ";
					successText = (successText.substring(0,1)).toLowerCase() + successText.substring(1);
				}
				successMessage.setText(firstName + successText);
			}
			enrollmentDetailsLayout.setVisibility(View.VISIBLE);
		}

		// Only type code "02" shows the message layout and sends the extra screen-view event;
		// other codes hide it.
		if (enrollmentResponse.getEnrollmentInfo().getEnrollmentTypeCode().equals("02")) {
			getView().findViewById(R.id.enrollmentMessageLayout).setVisibility(View.VISIBLE);
			Utils.trackEvent("onScreenView", "register-enroll/complete/premium~Enrollment Complete Premium~view~enrollment", activity, null);
		} else {
			getView().findViewById(R.id.enrollmentMessageLayout).setVisibility(View.GONE);
		}
		
		TextView txtPrefChoice = (TextView) getView().findViewById(R.id.upgradePreferenceText);
		txtPrefChoice.setClickable(true);
		txtPrefChoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The navigation handler is created on first use, then given the opt-in choice.
				if(activity.getNavigationHandler() == null)
					activity.setNavigationHandler(new UpgradePreference());
				activity.getNavigationHandler().setNotificationOptIn(notifyOptIn);
				UPSMobileApplicationData.getInstance().setEnrollmentNumber(enrollmentResponse.getEnrollmentInfo().getEnrollmentNumber());
				UPSMobileApplicationData.getInstance().setEnrolled(true);

				Utils.openMainScreen(activity, 0, true);
				// The main screen is opened, the app base is told to go home with this action, and
				// the host finishes.
				AppBase.getAppData().getAppBase().onGoHome(0, true, MyChoiceAction.TaldaRel);
				activity.finish();
			}
		});
		
		Button btnContinue = (Button) getView().findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					// With a session the main screen opens; otherwise RESULT_OK is returned to the
					// caller. The host finishes in both cases, even after an exception.
					if(activity.hasUserSession()){
						Utils.openMainScreen(activity, 0, false);
					} else {
						activity.setResult(Activity.RESULT_OK);
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				activity.finish();
			}
		});
	}
	
}
