package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.common.enrollment.IdentityVerificationActivity;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.UpdateMembershipInfoRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;

/**
 * Sends a membership's changed name, description and delivery address to the MyChoice service
 * (UpdateMembershipInfo), and carries the change through the identity check that the service may
 * ask for: the check opens for request code 2030, and the change is then sent again under the
 * token it was verified for.
 */
public class EnrollmentUpdater {

	private final AppBase activity;
	/** The change last sent ("EnrollmentNumber", "EnrollmentData"), kept for its verified resend. */
	private Bundle update = null;

	public EnrollmentUpdater(AppBase activity) {
		this.activity = activity;
	}

	/** Sends the change; an address the member confirmed goes with the token the service held it under. */
	public void submit(AppBase activity, Bundle data, WebServiceHandlerFragment.ResponseCallback listener) {
		update = data;
		UpgradePreference preference = activity.getUpgradePreference();
		send(activity, preference.getEnrollmentToken(), preference.isAddressConfirmed(), listener);
	}

	/** The identity check of the enrollment that the service asked for, with the date of birth given. */
	public void verifyDob(MCEnrollmentResponse enrollmentResponse, String dateOfBirth) {
		UserInfo userInfo = new UserInfo();
		userInfo.setDateOfBirth(dateOfBirth);
		Bundle bundle = new Bundle();
		bundle.putSerializable("EnrollmentData", enrollmentResponse);
		bundle.putSerializable("UserInfo", userInfo);
		bundle.putString("DATE_OF_BIRTH", dateOfBirth);
		bundle.putString("ENROLLMENT_NUMBER", enrollmentResponse.getEnrollmentInfo().getEnrollmentNumber());
		Intent intent = new Intent(activity, IdentityVerificationActivity.class);
		intent.putExtra("Bundle", bundle);
		activity.startActivityForResult(intent, 2030);
	}

	/** The change sent again once its identity check passed, under the token of the check. */
	public void resumeVerification(AppBase activity, String enrollmentToken,
			WebServiceHandlerFragment.ResponseCallback listener) {
		send(activity, enrollmentToken, false, listener);
	}

	private void send(AppBase activity, String enrollmentToken, boolean keepAddress,
			WebServiceHandlerFragment.ResponseCallback listener) {
		UpdateMembershipInfoRequest request = new UpdateMembershipInfoRequest();
		request.setEnrollmentNumber(update.getString("EnrollmentNumber"));
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		// "01": the member's information (auto-renewal is "03").
		request.setRequestType("01");
		request.setEnrollmentInformation((EnrollmentInfo) update.getSerializable("EnrollmentData"));
		request.setEnrollmentToken(enrollmentToken);
		request.setUseOriginalDelAddressIndicator(keepAddress);
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", activity.getString(R.string.submitting));
		requestObj.setParser(ParseMCEnrollmentResponse.getInstance());
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}
}
