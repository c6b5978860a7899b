/*
 * Holds a shipper's postal address fields and a residential flag and writes them as a namespaced
 * XML element. The text fields default to empty strings, and isEmpty checks the five of them.
 * buildShipperAddressRequestXML writes each field through escapeXml in a fixed order: AddressLine,
 * City, StateProvinceCode, PostalCode, CountryCode, then the residential marker. Shipper calls
 * this builder with the element name Address.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class ShipperAddress implements Serializable {

   private static final long serialVersionUID = -2433596773611674392L;

   private String addressLine;
   private String city;
   private String stateProvinceCode;
   private String postalCode;
   private String countryCode;
   private boolean residentialAddressIndicator;
   
   /**
    * Empty strings rather than null let isEmpty and the builder call equals on every field
    * directly.
    */
   public ShipperAddress() {
      this.addressLine = "";
      this.city = "";
      this.stateProvinceCode = "";
      this.postalCode = "";
      this.countryCode = "";
      this.residentialAddressIndicator = false;      	
   }
	
   /**
    * 
    * @return addressLine
    */
   public String getAddressLine() { return addressLine; }
	
   /**
    * 
    * @param addressLine
    */
   public void setAddressLine(String addressLine) { this.addressLine = addressLine; }
	
   /**
    * 
    * @return city
    */
   public String getCity() { return city; }
	
   /**
    * 
    * @param city
    */
   public void setCity(String city) { this.city = city; }
	
   /**
    * 
    * @return stateProvinceCode
    */
   public String getStateProvinceCode() { return stateProvinceCode; }
	
   /**
    * 
    * @param stateProvinceCode
    */
   public void setStateProvinceCode(String stateProvinceCode) { this.stateProvinceCode = stateProvinceCode; }
	
   /**
    * 
    * @return postalCode
    */
   public String getPostalCode() { return postalCode; }
	
   /**
    * 
    * @param postalCode
    */
   public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
	
   /**
    * 
    * @return countryCode
    */
   public String getCountryCode() { return countryCode; }
	
   /**
    * 
    * @param countryCode
    */
   public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

   public boolean getResidentialAddressIndicator() { return this.residentialAddressIndicator; }
   
   public void setResidentialAddressIndicator(boolean residentialAddressIndicator) { this.residentialAddressIndicator = residentialAddressIndicator; } 
   
   /**
    * Only the five text fields decide the result, and all of them must be empty for it to return
    * true. A null string assigned through a setter makes this throw NullPointerException.
    */
   public boolean isEmpty() {
      if (this.addressLine.equals("") && this.city.equals("") && this.stateProvinceCode.equals("") && this.postalCode.equals("") && this.countryCode.equals(""))
         return true;
      return false;
   }
   
   /**
	 * Build the ShipperAddress XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return ShipperAddress XMl
	 */
   public String buildShipperAddressRequestXML(String rootElement, String nameSpaceElement) {
      StringBuilder sb = new StringBuilder();
      sb.append("<" + nameSpaceElement + ":" + rootElement + ">");
      // The address line, city, state and postal code are each left out when they are empty.
      if (!this.addressLine.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":AddressLine>"); 
    	  sb.append(escapeXml(this.addressLine));
    	  sb.append("</" + nameSpaceElement + ":AddressLine>"); 
      }
      if (!this.city.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":City>");       	  
    	  sb.append(escapeXml(this.city));
    	  sb.append("</" + nameSpaceElement + ":City>"); 
      }
      if (!this.stateProvinceCode.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":StateProvinceCode>"); 
    	  sb.append(escapeXml(this.stateProvinceCode));
    	  sb.append("</" + nameSpaceElement + ":StateProvinceCode>"); 
      }
      if (!this.postalCode.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":PostalCode>"); 
    	  sb.append(escapeXml(this.postalCode));
    	  sb.append("</" + nameSpaceElement + ":PostalCode>"); 
      }
      
      // Unlike the fields above, CountryCode is written every time. An all-empty address with
      // prefix ns and root Address therefore still yields
      // <ns:Address><ns:CountryCode></ns:CountryCode></ns:Address>.
      sb.append("<" + nameSpaceElement + ":CountryCode>"); 
	  sb.append(escapeXml(this.countryCode));
	  sb.append("</" + nameSpaceElement + ":CountryCode>"); 
	  
      // The residential flag is written as a self-closing element with no text. It is present when
      // the flag is true and absent when it is false.
      if (this.residentialAddressIndicator == true) {
    	sb.append("<" + nameSpaceElement + ":ResidentialAddressIndicator />");
      }
      sb.append("</" + nameSpaceElement + ":" + rootElement + ">");
      
      return sb.toString();
   }

   /**
    * Encodes the five XML special characters as entities so that field values are written as text
    * rather than markup; for example, a city O'Fallon becomes O&apos;Fallon. Null is returned as
    * null, and StringBuilder.append writes that as the text null.
    */
   private static String escapeXml(String value) {
      if (value == null)
         return null;
      StringBuilder out = new StringBuilder(value.length());
      for (int i = 0; i < value.length(); i++) {
         char c = value.charAt(i);
         switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&apos;"); break;
            default: out.append(c);
         }
      }
      return out.toString();
   }
}
