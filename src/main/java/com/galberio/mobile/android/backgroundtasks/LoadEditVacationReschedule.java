/*
 * Opens the vacation reschedule editor after retrieving payment options. No background work is
 * done; onPostExecute starts GetPaymentOptions and, in its callback, dismisses the progress dialog
 * and adds the editor fragment. The fragment receives the caller's bundle together with the
 * "upsRetailVacationData" entry and any payment options. The non-cancelable dialog stays up across
 * both tasks.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.mychoice.preferences.EditVacationRescheduleFragment;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationDetailsResponse;

import java.util.ArrayList;

public class LoadEditVacationReschedule extends AsyncTask<Void, Void, Void>
{
	private ProgressDialog dialog = null;
	private GetRetailLocationDetailsResponse response;
	
	private AppBase activity = null;
	private Bundle bundle;
	ArrayList<PaymentOptions> paymentOptions = null;
	
	public LoadEditVacationReschedule(AppBase activity, Bundle bundle)
	{
		this.activity = activity;
		this.bundle = bundle;
	}

	protected void onPreExecute()
	{
		activity.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_EDIT_VAC_RESCHEDULE;
		
		dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loading));
		dialog.setMessage(activity.getResources().getString(R.string.loading));
		dialog.setIndeterminate(true);
		// Not cancelable, so the dialog remains until one of the two dismiss calls below runs.
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
	protected void onPostExecute(Void result)
	{
		// With a retry pending, the dialog is closed at once and nothing opens; otherwise closing
		// waits for the payment options callback.
		if(!activity.retryAction)
		{
			new GetPaymentOptions(activity, new GetPaymentOptions.onPaymentRetrievedListener() {
				
				@Override
				public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
					activity.dismissProgressDialog();
					bundle.putSerializable("upsRetailVacationData", response);
					
					// A null list leaves out the "PaymentOptions" key rather than storing null.
					if(paymentOptions!=null){
						bundle.putSerializable("PaymentOptions",paymentOptions);
					}
					EditVacationRescheduleFragment editVacationFragment = new EditVacationRescheduleFragment();
					editVacationFragment.setArguments(bundle);
					FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
					// Added and put on the back stack, so Back removes the editor and shows the
					// previous preferences content.
					ft.add(R.id.preferencesFragmentContainer, editVacationFragment);
					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					ft.addToBackStack(null);
					ft.commit();
				}
			}).execute();
		}
		else
		{
			activity.dismissProgressDialog();
		}
	}
	
	@Override
	protected Void doInBackground(Void... params) 
	{		
		return null;
	}
}
