/*
 * Shows a location-list fragment built from the launch extras. When displayDCOpages is called with
 * a chosen location, it builds a rate request for the tracked shipment with that location as the
 * redirect address and queues it on the web service handler. A successful response opens the
 * payment-info activity with request code 105. An OK result for 105 or 223 is passed back to this
 * activity's caller, and then this activity finishes. dataBundle is set in onCreate and read by
 * displayDCOpages and its callback, so onCreate must run before that method is called.
 */
package com.galberio.mobile.android.DCR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.DCO.DeliverToRetailLocationPaymentInfoActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;

public class DCRLocationsListActivity extends AppBase{

	/**
	 * Rebuilt by every displayDCOpages call, so it holds only the most recent rate request.
	 */
	private DCORateRequest dcoRateRequest = null;
	/**
	 * Launch extras, kept so displayDCOpages can read the two boolean flags and copy them into the
	 * payment bundle.
	 */
	private Bundle dataBundle = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loader_frame_layout);
		showHomeUpButton();
		dataBundle = getIntent().getExtras();
		DCRAccessPointLocationsFragment listFragment = new DCRAccessPointLocationsFragment();
		// The fragment gets the same launch extras as its arguments.
		listFragment.setArguments(getIntent().getExtras());
		loadFragment(listFragment, R.id.content_frame, false, false);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status;
		// The up button goes through onBackPressed, so it pops fragments exactly as the back key
		// does.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			status = true;
		}else{
			status = super.onOptionsItemSelected(item);
		}
		return status;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// For code 223 the caller's result does not carry the returned data. It gets a fresh
		// intent whose "DCR" extra is the deliverToAccessPoint string.
		if (requestCode == 223
				&& resultCode == Activity.RESULT_OK) {

			Intent dataToSend = new Intent();
			dataToSend.putExtra("DCR", getString(R.string.deliverToAccessPoint));
			setResult(Activity.RESULT_OK, dataToSend);
			finish();

		} else if (requestCode == 105
				&& resultCode == Activity.RESULT_OK) {
			// For code 105, which displayDCOpages uses to open the payment screen, the returned
			// intent is handed back unchanged.
			setResult(Activity.RESULT_OK, data);
			finish();
		}
		// The superclass call still runs for every result, including after finish.
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onLoginServiceEvent(Intent intent) {

		// Any login-service event that arrives while the user is logged out closes this screen.
		if (!AppValues.loggedIn) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {

		// Fragments on the back stack are popped one at a time; the activity finishes only when
		// the stack is empty.
		if(getSupportFragmentManager().getBackStackEntryCount()>0){
			popStack();
		}else {
			finish();
		}
	}
	
	public void displayDCOpages(final Bundle data)
	{
		// getBoolean yields false for a missing key, so both flags default to false.
		boolean isSurePostPending = dataBundle.getBoolean("ISSUREPOSTPENDING");
		boolean isSurePostUpgrade = dataBundle.getBoolean("SERIALIZED_SUREPOST");
		final AddressBookEntry abe = new AddressBookEntry();
		Address addressInfo = new Address();
		// The bundle must carry a LocationList with an address under DCO_LOCATION, because the
		// following lines dereference it directly.
		final LocationList dcoLocation = (LocationList)data.getSerializable("DCO_LOCATION");
		addressInfo.setAddressLine1(dcoLocation.getAddress().getAddressLinesAsString());
		// The city is the only field that is trimmed.
		addressInfo.setCity(dcoLocation.getAddress().getCity().trim());
		addressInfo.setStateProvince(dcoLocation.getAddress().getStateProvince());
		addressInfo.setPostalCode(dcoLocation.getAddress().getPostalCode());
		addressInfo.setCountry(dcoLocation.getAddress().getCountry());

		if(addressInfo != null)
		{
			abe.setCompanyName(dcoLocation.getName());
			abe.setAddressInformation(addressInfo);
		}
		
		RateRequest rateRequest = new RateRequest();
		// "UR" is used only when both flags are false. For example, pending=false with
		// upgrade=true gives "UUR".
		rateRequest.setInterceptOption(!isSurePostPending && !isSurePostUpgrade ? "UR" : "UUR");
		rateRequest.setUpgradeToGroundChargeIndicator(isSurePostUpgrade);
		rateRequest.setTrackingNumber(data.getString("trackingNumber"));
		rateRequest.setRedirectAddress(abe);
		
		dcoRateRequest = new DCORateRequest();
		dcoRateRequest.setLocale(AppValues.localeString);
		dcoRateRequest.setTrackingNumber(data.getString("trackingNumber"));
		// A single rate entry is added to the request's list.
		dcoRateRequest.getRateRequest().add(rateRequest);
		
		WebServiceRequestObject requestObj = new WebServiceRequestObject(dcoRateRequest, AppValues.wsDomain,
	                "DCO",
                "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
	                getString(R.string.retrieve_rates));
		requestObj.setParser(ParseDCORateResponse.getInstance());
		// The callback runs once the queued request completes, so the surrounding values are read
		// later through the captured finals and dataBundle.
		getWebServiceHandler().queueRequest(requestObj, new WebServiceHandlerFragment.ResponseCallback() 
		{
			@Override
			public void onWebServiceResponse(WebServiceResponse responseObj) 
			{
				if (responseObj != null) 
				{
					// A fault shows a toast and stops here without navigating.
					if (responseObj.isFaultResponse()) {
						Utils.showToast(DCRLocationsListActivity.this,
								DCRLocationsListActivity.this.getString(R.string.mc_9600000));
						return;
					} else if (!isFinishing()) {
						DCORateResponse rateResponse = (DCORateResponse) responseObj;
						if(rateResponse != null && rateResponse.isSuccessResponse()) {
							Bundle data1 = new Bundle();
							data1.putBoolean("SERIALIZED_SUREPOST", dataBundle.getBoolean("SERIALIZED_SUREPOST"));
							data1.putBoolean("ISSUREPOSTPENDING", dataBundle.getBoolean("ISSUREPOSTPENDING"));
							data1.putString("trackingNumber", data.getString("trackingNumber"));
							// PaymentOptions is explicitly stored as null.
							data1.putSerializable("PaymentOptions", null);
							data1.putSerializable("trackResponse", data.getSerializable("trackResponse"));
							data1.putSerializable("rateResp", rateResponse);
							data1.putSerializable("SERIALIZED_ADDRESS", abe);
							data1.putSerializable("DCO_LOCATION", data.getSerializable("DCO_LOCATION"));
							Intent intent1 = new Intent(DCRLocationsListActivity.this, DeliverToRetailLocationPaymentInfoActivity.class);
							// The whole bundle is nested under the single extra "Bundle" rather
							// than being merged into the intent's extras.
							intent1.putExtra("Bundle", data1);
							startActivityForResult(intent1, 105);
						}
					}
				}
			}
		});
	}

}
