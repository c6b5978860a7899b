/*
 * Writes a postal address as namespaced XML from the fields inherited from AddressBase. The caller
 * chooses the wrapping element name and the prefix.
 */
package com.galberio.mobile.webservices.registration.type;

import com.galberio.mobile.webservices.common.AddressBase;

public class Address extends AddressBase {

	@Override
	public String buildXml(String name, String namespace) {
		StringBuilder xml = new StringBuilder();
		xml.append("<" + namespace + ":" + name + ">");

		// One AddressLine per entry, in list order; an empty list yields no AddressLine elements.
		for (String addressLine : addressLines) {
			xml.append("<" + namespace + ":AddressLine" + ">");
			xml.append(addressLine);
			xml.append("</" + namespace + ":AddressLine" + ">");
		}

		xml.append("<" + namespace + ":City" + ">");
		xml.append(city);
		xml.append("</" + namespace + ":City" + ">");

		// Not required
		if (!stateProvince.equals("")) {
			xml.append("<" + namespace + ":StateProvinceCode" + ">");
			xml.append(stateProvince);
			xml.append("</" + namespace + ":StateProvinceCode" + ">");
		}

		// Not required
		if (!postalCode.equals("")) {
			xml.append("<" + namespace + ":PostalCode" + ">");
			xml.append(postalCode);
			xml.append("</" + namespace + ":PostalCode" + ">");
		}

		// City and CountryCode are always written, even when empty, and none of the values is
		// escaped.
		xml.append("<" + namespace + ":CountryCode" + ">");
		xml.append(country);
		xml.append("</" + namespace + ":CountryCode" + ">");
		xml.append("</" + namespace + ":" + name + ">");

		return xml.toString();
	}
}
