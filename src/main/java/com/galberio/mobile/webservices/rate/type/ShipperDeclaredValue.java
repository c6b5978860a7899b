/*
 * Represents a declared value as a currency code and a monetary amount, both kept as strings, and
 * writes them as a namespaced XML element. isEmpty reports whether both strings are empty.
 * buildShipperDeclaredValueRequestXML joins the wrapper, a CurrencyCode element and a
 * MonetaryValue element, escaping each value through the private escapeXml helper.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class ShipperDeclaredValue implements Serializable {

   private static final long serialVersionUID = 2994289994394150668L;
   
   private String currencyCode;
   private String monetaryValue;
   
   /**
    * Both fields start as empty strings, so a new instance reports isEmpty as true.
    */
   public ShipperDeclaredValue() {
      this.currencyCode = "";
      this.monetaryValue = "";
   }
	
   /**
    * 
    * @return currencyCode
    */
   public String getCurrencyCode() { return currencyCode; }
	
   /**
    * 
    * @param currencyCode
    */
   public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
	
   /**
    * 
    * @return monetaryValue
    */
   public String getMonetaryValue() { return monetaryValue; }
	
   /**
    * 
    * @param monetaryValue
    */
   public void setMonetaryValue(String monetaryValue) { this.monetaryValue = monetaryValue; }
   
   /**
    * Returns true only when both strings are empty; one filled field is enough to make it false.
    */
   public boolean isEmpty() {
      if (this.currencyCode.equals("") && this.monetaryValue.equals(""))
         return true;
      return false;
   }
   
   /**
	 * Build the ShipperDeclaredValue XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return ShipperDeclaredValue XMl
	 */
   public String buildShipperDeclaredValueRequestXML(String rootElement, String nameSpaceElement) {
      // Both child elements are always written, even when their values are empty. With prefix ns,
      // root R, currency USD and amount 10.00, the result is
      // <ns:R><ns:CurrencyCode>USD</ns:CurrencyCode><ns:MonetaryValue>10.00</ns:MonetaryValue></ns:R>.
      String first = "<" + nameSpaceElement + ":" + rootElement + ">";
      
      String currencyCodeELement = "<" + nameSpaceElement + ":CurrencyCode>"; 
      String currencyCode = escapeXml(this.currencyCode);
      String endCurrencyCodeElement = "</" + nameSpaceElement + ":CurrencyCode>";   
      
      String monetaryValueElement = "<" + nameSpaceElement + ":MonetaryValue>"; 
      String monetaryValue = escapeXml(this.monetaryValue);
      String endMonetaryValueElement = "</" + nameSpaceElement + ":MonetaryValue>";
      
      String end = "</" + nameSpaceElement + ":" + rootElement + ">";
      
      return first+currencyCodeELement+currencyCode+endCurrencyCodeElement+monetaryValueElement+monetaryValue+endMonetaryValueElement+end;
   }

   /**
    * Encodes &, <, >, the double quote and the single quote as entities. A null field comes back
    * as null, and the string concatenation in the builder then writes the text null into the
    * element.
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
