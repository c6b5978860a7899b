package unnamed;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.request.Track30Request;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackResponseExt;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;

/**
 * Service level and status rules of a tracked shipment, shared by the tracking detail screens.
 */
public final class ServiceLevelHelper {

	private ServiceLevelHelper() {
	}

	/**
	 * The current status of a shipment: that of its lead package for a package shipment (type
	 * "01"), the shipment's own for a freight shipment ("02"), null otherwise.
	 */
	public static CodeDescription getServiceCodeDescription(TrackShipment shipment) {
		if ("01".equals(shipment.getShipmentType().getCode())) {
			return shipment.getPackageForLeadTracking().getCurrentStatus();
		} else if ("02".equals(shipment.getShipmentType().getCode())) {
			return shipment.getCurrentStatus();
		}
		return null;
	}

	/** SurePost service levels, which get no delivery alerts. */
	public static boolean isExcludedServiceLevel(String busServiceLevelCode) {
		return "092".equals(busServiceLevelCode) || "093".equals(busServiceLevelCode) || "094".equals(busServiceLevelCode)
				|| "095".equals(busServiceLevelCode) || "031".equals(busServiceLevelCode);
	}

	/**
	 * The package's tracking read again (after a sign-in its MyChoice options may have changed), as
	 * the tracking details read it: the Track request for the number through the activity's
	 * web-service handler; the callback gets the TrackResponseExt, a fault, or null.
	 */
	public static void fetchTrackDetails(AppBase activity, String trackingNumber, WebServiceHandlerFragment.ExtResponseCallback callback) {
		Track30Request request = new Track30Request();
		request.getRequest().getRequestOptions().add(AppValues.myChoiceEnabled ? "7" : "1");
		if (AppValues.myChoiceEnabled) {
			request.getMyChoiceRequest().setReturnMyChoiceType("2");
			request.getMyChoiceRequest().setUPSLocale(AppValues.localeString);
		}
		request.setTrackingOption("02");
		request.setUPSLocale(AppValues.localeString);
		request.getInquiryNumbers().add(trackingNumber);
		JsonRequest jsonRequest = new JsonRequest();
		jsonRequest.setWebServiceRequest(request);
		activity.getWebServiceHandler().queueRequest(new WebServiceRequestObject(jsonRequest, AppValues.wsDomain,
				TrackResponseExt.class, "", "TrackPrivileged"), callback);
	}

	/**
	 * The ways a package may go to another address: "RD" (or "URD" for a SurePost package) and
	 * "LWN" (leave with a neighbour), each where its MyChoice feature is eligible, now or after
	 * the member signs in.
	 */
	public static ArrayList<String> getRedirectOptions(TrackResponse trackResponse, String trackingNumber) {
		ArrayList<String> keys = new ArrayList<String>();
		if (trackResponse == null || trackResponse.getMyChoiceResponse() == null) {
			return keys;
		}
		for (String feature : new String[] { "RD", "URD", "LWN" }) {
			if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility(feature)
					|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibilityWithAuth(feature)) {
				keys.add(feature);
			}
		}
		return keys;
	}
}
