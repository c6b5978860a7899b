package unnamed;

import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.locator.type.LocationAttribute;
import com.galberio.mobile.locator.type.OptionCode;
import com.galberio.mobile.locator.type.PickUp;
import com.galberio.mobile.webservices.BCDN.type.DCROptions;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.HashMap;
import java.util.Locale;

/**
 * Reads the opening and drop-off hours of a locator result. Hours strings are ';'-separated
 * "days:times" entries, for example "Mon-Fri:9:00am-5:00pm;Sat:Closed".
 */
public class HoursUtil {

	/** True when every entry of the hours string says the location is open 24 hours. */
	public static boolean isOpen24Hours(String hours) {
		if (hours == null || hours.trim().length() == 0) {
			return false;
		}
		for (String entry : hours.split(";")) {
			int colon = entry.indexOf(':');
			String times = (colon >= 0 ? entry.substring(colon + 1) : entry).toLowerCase(Locale.US);
			if (!times.contains("24") || !times.contains("hour")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The latest drop-off time for each day (1 Sunday to 7 Saturday) of the pickup schedule whose
	 * option code is deadlineCode ("001" ground and "002" air in US and PR, "004" standard and "003"
	 * express elsewhere). Days without a time are left out.
	 */
	public static HashMap<Integer, String> getHoursByDay(DropLocation location, String deadlineCode) {
		HashMap<Integer, String> hours = new HashMap<Integer, String>();
		if (location == null || location.getLocationAttributes() == null) {
			return hours;
		}
		for (LocationAttribute attribute : location.getLocationAttributes()) {
			if (attribute.getOptionCode() == null) {
				continue;
			}
			for (OptionCode option : attribute.getOptionCode()) {
				if (!deadlineCode.equals(option.getCode()) || option.getTransportationPickUpSchedule() == null
						|| option.getTransportationPickUpSchedule().getPickUp() == null) {
					continue;
				}
				for (PickUp pickUp : option.getTransportationPickUpSchedule().getPickUp()) {
					if (pickUp.getPickUpDetails() == null || pickUp.getPickUpDetails().getPickUpTime() == null
							|| pickUp.getPickUpDetails().getPickUpTime().length() == 0) {
						continue;
					}
					try {
						hours.put(Integer.parseInt(pickUp.getDayOfWeek().trim()), pickUp.getPickUpDetails().getPickUpTime());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return hours;
	}

	/** A location is a parcel locker when one of its business classification codes is "039". */
	public static boolean isParcelLocker(DropLocation location) {
		if (location.getAccessPointInformation() == null
				|| location.getAccessPointInformation().getBusinessClassificationList() == null
				|| location.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications() == null) {
			return false;
		}
		for (com.galberio.mobile.webservices.common.CodeDescription classification : location.getAccessPointInformation()
				.getBusinessClassificationList().getBusinessClassifications()) {
			if ("039".equals(classification.getCode())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the shipment's delivery-change eligibility marks the feature ("RETAIL", "SDWC",
	 * "WC", "RTS", ...) as eligible.
	 */
	public static boolean isFeatureEligible(String featureName, TrackResponse trackResponse) {
		return trackResponse.getDCRDataResponse().getDcrEligibility().getFeatureEligibility(featureName);
	}

	/** The address the delivery-change request screens deliver to: the DCR data's ship-to address. */
	public static com.galberio.mobile.webservices.common.Address getShipToAddress(TrackResponse trackResponse) {
		return trackResponse.getDCRDataResponse().getDcrpackageEligibility().getShipToAddress();
	}

	/**
	 * The disclaimer a rate's tax disclaimer code asks to show under its charges; none without a
	 * code.
	 */
	public static String getTaxDisclaimer(android.content.Context context, String disclaimerCode, String country) {
		if (disclaimerCode == null || disclaimerCode.trim().length() == 0) {
			return "";
		}
		return context.getString(com.galberio.mobile.android.R.string.disclaimer_text);
	}

	/**
	 * True for a delivery-change charge type that is a tax (a "...TAX" type or one of the sales
	 * taxes GST, HST, PST, QST, VAT), which the charge screens list row by row under the charges.
	 */
	public static boolean isTaxType(String chargeType) {
		if (chargeType == null) {
			return false;
		}
		String type = chargeType.trim().toUpperCase(Locale.US);
		return type.contains("TAX") || java.util.Arrays.asList("GST", "HST", "PST", "QST", "VAT").contains(type);
	}

	/**
	 * The delivery address of a shipment as the delivery-change location screens show and search
	 * near it: its ship-to ("02") address with all its lines; null when it has none.
	 */
	public static com.galberio.mobile.webservices.common.Address getDeliveryAddress(
			com.galberio.mobile.webservices.track.response.TrackShipment shipment) {
		com.galberio.mobile.webservices.track.response.type.TrackAddress shipTo = shipment == null ? null
				: shipment.getAddressByType("02");
		return shipTo == null ? null : shipTo.getAddress();
	}

	/**
	 * The kind of place a delivery-change package may go to, from its delivery-change options: 1
	 * when it may go to an access point (a retail location) but not to another address, 2 when the
	 * reverse (a residential address), 0 when both or neither.
	 */
	public static int getBcdnLocationType(BCDNTrackResponse response, android.content.Context context) {
		DCROptions options = getDcrOptions(response);
		if (options == null) {
			return 0;
		}
		boolean accessPoint = hasValue(options.getDelToUPSAPIndicator());
		boolean address = hasValue(options.getAddressModificationIndicator()) || hasValue(options.getRedelToMyAddressIndicator());
		return accessPoint && !address ? 1 : !accessPoint && address ? 2 : 0;
	}

	/**
	 * How a delivery-change package may be picked up: 1 when only at the carrier's facility (a will
	 * call, that day or later), 2 when only at an access point, 3 when both, 0 when neither.
	 */
	public static int getAccessPointEligibility(BCDNTrackResponse response, android.content.Context context) {
		DCROptions options = getDcrOptions(response);
		if (options == null) {
			return 0;
		}
		boolean willCall = !options.getWillCallLists().isEmpty() || !options.getSameDayWillCallLists().isEmpty();
		boolean accessPoint = hasValue(options.getDelToUPSAPIndicator());
		return (willCall ? 1 : 0) + (accessPoint ? 2 : 0);
	}

	private static DCROptions getDcrOptions(BCDNTrackResponse response) {
		if (response == null || response.getPackageInfoLists() == null || response.getPackageInfoLists().isEmpty()
				|| response.getPackageInfoLists().get(0).getEligiblityInfo() == null) {
			return null;
		}
		return response.getPackageInfoLists().get(0).getEligiblityInfo().getDcrOptionsInfo();
	}

	private static boolean hasValue(String indicator) {
		return indicator != null && indicator.trim().length() > 0 && !indicator.trim().equalsIgnoreCase("N");
	}

	/**
	 * An address or name as the track data gives it, in capitals ("123 MAIN STREET"), shown in
	 * word case ("123 Main Street"); words of one or two letters (state and country codes) stay.
	 */
	public static String formatDisplayText(String text) {
		if (text == null) {
			return "";
		}
		java.util.regex.Matcher words = java.util.regex.Pattern.compile("\\b\\p{Lu}{3,}\\b").matcher(text);
		StringBuffer shown = new StringBuffer();
		while (words.find()) {
			String word = words.group();
			words.appendReplacement(shown, word.charAt(0) + word.substring(1).toLowerCase(Locale.getDefault()));
		}
		words.appendTail(shown);
		return shown.toString();
	}

	/**
	 * Whether the tracking details show the whole ship-to address: only to a user authorized for
	 * the package; others see the city, state and country.
	 */
	public static boolean isFullAddressAllowed(TrackResponse trackResponse) {
		return trackResponse != null && trackResponse.getMyChoiceResponse() != null
				&& trackResponse.getMyChoiceResponse().getMyChoiceEligibility().isUserAuthorizedForThePackage();
	}

	/** Whether a delivery change may still be asked for: a package shipment not yet delivered ("011"). */
	public static boolean isAvailable(android.content.Context context, TrackShipment shipment) {
		if (shipment == null || shipment.getShipmentType() == null || !"01".equals(shipment.getShipmentType().getCode())) {
			return false;
		}
		CodeDescription status = TrackingUtils.getPackageStatus(shipment);
		return status != null && !"011".equals(status.getCode());
	}

	/**
	 * The text the change-delivery hub lists for a delivery-change request option (RETAIL, WC,
	 * SDWC, RD, RMA, FD, RTS), as it names the same options itself; "" for another code.
	 */
	public static String getServiceHours(android.content.Context context, String optionCode) {
		if ("RETAIL".equals(optionCode)) {
			return context.getString(R.string.redirect_package_desc);
		} else if ("WC".equals(optionCode) || "SDWC".equals(optionCode)) {
			return context.getString(R.string.holdForWillCall);
		} else if ("RD".equals(optionCode)) {
			return context.getString(R.string.deliver_to_another_address_desc);
		} else if ("RMA".equals(optionCode)) {
			return context.getString(R.string.redeliverToMyAddress);
		} else if ("FD".equals(optionCode)) {
			return context.getString(R.string.rescheduleDelivery);
		} else if ("RTS".equals(optionCode)) {
			return context.getString(R.string.returnToSender);
		}
		return "";
	}
}
