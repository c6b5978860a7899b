/*
 * Asks the enrollment service for an activation code on a background thread, using details already
 * collected by MyChoiceEnrollmentMainActivity. onPreExecute shows a non-cancelable loading dialog.
 * doInBackground fills a PreEnrollmentRequest from the activity's enrollment info and token, with
 * the activation-code indicator set. onPostExecute passes the parsed PreEnrollmentResponse, or
 * null, to the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParsePreEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.PreEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.PreEnrollmentResponse;

public class RequestActivationCode extends AsyncTask<Bundle, Void, Void> {
	
	public interface RequestPinActivationListener {
		public void onPinActivationComplete(PreEnrollmentResponse response);
	}

	private ProgressDialog dialog = null;
	private PreEnrollmentResponse response = null;
	private MyChoiceEnrollmentMainActivity context = null;
	private RequestPinActivationListener listener = null;
	
	public RequestActivationCode(MyChoiceEnrollmentMainActivity context, RequestPinActivationListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// response is null if the reply was empty or any step in doInBackground threw.
		this.listener.onPinActivationComplete(this.response);
	}

	@Override
	protected void onPreExecute() {
		this.dialog = this.context.showProgressDialog(this.context.getString(R.string.loading));
    	this.dialog.setIndeterminate(true);
    	this.dialog.setCancelable(false);
    	this.dialog.show();
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		PreEnrollmentRequest preEnroll = new PreEnrollmentRequest();
		
		try {
				preEnroll.getLocale().setCountry(AppValues.getLocale(context).getCountry());
				preEnroll.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
				// The code is 02 when the activity reports a premium enrollment, otherwise 01.
				preEnroll.setEnrollmentTypeCode(this.context.isPremiumEnrollment() ? "02" : "01");
				preEnroll.setAcceptUPSMyChoiceTermsIndicator(true);
				// Contact info, delivery address and description are read from
				// getEnrollmentInfo(), which is called once for each field.
				preEnroll.getEnrollmentInformation().setPrimaryContactInfo(this.context.getEnrollmentInfo().getPrimaryContactInfo());
				preEnroll.getEnrollmentInformation().setDeliveryAddress(this.context.getEnrollmentInfo().getDeliveryAddress());
				preEnroll.getEnrollmentInformation().setEnrollmentDescription(this.context.getEnrollmentInfo().getEnrollmentDescription());
				preEnroll.setRequestType("01");
				preEnroll.setEnrollmentToken(this.context.getEnrollmentToken());
				preEnroll.setUseOriginalDelAddressIndicator(true);				
				preEnroll.setRequestActivationCodeIndicator(true);
				String strResponse = this.context.sendWebServiceRequest(preEnroll, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0"); 
				
				if (!Utils.isNullOrEmpty(strResponse)) {
					response = ParsePreEnrollmentResponse.parseResponse(strResponse);
				}
		} catch (Exception e) {			
			e.printStackTrace();
		}

		return null;
	}

}
