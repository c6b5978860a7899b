/*
 * Loads the SMS phone list for an enrollment, then the profile's accounts, and opens the delivery
 * alert editor fragment with both. One constructor takes a single alert type and the other a list
 * of existing alerts, and whichever was given goes into the fragment arguments. doInBackground
 * sends the phone list request. onPostExecute needs a non-fault response, no cancellation and no
 * pending retry before it starts the nested account task, whose callback builds the bundle and
 * commits the fragment.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.mychoice.preferences.EditDeliveryAlertFragment;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSMSPhoneListRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

public class LoadEditSyleRix extends AsyncTask<Void, Void, Void>
{
	private AppBase activity = null;
	private ProgressDialog dialog = null;
	private MCEnrollmentResponse enrollmentData = null;
	private GetSMSPhoneListResponse response = null;
	/**
	 * Only one of alertsList and alertType is set, depending on which constructor was used; the
	 * other stays null.
	 */
	private ArrayList<SyleRix> alertsList = null;
	private MCECodeDescription alertType = null;
	private boolean running = true;
	
	public LoadEditSyleRix(AppBase activity, MCEnrollmentResponse enrollmentData, MCECodeDescription alertType)
	{
		this.activity = activity;
		this.enrollmentData = enrollmentData;
		this.alertType = alertType;
	}
	
	public LoadEditSyleRix(AppBase activity, MCEnrollmentResponse enrollmentData, ArrayList<SyleRix> alertsList)
	{
		this.activity = activity;
		this.enrollmentData = enrollmentData;
		this.alertsList = alertsList;
	}
	
	protected void onPreExecute()
	{
		activity.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_EDIT_DEL_ALERTS;
		dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loadingSyleRix));
		dialog.setIndeterminate(true);
		// Canceling the dialog calls cancel(true), and onCancelled then clears running.
		dialog.setCancelable(true);
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			public void onCancel(DialogInterface dialog) 
			{
				try{cancel(true);} catch(Exception e) {e.printStackTrace();}
			}
		});
		
		dialog.show();
	}
	
	protected void onCancelled() 
	{
		running = false;
	}
	
	protected void onPostExecute(Void result)
	{
		activity.dismissProgressDialog();
		
		// All four conditions must hold; otherwise the dialog closes with no fragment and no error
		// message.
		if(!activity.retryAction && running && response!=null && !response.isFaultResponse())
		{
			try
			{
				// The fragment is added only after the account lookup calls back with the user
				// info, so the two requests run one after the other.
				new GetProfileUPSAccounts(activity, true,new GetProfileUPSAccounts.RetrieveProfileAccountListener()
				{
					@Override
					public void onRetrieveUPSAcccount(UserInfo userInfo)
					{
						Bundle bundle = new Bundle();
						bundle.putSerializable("EnrollmentNameData", enrollmentData);
						bundle.putSerializable("SMSList", response);
						
						// The alert list takes precedence; the alert type is added only when no
						// list was supplied.
						if(alertsList != null)
							bundle.putSerializable("AlertList", alertsList);
						else if(alertType != null)
							bundle.putSerializable("AlertType", alertType);
						
						bundle.putSerializable("USERINFO", userInfo);
						EditDeliveryAlertFragment editDeliveryAlertFragment = new EditDeliveryAlertFragment();
						editDeliveryAlertFragment.setArguments(bundle);
						FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
						// add together with addToBackStack stacks the editor over the current
						// preferences content, so Back returns to it.
						ft.add(R.id.preferencesFragmentContainer, editDeliveryAlertFragment);
						ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
						ft.addToBackStack(null);
						ft.commit();
					}
				}).execute();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}	
	}
	
	protected Void doInBackground(Void... params) 
	{
		GetSMSPhoneListRequest request = new GetSMSPhoneListRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		// enrollmentData must hold enrollment info with a number; it is read before the running
		// check.
		request.setEnrollmentNumber(enrollmentData.getEnrollmentInfo().getEnrollmentNumber());
		request.buildXML();
		
		// Skips the network call when the task was canceled while the request was being built.
		if(running)
		{
			String responseXML = activity.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if(!Utils.isNullOrEmpty(responseXML))
				response = ParseSMSPhoneListResponse.parseResponse(responseXML);
		}
		return null;
	} 
}
