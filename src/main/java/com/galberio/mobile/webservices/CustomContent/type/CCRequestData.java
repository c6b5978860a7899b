/*
 * Holds one shipment's lookup keys for a custom content request and writes them as XML elements.
 * CCRequestGroup calls buildXML for each entry, passing the tag CustomContentRequestData and its
 * own prefix.
 */
package com.galberio.mobile.webservices.CustomContent.type;

import java.io.Serializable;

public class CCRequestData implements Serializable{

   private static final long serialVersionUID = 5576539168580682517L;
   /**
    * Fields start as empty strings, and an empty field is left out of the XML; setting one to null
    * makes buildXML throw NullPointerException at its equals check.
    */
   private String trackingNumber = "";
   private String shipperName = "";
   private String accountNumber = "";
   private String shipFromCountry = "";
   private String shipToCountry = "";

   public String getTrackingNumber() {
      return trackingNumber;
   }

   public void setTrackingNumber(String trackingNumber) {
      this.trackingNumber = trackingNumber;
   }

   public String getShipperName() {
      return shipperName;
   }

   public void setShipperName(String shipperName) {
      this.shipperName = shipperName;
   }

   public String getAccountNumber() {
      return accountNumber;
   }

   public void setAccountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
   }

   public String getShipToCountry() {
      return shipToCountry;
   }

   public void setShipToCountry(String shipToCountry) {
      this.shipToCountry = shipToCountry;
   }

   public String getShipFromCountry() {
      return shipFromCountry;
   }

   public void setShipFromCountry(String shipFromCountry) {
      this.shipFromCountry = shipFromCountry;
   }

   /**
    * Children are always written in one order (TrackingNumber, ShipperName, AccountNumber,
    * ShipFromCountry, ShipToCountry), whatever order the setters ran in. With tag X, prefix cc and
    * only tracking number 1Z9 set, the result is
    * <cc:X><cc:TrackingNumber>1Z9</cc:TrackingNumber></cc:X>.
    */
   public String buildXML(String tag, String prefix) {
      StringBuilder buffer = new StringBuilder();
      buffer.append("<" + prefix + ":" + tag + ">");
      if (!trackingNumber.equals("")) {
         buffer.append("<" + prefix + ":TrackingNumber>");
         buffer.append(escapeXml(trackingNumber));
         buffer.append("</" + prefix + ":TrackingNumber>");
      }
      if (!shipperName.equals("")) {
         buffer.append("<" + prefix + ":ShipperName>");
         // The caller sets the shipper name already HTML-encoded, so it goes in as it is.
         buffer.append(shipperName);
         buffer.append("</" + prefix + ":ShipperName>");
      }
      if (!accountNumber.equals("")) {
         buffer.append("<" + prefix + ":AccountNumber>");
         buffer.append(escapeXml(accountNumber));
         buffer.append("</" + prefix + ":AccountNumber>");
      }
      if (!shipFromCountry.equals("")) {
         buffer.append("<" + prefix + ":ShipFromCountry>");
         buffer.append(escapeXml(shipFromCountry));
         buffer.append("</" + prefix + ":ShipFromCountry>");
      }

      if (!shipToCountry.equals("")) {
         buffer.append("<" + prefix + ":ShipToCountry>");
         buffer.append(escapeXml(shipToCountry));
         buffer.append("</" + prefix + ":ShipToCountry>");
      }
      buffer.append("</" + prefix + ":" + tag + ">");
      return buffer.toString();
   }

   /**
    * Ampersand is replaced first so the entities made for < and > are not escaped again. A&B<1>
    * becomes A&amp;B&lt;1&gt;, whereas replacing & last would turn &lt; into &amp;lt;. Quotes are
    * left as they are, which is enough for element text.
    */
   private static String escapeXml(String value) {
      return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }
}
