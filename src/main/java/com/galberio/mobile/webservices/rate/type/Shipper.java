/*
 * Models the shipper party of a rate request, made of a name, a shipper number and a nested
 * ShipperAddress, and writes it as a namespaced XML element. buildShipperRequestXML writes the two
 * text fields only when they are non-empty and escapes them through the private escapeXml helper.
 * It then always appends the element that ShipperAddress builds under the child name Address, so
 * the address logic stays in that class.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class Shipper implements Serializable {

   private static final long serialVersionUID = 5310029494432909445L;
   
   private String name;
   private String shipperNumber;
   private ShipperAddress address;
   
   /**
    * Fields start as empty strings and a new address, so that isEmpty and the builder can call
    * equals and the address methods without null checks.
    */
   public Shipper() { 
      this.name = ""; 
      this.shipperNumber = "";
      this.address = new ShipperAddress(); 
   }
	
   /**
    * 
    * @return name
    */
   public String getName() { return name; }
	
   /**
    * 
    * @param name
    */
   public void setName(String name) { this.name = name; }
	
   /**
    * 
    * @return shipperNumber
    */
   public String getShipperNumber() { return shipperNumber; }
	
   /*
    * 
    * @param shipperNumber
    */
   public void setShipperNumber(String shipperNumber) { this.shipperNumber = shipperNumber; }

   /**
    * 
    * @return address
    */
   public ShipperAddress getAddress() { return address; }
	
   /*
    * 
    * @param address
    */
   public void setAddress(ShipperAddress address) { this.address = address; }
   
   /**
    * Returns true only when both strings are empty and the address also reports empty. A null
    * string assigned through a setter makes the equals call throw.
    */
   public boolean isEmpty() {
      if (this.name.equals("") && this.shipperNumber.equals("") && this.address.isEmpty())
         return true;
      return false;
   }
   
   /**
	 * Build the Shipper XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return Shipper XMl
	 */
    public String buildShipperRequestXML(String rootElement, String nameSpaceElement) {
      StringBuilder sb = new StringBuilder();
      sb.append("<" + nameSpaceElement + ":" + rootElement + ">");
      if (!this.name.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":Name>"); 
    	  sb.append(escapeXml(this.name));
    	  sb.append("</" + nameSpaceElement + ":Name>"); 
      }
      if (!this.shipperNumber.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":ShipperNumber>"); 
    	  sb.append(escapeXml(this.shipperNumber));
    	  sb.append("</" + nameSpaceElement + ":ShipperNumber>"); 
      }
      // The Address element is always appended, even for an empty address. Because ShipperAddress
      // always writes CountryCode, an empty address still yields
      // <ns:Address><ns:CountryCode></ns:CountryCode></ns:Address> with prefix ns.
      sb.append(this.address.buildShipperAddressRequestXML("Address", nameSpaceElement));
      sb.append("</" + nameSpaceElement + ":" + rootElement + ">");
      return sb.toString();
   }

   /**
    * Replaces &, <, >, the double quote and the single quote with their entity forms, so a name
    * such as A&B is written as A&amp;B. Null is returned unchanged.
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
