package com.galberio.mobile.android.DCO;

import android.os.Bundle;
import android.view.View;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.request.AlternateAddressRequest;
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponseExt;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;

/**
 * Deliver to another address, started by the delivery options (request code 150, extra "Bundle"
 * with the package's tracking under "trackResponse", its number under "TRACK_NUMBER" and
 * "ISSUREPOSTPENDING"): the receiver's name and phone and the new street address, in the delivery
 * address's country, go to the DCO service as an AlternateAddressRequest ("AA", or "UAA" for a
 * pending SurePost package); a success closes the screen with RESULT_OK, as the other delivery
 * changes do.
 */
public class DeliverToAnotherAddressActivity extends DCOBaseActivity {

	private boolean surePostPending = false, dcrOptionsAvailable = false;
	private AnotherAddressForm form = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dco_redeliver_to_my_address);
		initCommonViews();
		Bundle bundle = getIntent().getBundleExtra("Bundle");
		trackResponse2 = bundle == null ? null : (TrackResponse) bundle.getSerializable("trackResponse");
		// Without a track response there is nothing to change, so the screen closes at once.
		if (trackResponse2 == null || trackResponse2.getShipments().isEmpty()) {
			finish();
			return;
		}
		surePostPending = bundle.getBoolean("ISSUREPOSTPENDING", false);
		dcrOptionsAvailable = bundle.getBoolean("DcrOptionsAvailable", false);
		trackShipment = trackResponse2.getShipments().get(0);
		loadTrackingNumber();
		form = new AnotherAddressForm(this, trackShipment.getDeliveryAddress());
		findViewById(R.id.submitRedeliverButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		if (!form.isComplete(this)) {
			return;
		}
		Address address = form.getAddress();
		AddressBookEntry entry = new AddressBookEntry();
		entry.setContactName(form.getContactName());
		entry.setAddressInformation(address);

		AlternateAddressRequest request = new AlternateAddressRequest();
		request.setTrackingNumber(trackingNumber);
		request.setLocale(AppValues.localeString);
		request.setInquiryCode(dcrOptionsAvailable ? "C" : "M");
		// "UAA" is sent when a SurePost item is pending, and "AA" otherwise.
		request.setRequestType(surePostPending ? "UAA" : "AA");
		request.getNewDeliveryAddress().setContactName(entry.getContactName());
		request.getNewDeliveryAddress().setAddressInfo(Utils.toAddressInfo(entry));
		request.getRequesterContactInfo().setRequesterName(entry.getContactName());
		request.getRequesterContactInfo().getPhone().setNumber(form.getContactPhone());
		JsonRequest jsonRequest = new JsonRequest();
		jsonRequest.setWebServiceRequest(request);
		getWebServiceHandler().queueRequest(new WebServiceRequestObject(jsonRequest, AppValues.wsDomain, AlternateAddressResponseExt.class,
				getString(R.string.request_dco), "DCO"), new WebServiceHandlerFragment.ExtResponseCallback() {
			@Override
			public void onResponse(WebserviceResponseExt response) {
				if (isFinishing()) {
					return;
				}
				if (response != null && response.isFaultResponse()) {
					Utils.showToast(getApplicationContext(), ErrorUtils.getDCRErrorString(getApplicationContext(),
							response.getFault().getDetail().getErrors().getErrorDetails()), true);
				} else {
					handleServiceResponse(response == null ? null : ((AlternateAddressResponseExt) response).getAlternateAddressResponse(),
							surePostPending, getString(R.string.deliver_to_another_address));
				}
			}
		});
	}
}
