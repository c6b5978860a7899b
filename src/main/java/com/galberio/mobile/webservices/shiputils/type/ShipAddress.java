/*
 * Holds one address as seven strings plus a residential flag, and turns it into a namespaced XML
 * fragment. The fields are filled through setters or copied from one of two ship-package address
 * types. buildAccountInformationEntryXML then reads the same fields and passes each text value
 * through escapeXml. The map methods overwrite only what they copy, so they must run before the
 * build step. Any value they leave unmapped keeps its earlier contents, which on a new object is
 * an empty string.
 */
package com.galberio.mobile.webservices.shiputils.type;

import com.galberio.mobile.webservices.ship.type.ShipToAddress;

public class ShipAddress {
	/**
	 * Every field starts empty or false, and the builder relies on this: an empty value leaves its
	 * optional element out.
	 */
	private String addressLine1 = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String city = "";
	private String stateProvince = "";
	private String postalCode = "";
	private String countryCode = "";
	private boolean residentialIndicator = false;
	public String getAddressLine1() {
		return addressLine1;
	}
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}
	public String getAddressLine2() {
		return addressLine2;
	}
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}
	public String getAddressLine3() {
		return addressLine3;
	}
	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getStateProvince() {
		return stateProvince;
	}
	public void setStateProvince(String stateProvince) {
		this.stateProvince = stateProvince;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public boolean isResidentialIndicator() {
		return residentialIndicator;
	}
	public void setResidentialIndicator(boolean residentialIndicator) {
		this.residentialIndicator = residentialIndicator;
	}
	
	public void mapShipOrigAddress(com.galberio.mobile.webservices.ship.type.ShipAddress shipAddress){
		if(shipAddress.getAddressLines().size() > 0)
			this.addressLine1 = (String) shipAddress.getAddressLines().get(0);
		
		if(shipAddress.getAddressLines().size() > 1)
			this.addressLine2 = (String) shipAddress.getAddressLines().get(1);
		
		if(shipAddress.getAddressLines().size() > 2)
			this.addressLine3 = (String) shipAddress.getAddressLines().get(2);
		
		this.city = shipAddress.getCity();
		this.postalCode = shipAddress.getPostalCode();
		this.countryCode = shipAddress.getCountryCode();
		this.stateProvince = shipAddress.getStateProvinceCode();
	}
	
	/**
	 * Does the same copying as mapShipOrigAddress for the destination type, and also sets the
	 * residential flag from the source.
	 */
	public void mapShipDestAddress(com.galberio.mobile.webservices.ship.type.ShipToAddress shipToAddress){
		if(shipToAddress.getAddressLines().size() > 0)
			this.addressLine1 = (String) shipToAddress.getAddressLines().get(0);
		
		if(shipToAddress.getAddressLines().size() > 1)
		this.addressLine2 = (String) shipToAddress.getAddressLines().get(1);
		
		if(shipToAddress.getAddressLines().size() > 2)
		this.addressLine3 = (String) shipToAddress.getAddressLines().get(2);
		
		this.city = shipToAddress.getCity();
		this.postalCode = shipToAddress.getPostalCode();
		this.countryCode = shipToAddress.getCountryCode();
		this.stateProvince = shipToAddress.getStateProvinceCode();
		this.residentialIndicator = shipToAddress.isResidentialAdddressIndicator();
	}
	
	/**
	 * Builds the element as a string. Address lines, state and postal code are emitted only when non-empty,
	 * while City and CountryCode are always written, even when empty. A null field throws when
	 * compared with "". The element name and namespace are inserted without escaping.
	 */
	public String buildAccountInformationEntryXML(String elementName, String namespace) {
		StringBuilder returnString = new StringBuilder();
		// Example: with namespace ns, element Addr, city Paris, country FR, everything else empty
		// and the flag false, the result is
		// <ns:Addr><ns:City>Paris</ns:City><ns:CountryCode>FR</ns:CountryCode></ns:Addr>.
		returnString.append("<"+ namespace +":"+elementName+">");
				
		// Child elements are written in a fixed order: the three address lines, City,
		// StateProvince, PostalCode, CountryCode, then ResidentialIndicator.
		if(!this.addressLine1.equals("")){
			returnString.append("<"+ namespace+":AddressLine1>");
			returnString.append(escapeXml(this.addressLine1));
			returnString.append("</"+ namespace +":AddressLine1>");
		}
		if(!this.addressLine2.equals("")){
			returnString.append("<"+ namespace+":AddressLine2>");
			returnString.append(escapeXml(this.addressLine2));
			returnString.append("</"+ namespace +":AddressLine2>");
		}
		if(!this.addressLine3.equals("")){
			returnString.append("<"+ namespace+":AddressLine3>");
			returnString.append(escapeXml(this.addressLine3));
			returnString.append("</"+ namespace +":AddressLine3>");
		}
		returnString.append("<"+ namespace+":City>");
		// escapeXml returns null for a null city, and StringBuilder appends a null String as the
		// text null.
		returnString.append(escapeXml(this.city));
		returnString.append("</"+ namespace +":City>");
		if(!this.stateProvince.equals("")){
			returnString.append("<"+ namespace+":StateProvince>");
			returnString.append(escapeXml(this.stateProvince));
			returnString.append("</"+ namespace +":StateProvince>");
		}
		// Unlike the other optional fields, postal code is checked for null first, so a null
		// postal code is skipped instead of throwing.
		if(this.postalCode != null && !this.postalCode.equals("")){
			returnString.append("<"+ namespace+":PostalCode>");
			returnString.append(escapeXml(this.postalCode));
			returnString.append("</"+ namespace +":PostalCode>");
		}
		returnString.append("<"+ namespace+":CountryCode>");
		returnString.append(escapeXml(this.countryCode));
		returnString.append("</"+ namespace +":CountryCode>");
		// The flag is written as an empty self-closing element only when it is true; false writes
		// nothing at all.
		if(this.residentialIndicator){
			returnString.append("<"+ namespace+":ResidentialIndicator />");
		}
		
		returnString.append("</"+namespace+":"+elementName+">");
		return returnString.toString();
	}
	
	/**
	 * Replaces the five XML special characters with entities; for example, a&b<c becomes
	 * a&amp;b&lt;c. A null input returns null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The initial capacity equals the input length; each entity adds characters, and the
		// builder grows as needed.
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				// Any other character, control characters included, is copied unchanged.
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
