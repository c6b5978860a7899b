package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.AccessPointListAdapter;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;

import java.util.List;

/**
 * The access point selection list's rows (AccessPointListAdapter's), with the charge of a delivery
 * to an access point, when the caller has one, after each row's distance.
 */
public class AccessPointLocationAdapter extends AccessPointListAdapter {
	private ChargeResponse chargeResponse = null;

	public AccessPointLocationAdapter(Context context, int resourceId, List<AccessPointLocation> locations) {
		super(context, resourceId, locations);
	}

	public void setChargeResponse(ChargeResponse chargeResponse) {
		this.chargeResponse = chargeResponse;
	}

	public AccessPointLocation getLocationAt(int position) {
		return getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		if (chargeResponse != null && chargeResponse.getCharge() != null) {
			TextView distance = (TextView) row.findViewById(R.id.locationDistance);
			distance.append("  " + chargeResponse.getCharge().getAmount() + " "
					+ chargeResponse.getCharge().getCurrencyCode());
		}
		return row;
	}
}
