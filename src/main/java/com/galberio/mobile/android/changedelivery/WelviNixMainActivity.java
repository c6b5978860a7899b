/*
 * Hosts the delivery-change flow. It reads a track response and option flags from its launching
 * intent, and shows WelviNixOptionsFragment with those same extras. It then relays results from
 * the screens started under it. Request code 2030 re-fetches track details for the lead package
 * before forwarding the result to the options fragment or the current fragment. Other successful
 * codes may pass a label to Utils.trackEvent, then close with RESULT_OK. trackResponse8 and
 * authSuccess are shared by these paths and by the back handler, which hands them back to the
 * caller.
 */
package com.galberio.mobile.android.changedelivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackResponseExt;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.ServiceLevelHelper;

public class WelviNixMainActivity extends AppBase {

	/**
	 * Kept so later results can be forwarded to the options fragment; it stays null until
	 * showOptionsFragment runs.
	 */
	WelviNixOptionsFragment optionsFragment = null;
	WelviNixRequestFragment requestFragment = null;

	private boolean dcrOptionsAvailable = false;
	private boolean authSuccess = false;
	/**
	 * Track response from the launching intent. A successful 2030 result replaces it with the
	 * refreshed response, and onBackPressed returns it only when authSuccess is true.
	 */
	private TrackResponse trackResponse8 = null;
	private TrackShipment trackShipment = null;
	private TrackPackage trackPackage = null;
	private String conversionLabel = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loader_frame_layout);
		initToolbar();
		// getExtras() is dereferenced directly, so the launching intent must carry extras; a
		// missing key yields false or null rather than failing.
		dcrOptionsAvailable = getIntent().getExtras().getBoolean("DcrOptionsAvailable");

		trackResponse8 = (TrackResponse) getIntent().getExtras().getSerializable("trackResponse");
		showOptionsFragment();
	}

	private void showOptionsFragment() {

		final Bundle args = getIntent().getExtras();
		// The fragment receives the whole extras bundle, so it sees the same trackResponse and
		// flag keys as this activity.
		optionsFragment = new WelviNixOptionsFragment();
		if (args != null) {
			optionsFragment.setArguments(args);
		}
		addFragment(optionsFragment, R.id.content_frame, false, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean retValue = false;

		if (item.getItemId() == android.R.id.home) {
			finish();
			retValue = true;
		} else {
			retValue = super.onOptionsItemSelected(item);
		}

		return retValue;

	}

	@Override
	public void onBackPressed() {

		// Back first unwinds pushed fragments. Only with an empty back stack does it close, and
		// then it reports RESULT_CANCELED even after a successful authentication, with
		// AUTH_SUCCESS carrying that outcome.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			popBackStack();
		} else {
			Intent intent = new Intent();
			intent.putExtra("AUTH_SUCCESS", authSuccess);
			if (authSuccess) {
				intent.putExtra("trackResponse", trackResponse8);
			}
			setResult(RESULT_CANCELED, intent);
			finish();
		}
	}

	@Override
	public void onLoginServiceEvent(Intent intent) {

		// A login event that leaves the user logged out closes this flow; a logged-in event is
		// ignored.
		if (!AppValues.loggedIn) {
			finish();
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

		// -1 is Activity.RESULT_OK. Request 2030 with any other result code matches neither branch
		// and only reaches the super call.
		if (requestCode == 2030 && resultCode == -1) {

			if (data != null) {
				authSuccess = data.getBooleanExtra("AUTH_SUCCESS", false);

				// When AUTH_SUCCESS is false or no track response exists, nothing is forwarded for
				// this result.
				if (authSuccess && trackResponse8 != null) {

					// The first shipment is used. A single-package shipment uses that package;
					// otherwise the shipment's lead-tracking package supplies the tracking number
					// to refresh.
					TrackShipment trackShipment = (TrackShipment)trackResponse8.getShipments().get(0);
					if(trackShipment.getPackages().size()==1 ) {
						trackPackage = (TrackPackage)trackShipment.getPackages().get(0);
					} else {
						trackPackage = trackShipment.getPackageForLeadTracking();
					}

					// Refresh the track response for the package before passing the result on
					ServiceLevelHelper.fetchTrackDetails(WelviNixMainActivity.this, trackPackage.getTrackingNumber(), new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt response) {

							// A null or fault response stops here, so no fragment receives this
							// result.
							if (response != null && !response.isFaultResponse()) {
								TrackResponseExt trackResponse = (TrackResponseExt) response;
								if (trackResponse != null && trackResponse.getTrackResponse() != null) {
									trackResponse8 = trackResponse.getTrackResponse();
								}

								// data gets the refreshed response, or the old trackResponse8 if
								// the reply carried none, so receivers see the newest one
								// available.
								data.putExtra("trackResponse", trackResponse8);
								
								// With the address fragment on top, the options fragment is handed
								// the new response as well, but only the current fragment receives
								// the result itself.
								if (getCurrentFragment() instanceof DeliverToAnotherAddressOptionsFragment) {
									if (optionsFragment != null) {
										optionsFragment.setTrackResponse(trackResponse8);
									}
									getCurrentFragment().onActivityResult(requestCode, resultCode, data);
								} else {			
									if(optionsFragment != null)
										optionsFragment.onActivityResult(requestCode, resultCode, data);
								}
							}
						}
					});
				}
			} else {
				// With no data the result is forwarded without a refresh. The options fragment
				// takes priority, and the activity finishes with RESULT_OK only when neither
				// receiver exists.
				if (optionsFragment != null) {
					optionsFragment.onActivityResult(requestCode, resultCode, data);
					
				} else if (getCurrentFragment() instanceof DeliverToAnotherAddressOptionsFragment) {
					getCurrentFragment().onActivityResult(requestCode, resultCode, data);
				
				} else {
					setResult(RESULT_OK, data);
					finish();
				}
			}
		} else if (resultCode == -1) {
			if (requestCode == 100 || requestCode == 110 || requestCode == 120 || requestCode == 130
					|| requestCode == 140 || requestCode == 150 || requestCode == 160 || requestCode == 170
					|| requestCode == 260 || requestCode == 220 || requestCode == 222
					|| requestCode == 221 || requestCode == 223 || requestCode == 180 || requestCode == 224
					|| requestCode == 225) {
				// Codes that are listed but have no case (130, 140, 160, 180, 221, 260) leave
				// conversionLabel unchanged. Example: 223 sets the DCR pick-up label, which is
				// then passed to Utils.trackEvent.
				switch (requestCode) {
				case 100:
					conversionLabel = "track/dco/pickup/confirm~DCO Confirmation - Pick It Up~click~conversion~3607";
					break;
				case 110:
					conversionLabel = "track/dco/anotherday/confirm~DCO Confirmation - Deliver on Another Day~conversion~track~3609";
					break;
				case 120:
					conversionLabel = "track/dco/return/confirm~DCO Confirmation - Return to Sender~conversion~track~3611";
					break;
				case 150:
					conversionLabel = "track/dco/anotheraddr/confirm~DCO Confirmation - Deliver to Another Address~conversion~track~3608";
					break;
				case 170:
					conversionLabel = "track/dco/redeliver/confirm~DCO Confirmation - Redeliver to My Address~conversion~track~3610";
					break;
				case 220:
					conversionLabel = "track/dcr/return/confirm~DCR Confirmation - Return to Sender~conversion~track~3605";
					break;
				case 222:
					conversionLabel = "track/dcr/redeliver/confirm~DCR Confirmation - Redeliver to My Address~conversion~track~3604";
					break;
				case 223:
					conversionLabel = "track/dcr/pickup/confirm~DCR Confirmation - Pick It Up~conversion~track~3601";
					break;
				case 224:
					conversionLabel = "track/dcr/anotherday/confirm~DCR Confirmation - Deliver on Another Day~conversion~track~3603";
					break;
				case 225:
					conversionLabel = "track/dcr/anotheraddr/confirm~DCR Confirmation - Deliver to Another Address~conversion~track~3602";
					break;
				}
				if (!Utils.isNullOrEmpty(conversionLabel)) {
					Utils.trackEvent("onConversionEvent", conversionLabel, WelviNixMainActivity.this, null);
				}
			}
			// Every successful result other than 2030 closes this activity and passes data through
			// to the caller, whether or not a label was logged.
			setResult(RESULT_OK, data);
			finish();
		}
		// Runs for every request, including after a finish() above, so the base class also sees
		// each result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDataChanged() {

		// Any data change reported to this activity closes it; no result is set here.
		finish();
	}
}
