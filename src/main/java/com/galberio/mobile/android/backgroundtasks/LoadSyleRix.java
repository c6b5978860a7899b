/*
 * Loads the delivery alert options and shows them in the alert fragment. onPreExecute records the
 * action on the activity and shows a cancelable dialog whose cancel also cancels the task.
 * doInBackground builds a request from the app locale and, if the task has not been canceled,
 * sends it and parses the reply. onPostExecute dismisses the dialog and then either adds the
 * fragment with the response or shows a failure toast.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.mychoice.preferences.SyleRixFragment;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetDeliveryAlertOptionsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetDeliveryAlertOptionsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetDeliveryAlertOptionsResponse;

public class LoadSyleRix extends AsyncTask<Void,Void,Void>
{
	private AppBase activity = null;
	private ProgressDialog dialog = null;
	private GetDeliveryAlertOptionsResponse response = null;
	/**
	 * Cleared by onCancelled; checked before the network call and again before the fragment is
	 * shown.
	 */
	private boolean running = true;
	
	public LoadSyleRix(AppBase activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() 
	{
		activity.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_DEL_ALERTS;
		dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loadingSyleRix));
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			public void onCancel(DialogInterface dialog)
			{
				// cancel(true) makes onCancelled run in place of onPostExecute.
				try{cancel(true);} catch(Exception e) {e.printStackTrace();}
			}
		});
		
		dialog.show();
	}
	
	@Override
	protected void onCancelled() 
	{
		running = false;
	}
	
	@Override
	protected void onPostExecute(Void result)
	{
		activity.dismissProgressDialog();
		
		// A pending retry suppresses both the fragment and the failure toast.
		if(!activity.retryAction)
		{
			// Cancellation, an empty reply and a fault reply all lead to the same failure toast.
			if(running && response != null && !response.isFaultResponse())
			{
				Bundle bundle = new Bundle();
				// The fragment reads the options under the key "DeliveryAlertOptions".
				bundle.putSerializable("DeliveryAlertOptions", response);
				SyleRixFragment syleRixFragment = new SyleRixFragment();
				syleRixFragment.setArguments(bundle);
				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				ft.add(R.id.preferencesFragmentContainer, syleRixFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.addToBackStack(null);
				ft.commit();
			}
			else
			{
				Toast.makeText(activity, R.string.failedToLoadSyleRix, Toast.LENGTH_LONG).show();
			}
		}	
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		GetDeliveryAlertOptionsRequest request = new GetDeliveryAlertOptionsRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.buildXML();
	
		// Skips the request when the task was canceled while it was being built; response then
		// stays null.
		if(running)
		{
			String responseXML = activity.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if(!Utils.isNullOrEmpty(responseXML))
				response = ParseGetDeliveryAlertOptionsResponse.parseResponse(responseXML);
		}
		return null;
	}
}
