/*
 * Groups a charge breakdown: a gross charge, a discount amount and a net charge as Charge objects,
 * plus a discount percentage kept as a string. It has no logic beyond its accessors and is
 * Serializable like the other types here.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class TransportationCharges implements Serializable {

   private static final long serialVersionUID = 716698231921631685L;

   private Charge grossCharge;
   private Charge discountAmount;
   private String discountPercentage;
   private Charge netCharge;
   
   /**
    * Each Charge field starts as a new object and the percentage as an empty string, so the
    * getters return non-null values unless a setter assigns null.
    */
   public TransportationCharges() { 
      this.grossCharge = new Charge(); 
      this.discountAmount = new Charge(); 
      this.discountPercentage = ""; 
      this.netCharge = new Charge(); 
   }
	
   /**
    * 
    * @return grossCharge
    */
   public Charge getGrossCharge() { return this.grossCharge; }
	
   /**
    * 
    * @param grossCharge
    */
   public void setGrossCharge(Charge grossCharge) { this.grossCharge = grossCharge; }
	
   /**
    * 
    * @return discountAmount
    */
   public Charge getDiscountAmount() { return this.discountAmount; }
	
   /**
    * 
    * @param discountAmount
    */
   public void setDiscountAmount(Charge discountAmount) { this.discountAmount = discountAmount; }
	
   /**
    * 
    * @return discountPercentage
    */
   public String getDiscountPercentage() { return this.discountPercentage; }
	
   /**
    * 
    * @param discountPercentage
    */
   public void setDiscountPercentage(String discountPercentage) { this.discountPercentage = discountPercentage; }
	
   /**
    * 
    * @return netCharge
    */
   public Charge getNetCharge() { return this.netCharge; }
	
   /**
    * 
    * @param netCharge
    */
   public void setNetCharge(Charge netCharge) { this.netCharge = netCharge; }
}
