package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

/**
 * A weight value paired with its unit; the weight is kept as a string and sent exactly as given,
 * after escaping.
 */
public class ShipmentWeight implements Serializable {
	
	private static final long serialVersionUID = -3409015604750788642L;

	private UnitOfMeasurement unitOfMeasurement;
	private String weight;
	
	/**
	* Constructor
	*/
	public ShipmentWeight() { 
		this.unitOfMeasurement = new UnitOfMeasurement(); 
		this.weight = ""; 
	}
		
	/**
	 * Get the unit of measurement
	 * @return unitOfMeasurement
	 */
	public UnitOfMeasurement getUnitOfMeasurement() { return unitOfMeasurement; }
	
	/**
	 * Set the unit of measurement
	 * @param unitOfMeasurement
	 */
	public void setUnitOfMeasurement(UnitOfMeasurement unitOfMeasurement) { this.unitOfMeasurement = unitOfMeasurement; }
	
	/**
	 * Get the weight
	 * @return weight
	 */
	public String getWeight() { return weight; }
	
	/**
	 * Set the weight
	 * @param weight
	 */
	public void setWeight(String weight) { this.weight = weight; }

	/**
    * Check whether weight related data is not set
    * @return true if neither weight nor unit of measurement is set, false for not
    */
	public boolean isEmpty() {
		// Throws a NullPointerException if weight was set to null, because equals is called on the
		// field.
		if (this.weight.equals("") && this.unitOfMeasurement.isEmpty())
			return true;
		return false;
	}
   
	/**
	 * Build the ShipmentWeight XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return ShipmentWeight XMl
	 */
   public String buildShipmentWeightRequestXML(String rootElement, String nameSpaceElement) {
      String first = "<" + nameSpaceElement + ":" + rootElement + ">";
      
      String weightElement = "<" + nameSpaceElement + ":Weight>";
      // Escaped so characters such as & or < in the value cannot break the surrounding markup.
      String weightValue = escapeXml(this.weight);
      String endWeightElement = "</" + nameSpaceElement + ":Weight>";   
      String second = this.unitOfMeasurement.buildUnitOfMeasurementRequestXML("UnitOfMeasurement", nameSpaceElement);
      
      String end = "</" + nameSpaceElement + ":" + rootElement + ">";
      
      return first+weightElement+weightValue+endWeightElement+second+end;
   }

   /**
    * Replaces the five XML special characters with entities, for example "a<b" becomes "a&lt;b";
    * null is returned as null, so the caller appends "null".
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
