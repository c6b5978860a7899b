/*
 * Loads retail location details and a second list of retail locations for the enrollment's
 * delivery address from the MCEnrollment service. It then fetches payment options and adds an
 * EditVacationRetailFragment to the preferences container, with every result packed into the
 * caller's bundle. doInBackground fills response and miles and sets load only on a usable details
 * reply, and onPostExecute branches on that flag. The bundle passed in is changed in place and
 * becomes the fragment's arguments.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.mychoice.preferences.EditVacationRetailFragment;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetRetailLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetRetailLocationsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetRetailLocationDetailsRequest;
import com.galberio.mobile.webservices.enrollment.request.GetRetailLocationsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

public class LoadEditVacationUPSRetail extends AsyncTask<Void, Void, Void> {

	private ProgressDialog dialog = null; 
	private AppBase activity = null; 
	/**
	 * Set true only when the details reply parsed without a fault while retryAction was off;
	 * onPostExecute uses it to choose between opening the fragment and showing the failure toast.
	 */
	private boolean load = false;
	private Bundle bundle = null;
	private GetRetailLocationDetailsResponse response;
	private GetRetailLocationsResponse miles = null;
	private MCEnrollmentResponse enrollmentData = null;

	public LoadEditVacationUPSRetail(AppBase activity, Bundle bundle){

		super();
		this.activity = activity;
		this.bundle = bundle;
		
		// A missing key leaves enrollmentData null; a value of another type throws
		// ClassCastException, which is swallowed with the same result.
		try
		{
			enrollmentData = (MCEnrollmentResponse)bundle.getSerializable("EnrollmentNameData");
		}
		catch(Exception ex)
		{
		}
	}
	
	
	protected void onPreExecute() {
		activity.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_EDIT_VAC_UPS_RETAIL;
		dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loading));
		dialog.setMessage(activity.getResources().getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
		
	}

	protected void onPostExecute(Void sResponse){
		
		// retryAction is read from the activity; when it is set, the task only dismisses its
		// dialog and builds no screen.
		if(!activity.retryAction)
		{
			if(load)
			{
				bundle.putSerializable("upsRetailVacationData", response);
				
				if(miles != null)
				{
					bundle.putSerializable("MilesData", miles);
				}
				
				// The progress dialog stays up while payment options load and is dismissed in this
				// callback, so the fragment appears only after both web calls finish; null payment
				// options just leave that key out of the bundle.
				new GetPaymentOptions(this.activity, new GetPaymentOptions.onPaymentRetrievedListener() {
					
					@Override
					public void onPaymentOptionsRetrieved(
							ArrayList<PaymentOptions> paymentOptions) {
						LoadEditVacationUPSRetail.this.activity.dismissProgressDialog();
						if(paymentOptions != null)
						{
							LoadEditVacationUPSRetail.this.bundle.putSerializable("PaymentOptions", paymentOptions);
						}
				
						LoadEditVacationUPSRetail.this.LoadEditVacationRetail();
					}
				}).execute();
			}
			
			else
			{
				activity.dismissProgressDialog();
				Toast.makeText(activity.getApplicationContext(), "Could not load Vacation request", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			activity.dismissProgressDialog();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		GetRetailLocationDetailsRequest request = new GetRetailLocationDetailsRequest();
		
		request.setRetailLocationSearchAddress(enrollmentData.getEnrollmentInfo().getDeliveryAddress());
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.setStartIndex("1");

		request.buildXML();
		
		try 
		{
			// Any exception from sending or parsing is caught below and leaves load false, so
			// onPostExecute shows the "Could not load" toast.
			String responseXML = activity.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0"); 
			if (!Utils.isNullOrEmpty(responseXML)) 
			{
				response = ParseGetRetailLocationDetailsResponse.parseResponse(responseXML);
				
				if(!activity.retryAction && response != null && !response.isFaultResponse())
				{
					// The second request runs on the same background thread and only after a good
					// details reply; if it fails, miles stays null and onPostExecute leaves
					// MilesData out of the bundle.
					miles = getMiles();
					load = true;
				}
			}
			
		} 
		catch (Exception ex) 
		{
		} 
		
		return null;
	}
	
	/**
	 * Returns the parsed locations, or null on an empty reply or any exception; it does not check
	 * isFaultResponse, so a fault reply is returned as is.
	 */
	private GetRetailLocationsResponse  getMiles()
	{
		GetRetailLocationsResponse response = null;
		
		GetRetailLocationsRequest request = new GetRetailLocationsRequest();
		
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.setRetailLocationSearchAddress(enrollmentData.getEnrollmentInfo().getDeliveryAddress());
		
		request.buildXML();

		try
		{
			String responseXML = activity.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0"); 
			if (!Utils.isNullOrEmpty(responseXML)) 
			{
				response  = ParseGetRetailLocationsResponse.parseResponse(responseXML);
			 }
		 
		}
		catch (Exception ex) 
		{
		} 
		
		return response;
	}
	
	/**
	 * The fragment is added rather than replacing, so it stacks over the current content of
	 * preferencesFragmentContainer, and addToBackStack lets Back remove it.
	 */
	protected void LoadEditVacationRetail()
	{
		EditVacationRetailFragment editVacationRetailFragment = new EditVacationRetailFragment();
		editVacationRetailFragment.setArguments(bundle);
		
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.add(R.id.preferencesFragmentContainer, editVacationRetailFragment);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.addToBackStack(null);
		ft.commit();
	}
}
