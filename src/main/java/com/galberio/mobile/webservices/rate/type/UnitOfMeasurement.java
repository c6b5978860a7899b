package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

/**
 * A unit code and optional description used by weight and other measurements.
 */
public class UnitOfMeasurement implements Serializable {

   private static final long serialVersionUID = 571317211380019766L;

   private String code;
   private String description;
   
   /**
    * Constructor
    */
   public UnitOfMeasurement() {
      this.code = "";
      this.description = "";
   }
	
   /**
    * Get the unit of measurement's code
    * @return code
    */
   public String getCode() { return this.code; }
	
   /**
    * Set the unit of measurement's code
    * @param code
    */
   public void setCode(String code) { this.code = code; }
	
   /**
    * Get the unit of measurement's description
    * @return description
    */
   public String getDescription() { return this.description; }
	
   /**
    * Set the unit of measurement's description
    * @param description
    */
   public void setDescription(String description) { this.description = description; }
   
   /**
    * Check whether unit of measurement's description and code are empty
    * @return true if both are empty, false for not
    */
   public boolean isEmpty() {
      // Empty only when both fields are "". A null field throws a NullPointerException.
      if (this.description.equals("")  && this.code.equals(""))
         return true;
      return false;
   }
   
   /**
	 * Build the UnitOfMeasurement XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return UnitOfMeasurement XMl
	 */
   public String buildUnitOfMeasurementRequestXML(String rootElement, String nameSpaceElement) {
      StringBuilder sb = new StringBuilder();
      sb.append("<" + nameSpaceElement + ":" + rootElement + ">");
      sb.append("<" + nameSpaceElement + ":Code>"); 
      sb.append(escapeXml(this.code));
      sb.append("</" + nameSpaceElement + ":Code>"); 
      if (!this.description.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":Description>"); 
    	  sb.append(escapeXml(this.description));
    	  sb.append("</" + nameSpaceElement + ":Description>"); 
      }
      sb.append("</" + nameSpaceElement + ":" + rootElement + ">");
      
      return sb.toString();
   }

   /**
    * Replaces the five XML special characters with entities; null passes through unchanged.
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
