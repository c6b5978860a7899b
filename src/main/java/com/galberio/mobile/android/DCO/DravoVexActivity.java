package com.galberio.mobile.android.DCO;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.RequestDravoVex;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.DravoVexResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackResponse;

/**
 * Leave with a neighbour, started by the delivery options (request code 160, the package's
 * tracking in extra "trackResponse"): the neighbour's name and street address, in the delivery
 * address's town, go to the DCO service through RequestDravoVex; a success closes the screen with
 * RESULT_OK, as the other delivery changes do.
 */
public class DravoVexActivity extends DCOBaseActivity implements RequestDravoVex.OnRequestDravoVexListener {

	private Address deliveryAddress = null;
	private ClearableEditText nameField = null, addressField = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dco_leave_with_neighbor);
		initCommonViews();
		trackResponse2 = (TrackResponse) getIntent().getSerializableExtra("trackResponse");
		// Without a track response there is nothing to change, so the screen closes at once.
		if (trackResponse2 == null || trackResponse2.getShipments().isEmpty()) {
			finish();
			return;
		}
		trackShipment = trackResponse2.getShipments().get(0);
		loadTrackingNumber();
		deliveryAddress = trackShipment.getDeliveryAddress();
		((TextView) findViewById(R.id.dravoVexTrackingNumber)).setText(trackingNumber);
		if (deliveryAddress != null) {
			Address town = new Address();
			town.setCity(deliveryAddress.getCity());
			town.setStateProvince(deliveryAddress.getStateProvince());
			town.setPostalCode(deliveryAddress.getPostalCode());
			town.setCountry(deliveryAddress.getCountry());
			((TextView) findViewById(R.id.dravoVexTown)).setText(Utils.formatAddress(town, false, this));
		}
		nameField = (ClearableEditText) findViewById(R.id.dravoVexNeighborName);
		addressField = (ClearableEditText) findViewById(R.id.dravoVexNeighborAddress);
		findViewById(R.id.submitDravoVex).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		Utils.trackEvent("onScreenView", "track/neighbor/form~Tracking-Leave with Neighbor~view~track", this, null);
	}

	private void submit() {
		String name = nameField.getText().toString().trim();
		String line = addressField.getText().toString().trim();
		// Both fields are required: the empty ones are marked and nothing is sent.
		if (name.length() == 0 || line.length() == 0) {
			if (name.length() == 0) {
				nameField.showError(getString(R.string.contextualError_provideContactName), null);
			}
			if (line.length() == 0) {
				addressField.showError(getString(R.string.missingRequiredField), null);
			}
			Utils.showToast(this, R.string.missingRequiredField);
			return;
		}
		Address address = new Address();
		address.setAddressLine1(line);
		if (deliveryAddress != null) {
			address.setCity(deliveryAddress.getCity());
			address.setStateProvince(deliveryAddress.getStateProvince());
			address.setPostalCode(deliveryAddress.getPostalCode());
			address.setCountry(deliveryAddress.getCountry());
		}
		AddressBookEntry neighbor = new AddressBookEntry();
		neighbor.setContactName(name);
		neighbor.setAddressInformation(address);
		Bundle bundle = new Bundle();
		bundle.putString("TRACK_NUMBER", trackingNumber);
		bundle.putSerializable("SERIALIZED_ADDRESS", neighbor);
		new RequestDravoVex(this, this).execute(bundle);
	}

	@Override
	public void onDravoVexRequestComplete(DravoVexResponse response) {
		if (!isFinishing()) {
			handleServiceResponse(response, false, getString(R.string.leave_with_neighbor));
		}
	}
}
