/*
 * Wraps a single Charge as a total charge; the constructor creates a new Charge, so the getter
 * returns a non-null object until a setter replaces it.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class TotalCharge implements Serializable {

   private static final long serialVersionUID = 8767361368419435661L;

   private Charge totalCharge;
   
   public TotalCharge() { 
      this.totalCharge = new Charge(); 
   }
	
   /**
    * 
    * @return totalCharge
    */
   public Charge getTotalCharge() { return this.totalCharge; }
	
   /**
    * 
    * @param totalCharge
    */
   public void setTotalCharge(Charge totalCharge) { this.totalCharge = totalCharge; }
}
