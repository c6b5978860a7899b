/*
 * Sends the pre-enrollment request and passes the parsed reply to a listener. The request is built
 * from the activity's state: its enrollment type, enrollment info, token and original-address
 * choice. It also uses the global device ID and registration values. onPreExecute records the
 * current action and shows a non-cancelable dialog. onPostExecute always calls the listener, with
 * null when nothing was parsed.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParsePreEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.PreEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.PreEnrollmentResponse;

/**
 * AsyncTask for sending the pre-enrollment request of enrollment.
 */
public class PreEnrollment extends AsyncTask<Void, Void, Void>
{
	private MyChoiceEnrollmentMainActivity context;
	private ProgressDialog dialog =  null;
	private PreEnrollmentResponse preEnrollmentData;
	private OnPreEnrollmentRequestListener listener;
	
	/**
	 * Receive the results of this request
	 */
	public interface OnPreEnrollmentRequestListener
	{
		void onPreEnrollmentRequestComplete(PreEnrollmentResponse preEnrollmentResponse);
	}
	
	public PreEnrollment(MyChoiceEnrollmentMainActivity context, OnPreEnrollmentRequestListener listener)
	{
		this.context = context;		
		this.listener = listener;
	}
	
	@Override 
	protected void onPreExecute()
	{
		context.setCurrentAsyncTask(WebServiceAsyncAction.ENROLL_PRE_ENROLL);
		
		dialog = context.showProgressDialog(context.getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
				
		dialog.show();
	}
	
	@Override 
	protected void onPostExecute(Void result)
	{
		listener.onPreEnrollmentRequestComplete(preEnrollmentData);
	}
	
	@Override 
	protected Void doInBackground(Void... params)
	{
		try
		{						
			PreEnrollmentRequest request = new PreEnrollmentRequest();
			
			request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
			
			
			request.setAcceptUPSMyChoiceTermsIndicator(true);
			
			// A null or empty global device ID is replaced by the literal "ID", so the field is
			// never sent empty.
			if (Utils.isNullOrEmpty(AppValues.deviceID))
				request.setDeviceId("ID");
			else
				request.setDeviceId(AppValues.deviceID);
						
			// Premium enrollments send type code "02"; all others send "01".
			request.setEnrollmentTypeCode(context.isPremiumEnrollment() ? "02" : "01");
			request.setEnrollmentInformation(context.getEnrollmentInfo());
			
			request.setRequestType("01");
			
			// Set only after a successful registration has been recorded globally; otherwise the
			// indicator is left unset.
			if(AppValues.registrationSuccess)
				request.setDisableRegionalAddrValIndicator(true);
			
			// The token is sent only when the activity holds a non-empty one.
			if (!Utils.isNullOrEmpty(context.getEnrollmentToken()))
				request.setEnrollmentToken(context.getEnrollmentToken());
			
			if(context.isUseOriginalAddress())
				request.setUseOriginalDelAddressIndicator(true);
			
			request.buildXML();
			
			Log.d("LoadIdentityVerification Request", "using android device");		   

			String	respString = context.sendWebServiceRequest(request, AppValues.wsDomain,"MCEnrollment",
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if(!Utils.isNullOrEmpty(respString))
			{				
				preEnrollmentData = ParsePreEnrollmentResponse.parseResponse(respString);			
			}			
			
		}
		catch(Exception e)
		{
			// Any failure in building, sending or parsing leaves preEnrollmentData null.
			e.printStackTrace();
		}
		
		return null;
	}
}
