/*
 * Static helpers for the delivery-change feature. They map option codes to display text and check
 * whether a shipment's destination country, a phone number or the user qualifies. They also
 * normalise postal codes and leading punctuation, choose an address to search near, and detect
 * locker drop locations. None of the methods keeps state; each reads only its arguments, resources
 * and AppValues flags.
 */
package com.galberio.mobile.android.util;

import android.content.Context;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.Arrays;

public final class DCRUtils {

	public static String getDCROptionText(Context context, String optionTypeCode) {

		String optionName;

		// Codes are compared ignoring case. W and S share the same text, and an unknown code gives
		// an empty string.
		if (optionTypeCode.equalsIgnoreCase("A")) {
			optionName = context.getString(R.string.deliver_to_another_address);
		} else if (optionTypeCode.equalsIgnoreCase("W")) {
			optionName = context.getString(R.string.holdForWillCall);
		} else if (optionTypeCode.equalsIgnoreCase("S")) {
			optionName = context.getString(R.string.holdForWillCall);
		} else if (optionTypeCode.equalsIgnoreCase("R")) {
			optionName = context.getString(R.string.returnToSender);
		} else if (optionTypeCode.equalsIgnoreCase("F")) {
			optionName = context.getString(R.string.rescheduleDelivery);
		} else if (optionTypeCode.equalsIgnoreCase("U")) {
			optionName = context.getString(R.string.deliverToAccessPoint);
		} else if (optionTypeCode.equalsIgnoreCase("C")) {
			optionName = context.getString(R.string.redeliverToMyAddress);
		} else {
			optionName = "";
		}

		return optionName;
	}
	
	public static boolean isPackageEligibleforDCR(Context context, TrackShipment trackShipment){
		boolean isEligible = false;
		if(trackShipment != null && trackShipment.getDeliveryAddress() != null){
			String[] androidStrings = context.getResources().getStringArray(R.array.countrycodes);
			// The match against the countrycodes resource array is exact and case-sensitive. A
			// null shipment or a null delivery address is never eligible.
			if (Arrays.asList(androidStrings).contains(trackShipment.getDeliveryAddress().getCountry())) {
				 isEligible = true;
			}

		}
		return isEligible;
	}
	
	public static boolean validatePhoneNumber(String phoneno) {
		boolean ret = false;
		if (!Utils.isNullOrEmpty(phoneno)) {
			String s = Utils.removePhoneFormatting(phoneno);
			// Only a result of 11 to 14 characters after Utils.removePhoneFormatting passes, so a
			// 10-character result fails.
			if (s.length() > 10 && s.length() < 15) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Strips one leading comma and then one newline directly after it, so ",\nMain St" becomes
	 * "Main St". ", \nMain St" becomes " \nMain St", because the text is not trimmed again.
	 */
	public static String removeStartingSpecialCharacters(String text) {
		String s = text.trim();
		if (s.length() > 0) {
			char c = s.charAt(0);
			if (c == ',') {
				s = s.substring(1);
				if (s.length() > 0) {
					c = s.charAt(0);
					if (c == '\n') {
						s = s.substring(1);
					}
				}
			}
		}
		return s;
	}

	
	public static boolean isPackageAuthorizedForUser(TrackResponse trackResponse) {
		boolean isAuthorizedForPackage = false;
		// The hasMyChoice flag, a MyChoice response and its per-package authorisation must all
		// hold.
		if(AppValues.hasMyChoice && (trackResponse.getMyChoiceResponse() != null)
				&& trackResponse.getMyChoiceResponse().getMyChoiceEligibility().isUserAuthorizedForThePackage()) {
			isAuthorizedForPackage = true;
		}
		return isAuthorizedForPackage;
	}


	/**
	 * Spaces are removed before measuring, so "30301 1234" becomes "303011234" (length 9), giving
	 * 30301 as the primary part and 1234 as the extension. Any other length above 5 is cut to five
	 * characters with no extension, and five or fewer characters are kept whole; in both cases
	 * asking for the extension yields an empty string.
	 */
	public static String getPrimaryPostalCode(String postalcode, boolean isPrimaryPostalCOde) {

		String zipcode = postalcode.trim();
		String extendedPostalcode = "";
		
		zipcode = zipcode.replaceAll(" ", "");
		if (zipcode.length() == 9) {
			
			extendedPostalcode = zipcode.substring(5, 9);
			zipcode = zipcode.substring(0, 5);
		}else if (zipcode.length() > 5) {
			zipcode = zipcode.substring(0, 5);
		}
		
		if(!isPrimaryPostalCOde){
			zipcode = extendedPostalcode;
		}

		return zipcode;
	}

	/**
	 * Looks only at the first package, so the shipment needs at least one. The first address typed
	 * "05" is used; if none is found or that address reports empty, the shipment's "02" address is
	 * used when present, otherwise an empty Address is returned.
	 */
	public static Address getLocationsNearaddress(TrackShipment trackShipment) {

		Address displayAddress = new Address();

		TrackPackage trackPackage = (TrackPackage) trackShipment.getPackages().get(0);

		if (trackPackage != null && trackPackage.getPackageAddress() != null
				&& trackPackage.getPackageAddress().size() > 0) {

			for (int index = 0; index < trackPackage.getPackageAddress().size(); index++) {
				if (((TrackAddress) trackPackage.getPackageAddress().get(index)).getType().getCode().equals("05")) {
					displayAddress = ((TrackAddress) trackPackage.getPackageAddress().get(index)).getAddress();
					break;
				}
			}
		}

		if (displayAddress.isEmpty()) {
			if (trackShipment.getAddressByType("02") != null) {
				displayAddress = trackShipment.getAddressByType("02")
						.getAddress();
			}
		}

		return displayAddress;
	}

	/**
	 * Returns true as soon as any business classification code of the access point equals "039". A
	 * missing access point or classification list gives false.
	 */
	public static boolean isUPSLockerLocation(DropLocation location) {
		boolean isLocker = false;
		if (location.getAccesPoint() != null && location.getAccesPoint().getBusinessClsfyList() != null
				&& location.getAccesPoint().getBusinessClsfyList().size() > 0) {

			for (int index = 0; index < location.getAccesPoint().getBusinessClsfyList().size(); index++) {
				if (((CodeDescription) location.getAccesPoint().getBusinessClsfyList().get(index))
						.getCode().equals("039")) {
					isLocker = true;
					break;
				}
			}
		}
		return isLocker;
	}
}
