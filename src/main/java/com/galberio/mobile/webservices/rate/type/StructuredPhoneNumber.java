package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

/**
 * A phone number split into country code, dial plan, line number and extension, each kept as a
 * string.
 */
public class StructuredPhoneNumber implements Serializable {

   private static final long serialVersionUID = 7215302737347359203L;

   private String phoneCountryCode;
   private String phoneDialPlanNumber;
   private String phoneLineNumber;
   private String phoneExtension;
   
   /**
    * Constructor
    */
   public StructuredPhoneNumber() { 
      this.phoneCountryCode = ""; 
      this.phoneDialPlanNumber = ""; 
      this.phoneLineNumber = ""; 
      this.phoneExtension = ""; 
   }
	
   /**
    * Get the country code
    * @return phoneCountryCode
    */
   public String getPhoneCountryCode() { return this.phoneCountryCode; }
	
   /**
    * Set the country code
    * @param phoneCountryCode
    */
   public void setPhoneCountryCode(String phoneCountryCode) { this.phoneCountryCode = phoneCountryCode; }
	
   /**
    * Get the phone dial plan number
    * @return phoneDialPlanNumber
    */
   public String getPhoneDialPlanNumber() { return this.phoneDialPlanNumber; }
	
   /**
    * Set the phone dial plan number
    * @param phoneDialPlanNumber
    */
   public void setPhoneDialPlanNumber(String phoneDialPlanNumber) { this.phoneDialPlanNumber = phoneDialPlanNumber; }
	
   /**
    * Get the phone line number
    * @return phoneLineNumber
    */
   public String getPhoneLineNumber() { return this.phoneLineNumber; }
	
   /**
    * Set the phone line number
    * @param phoneLineNumber
    */
   public void setPhoneLineNumber(String phoneLineNumber) { this.phoneLineNumber = phoneLineNumber; }
	
   /**
    * Get the phone extension
    * @return phoneExtension
    */
   public String getPhoneExtension() { return this.phoneExtension; }
	
   /**
    * Set the phone extension
    * @param phoneExtension
    */
   public void setPhoneExtension(String phoneExtension) { this.phoneExtension = phoneExtension; }
   
   /**
    * Check whether phoneCountryCode, phoneDialPlanNumber, phoneLineNumber and phoneExtension are empty
    * @return
    */
   public boolean isEmpty() {
      // Empty only when all four parts are "". A null part throws a NullPointerException.
      if (this.phoneCountryCode.equals("") && this.phoneDialPlanNumber.equals("") && this.phoneLineNumber.equals("") && this.phoneExtension.equals(""))
         return true;
      return false;
   }
   
   /**
	 * Build the StructuredPhoneNumber XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return StructuredPhoneNumber XMl
	 */
   public String buildStructuredPhoneNumberRequestXML(String rootElement, String nameSpaceElement) {
      StringBuilder sb = new StringBuilder();
      sb.append("<" + nameSpaceElement + ":" + rootElement + ">");
      if (!this.phoneCountryCode.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":PhoneCountryCode>");
    	  sb.append(escapeXml(this.phoneCountryCode)) ;
    	  sb.append("</" + nameSpaceElement + ":PhoneCountryCode>");  
      }
      sb.append("<" + nameSpaceElement + ":PhoneDialPlanNumber>"); 
      sb.append(escapeXml(this.phoneDialPlanNumber));
      sb.append("</" + nameSpaceElement + ":PhoneDialPlanNumber>");
      
      sb.append("<" + nameSpaceElement + ":PhoneLineNumber>"); 
      sb.append(escapeXml(this.phoneLineNumber));
      sb.append("</" + nameSpaceElement + ":PhoneLineNumber>");
      
      if (!this.phoneExtension.equals("")) {
    	  sb.append("<" + nameSpaceElement + ":PhoneExtension>"); 
    	  sb.append(escapeXml(this.phoneExtension));
    	  sb.append("</" + nameSpaceElement + ":PhoneExtension>"); 
      }
      sb.append("</" + nameSpaceElement + ":" + rootElement + ">");
      
      return sb.toString();
   }

   /**
    * Replaces the five XML special characters with entities, for example "'" becomes "&apos;";
    * null passes through unchanged.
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
