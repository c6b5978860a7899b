/*
 * Edits only the auto-renew setting, which is saved from a menu item rather than on each toggle.
 * When the view is created, setupViews fills a header with the next renewal date and presets the
 * checkbox from the activity's stored enrollment. Tapping save sends the checkbox state through
 * MyChoiceUtils.updateMembershipDetails. A successful reply is passed to the activity's
 * onActivityResult and stored, and then the activity finishes with RESULT_OK.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;

public class MemberAutoRenewFragment extends UPSFragment {
	private CompoundButton autoRenewCheckBox = null;
	PageHeaderView headerView = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate( bundle );
		// Without this, onCreateOptionsMenu is not called and the save item never appears.
		setHasOptionsMenu( true );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.mc_enroll_auto_renewal, container, false );

		return view;
	}
	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ){
		super.onViewCreated( view, savedInstanceState );
		setupViews();
		// The screen-view event is sent each time the view is created, including on recreation.
		Utils.trackEvent( "onScreenView", "settings/member/autorenewal~Membership Auto Renewal~view~settings; membership", activity, null );
	}


	private void setupViews() {
		headerView = (PageHeaderView) getView().findViewById( R.id.next_renewal_header);
		// The renewal expiration date is preferred. If it is null or empty, the plain expiration
		// date is used instead.
		String renewalDate = activity.getEnrollmentResponse().getEnrollmentInfo().getRenewalExpirationDate();
		String dateFormat;

		if( Utils.isNullOrEmpty(renewalDate))
			renewalDate = activity.getEnrollmentResponse().getEnrollmentInfo().getExpirationDate();

		// Converts the date from MM/dd/yyyy into the current locale's pattern. The result fills
		// the first placeholder of the next_renewal format string.
		dateFormat = DateTimeUtils.formatDateTime( renewalDate, "MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat(AppValues.localeString) );
		String headerText = String.format( getString(R.string.next_renewal) , dateFormat);

		
		headerView.setHeaderText( headerText );
		
		autoRenewCheckBox = (CompoundButton) getView().findViewById( R.id.renewAutoCheckBox );
		// The box is only ever checked here, never unchecked. When the indicator is false it keeps
		// the state the layout gives it.
		if( activity.getEnrollmentResponse().getEnrollmentInfo().isAutoRenewalIndicator() )
			autoRenewCheckBox.setChecked( true );		
	}

	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
	{
		inflater.inflate( R.menu.save_details_menu, menu );
		super.onCreateOptionsMenu( menu, inflater );
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the save item as handled. Other items fall through to super.
		if( item.getItemId() == R.id.save_item ) {	  		
	  		MyChoiceUtils.updateMembershipDetails( activity, buildRequestBundle(), new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(WebServiceResponse response) {
					// On failure only a toast is shown. The checkbox keeps the user's choice so
					// the save can be tried again.
					if( response == null )
			            Utils.showToast( activity, R.string.code_9650000 );
			        else if( response.isFaultResponse() )
			            Utils.showToast( activity, ErrorUtils.getEnrollmentErrorString( activity, response.getError().getErrorDetails() ), true );
			        else
			            onEnrollmentUpdated( (MCEnrollmentResponse) response );					
				}
			});	    	
	    	return true;
	  	}
		
		return super.onOptionsItemSelected( item );
	}
	
	private Bundle buildRequestBundle()
	{
		Bundle bundle = new Bundle();
		// The checkbox is read at save time, so toggling without saving sends nothing.
		bundle.putBoolean( "AUTO_RENEW_CHECKBOX_VALUE", autoRenewCheckBox.isChecked() );
		bundle.putSerializable( "EnrollmentData", activity.getEnrollmentResponse().getEnrollmentInfo() );
		return bundle;
	}

	public void onEnrollmentUpdated( MCEnrollmentResponse enrollmentResponse )
	{
		// The dialog is dismissed before the early return so it never stays on screen.
		activity.dismissProgressDialog();

		// Don't attempt to update views if their reference has previously been removed
		if( getView() == null || activity.retryAction )
			return;

		if( enrollmentResponse == null )
			Utils.showToast( activity, R.string.code_9650000 );
		else
		{
			ResponseStatusCode responseStatus = enrollmentResponse.getResponseStatusCode();

			if( responseStatus == ResponseStatusCode.FAULT_RESPONSE )
				Utils.showToast( activity, ErrorUtils.getEnrollmentErrorString( activity, enrollmentResponse.getError().getErrorDetails() ) );
			else if( responseStatus == ResponseStatusCode.SUCCESSFUL_RESPONSE )
			{
				// On success the activity gets the new response through onActivityResult with
				// request code 250 and through setEnrollmentResponse. It then finishes with
				// RESULT_OK, closing this screen.
				Utils.showToast( activity, R.string.autoRenewalSuccessful );
				Intent enrollResponseData = new Intent();
				enrollResponseData.putExtra( "EnrollmentData", enrollmentResponse );
				activity.onActivityResult(
						250,
						Activity.RESULT_OK, enrollResponseData );
				activity.setEnrollmentResponse( enrollmentResponse );
				activity.setResult(Activity.RESULT_OK);
                activity.finish();
			}
			else
				Utils.showToast( activity, R.string.code_9650000 );
		}
	}
}
