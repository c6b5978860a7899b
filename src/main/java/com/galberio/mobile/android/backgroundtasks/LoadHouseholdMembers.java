/*
 * Loads the suffix-name list from the MCEnrollment service, stores it on the
 * PreferencesMainActivity, then adds a HouseholdMembersFragment to the preferences container. The
 * fragment's arguments carry only a flag telling whether the activity's enrollment data lists any
 * household members; the suffix names are stored on the activity, not in the bundle.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.mychoice.preferences.HouseholdMembersFragment;
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

public class LoadHouseholdMembers extends AsyncTask<Void, Void, Void> {
	
	private PreferencesMainActivity context = null;
	private GetSuffixNamesResponse response = null;
	private ProgressDialog dialog = null;


	public LoadHouseholdMembers(PreferencesMainActivity context){
		this.context = context;
		}
		
	@Override
    protected void onPreExecute() {
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_HOUSEHOLD_MEMBERS;

		//Show cancelable Progress Dialog
    	dialog = context.showProgressDialog(context.getResources().getString(R.string.loadingHouseholdMembers));
    	dialog.setIndeterminate(true);
    	// The user can dismiss the dialog, but no cancel listener is attached, so the task keeps
    	// running and still adds the fragment.
    	dialog.setCancelable(true);
    	dialog.show();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		context.dismissProgressDialog();

		
		if(!context.retryAction){
			context.hideKeyboard();

			Bundle bundle = new Bundle();
			// enrollmentData and its household member list must already be loaded on the activity;
			// one member or more gives true, an empty list gives false.
			bundle.putBoolean("HAS_HH_MEMBERS", context.enrollmentData.getEnrollmentInfo().getHouseHoldMembers().size() > 0);
			
			HouseholdMembersFragment householdMembersFragment = new HouseholdMembersFragment();
			householdMembersFragment.setArguments(bundle);

			FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
			ft.add(R.id.preferencesFragmentContainer, householdMembersFragment);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.addToBackStack(null);
			ft.commit();
		
		}
		
	}
	@Override
	protected Void doInBackground(Void... params) {
	  	GetSuffixNamesRequest request = new GetSuffixNamesRequest();

	  	request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
	  	request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
	 		  	
	  	try {
	 				String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
	 				if (!Utils.isNullOrEmpty(responseXML)) {
	 					response = ParseGetSuffixNamesResponse.parseResponse(responseXML);
		 				// If parseResponse returns null, this call throws and the catch below
		 				// swallows it, so no suffix list is set on the activity.
		 				if(response.isSuccessResponse() && !context.retryAction){
		 					SuffixNamesList suffixNamesList = response.getSuffixNamesList();

		 					// Add a place holder for the prompt
		 					if(suffixNamesList != null)
		 					{
		 						// Index 0 holds the prompt, so the real suffixes shift by one: a
		 						// list of two names becomes "Suffix" followed by those two at
		 						// indices 1 and 2.
		 						suffixNamesList.getSuffixName().add(0, "Suffix");
		 					}
		 					
		 					this.context.setSuffixNamesList(suffixNamesList);

		 				}
		 			 }
	 		
	 		} catch (Exception ex) {
	 		}

		return null;
	}

}
