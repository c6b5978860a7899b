/*
 * Holds three boolean rating flags for a shipment and turns them into a namespaced XML fragment.
 * Callers set the flags through the setters, can use isEmpty to decide whether the fragment is
 * needed, and then call buildShipmentRatingOptionsRequestXML with the wrapping element name and
 * the namespace prefix. The three booleans are the only state, and the class is Serializable like
 * the other request types here.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class ShipmentRatingOptions implements Serializable {

   private static final long serialVersionUID = -2598232574066186829L;

   private boolean negotiatedRatesIndicator;
   private boolean FRSShipmentIndicator;
   private boolean rateChartIndicator;

   /**
    * All flags start false, so a new instance reports isEmpty as true and builds only the bare
    * wrapper element.
    */
   public ShipmentRatingOptions() { 
      this.negotiatedRatesIndicator = false; 
      this.FRSShipmentIndicator = false; 
      this.rateChartIndicator = false; 
   }

   /**
    * 
    * @return negotiatedRatesIndicator
    */
   public boolean getNegotiatedRatesIndicator() { return this.negotiatedRatesIndicator; }
	
   /**
    * 
    * @param negotiatedRatesIndicator
    */
   public void setNegotiatedRatesIndicator(boolean negotiatedRatesIndicator) { this.negotiatedRatesIndicator = negotiatedRatesIndicator; }
	
   /**
    * 
    * @return FRSShipmentIndicator
    */
   public boolean getFRSShipmentIndicator() { return this.FRSShipmentIndicator; }
	
   /**
    * 
    * @param FRSShipmentIndicator
    */
   public void setFRSShipmentIndicator(boolean FRSShipmentIndicator) { this.FRSShipmentIndicator = FRSShipmentIndicator; }
	
   /**
    * 
    * @return rateChartIndicator
    */
   public boolean getRateChartIndicator() { return this.rateChartIndicator; }
	
   /**
    * 
    * @param rateChartIndicator
    */
   public void setRateChartIndicator(boolean rateChartIndicator) { this.rateChartIndicator = rateChartIndicator; }
   
   /**
    * Returns true only when all three flags are false; any single true flag makes it return false.
    */
   public boolean isEmpty() {
      if (this.negotiatedRatesIndicator == false && this.FRSShipmentIndicator == false && this.rateChartIndicator == false)
         return true;
      return false;
   }
   
   /**
	 * Build the shipment rating option XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return shipment rating option XMl
	 */
   public String buildShipmentRatingOptionsRequestXML(String rootElement, String nameSpaceElement) {
      // A flag's element is written only when the flag is true, and its text is then always true,
      // so a false flag shows up only as a missing element. Example with prefix ns, root R and
      // only the rate chart flag set:
      // <ns:R><ns:RateChartIndicator>true</ns:RateChartIndicator></ns:R>. The wrapper is written
      // even when every flag is false.
      StringBuilder sb = new StringBuilder();
      sb.append("<" + nameSpaceElement + ":" + rootElement + ">");
      if (this.negotiatedRatesIndicator == true) {
    	  sb.append("<" + nameSpaceElement + ":NegotiatedRatesIndicator>"); 
    	  sb.append(this.negotiatedRatesIndicator);
    	  sb.append("</" + nameSpaceElement + ":NegotiatedRatesIndicator>"); 
      }
      if (this.FRSShipmentIndicator == true) {
    	  sb.append("<" + nameSpaceElement + ":FRSShipmentIndicator>"); 
    	  sb.append(this.FRSShipmentIndicator);
    	  sb.append("</" + nameSpaceElement + ":FRSShipmentIndicator>"); 	  
      }
      if (this.rateChartIndicator == true) {
    	  sb.append("<" + nameSpaceElement + ":RateChartIndicator>"); 
    	  sb.append(this.rateChartIndicator);
    	  sb.append("</" + nameSpaceElement + ":RateChartIndicator>"); 
      }
      sb.append("</" + nameSpaceElement + ":" + rootElement + ">");
      
      return sb.toString();
   }
}
