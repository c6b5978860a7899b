package unnamed;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.TrackShipment;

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
}
