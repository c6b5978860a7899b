/*
 * Collects a shipment's service options and writes the non-empty ones as one namespaced XML
 * element. There are six boolean flags and six nested option objects. The constructor creates
 * every nested object, and both isEmpty and the builder call methods on them directly, so these
 * references need to stay non-null. A null passed to a nested-object setter makes the builder
 * throw NullPointerException and can make isEmpty throw too. Each nested object is rendered by its
 * own build method, with a fixed child element name and the same namespace prefix, so the prefix
 * reaches every level of the tree unchanged.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class ShipmentServiceOptions implements Serializable {

   private static final long serialVersionUID = -1726019977464067647L;

   private boolean saturdayPickupIndicator;
   private boolean saturdayDeliveryIndicator;	
   private OnCallPickup onCallPickup;
   private COD COD;
   private boolean returnOfDocumentIndicator;
   private DeliveryConfirmation deliveryConfirmation;
   private boolean UPScarbonneutralIndicator;
   private boolean certificateOfOriginIndicator;
   private PickupOptions pickupOptions;
   private DeliveryOptions deliveryOptions;
   private RestrictedArticles restrictedArticles;
   private boolean shipperExportDeclarationIndicator;
   
   /**
    * Booleans start false, and each nested option object is created here so that isEmpty and the
    * builder can call into it without null checks.
    */
   public ShipmentServiceOptions() {
      this.saturdayPickupIndicator = false;
      this.saturdayDeliveryIndicator = false;
      this.onCallPickup = new OnCallPickup();
      this.COD = new COD();
      this.returnOfDocumentIndicator = false;
      this.deliveryConfirmation = new DeliveryConfirmation();
      this.UPScarbonneutralIndicator = false;
      this.certificateOfOriginIndicator = false;
      this.pickupOptions = new PickupOptions();
      this.deliveryOptions = new DeliveryOptions();
      this.restrictedArticles = new RestrictedArticles();
      this.shipperExportDeclarationIndicator = false;
   }

   /**
    * 
    * @return saturdayPickupIndicator
    */
   public boolean getSaturdayPickupIndicator() { return this.saturdayPickupIndicator; }
	
   /**
    * 
    * @param saturdayPickupIndicator
    */
   public void setSaturdayPickupIndicator(boolean saturdayPickupIndicator) { this.saturdayPickupIndicator = saturdayPickupIndicator; }

   /**
    * 
    * @return saturdayDeliveryIndicator
    */
   public boolean getSaturdayDeliveryIndicator() { return saturdayDeliveryIndicator; }
	
   /**
    * 
    * @param saturdayDeliveryIndicator
    */
   public void setSaturdayDeliveryIndicator(boolean saturdayDeliveryIndicator) { this.saturdayDeliveryIndicator = saturdayDeliveryIndicator; }

   /**
    * 
    * @return onCallPickup
    */
   public OnCallPickup getOnCallPickup() { return onCallPickup; }
	
   /**
    * 
    * @param onCallPickup
    */
   public void setOnCallPickup(OnCallPickup onCallPickup) { this.onCallPickup = onCallPickup; }
	
   /**
    * 
    * @return COD
    */
   public COD getCOD() { return this.COD; }
	
   /**
    * 
    * @param COD
    */
   public void setCOD(COD cOD) { this.COD = cOD; }
	
   /**
    * @return returnOfDocumentIndicator
    */
   public boolean getReturnOfDocumentIndicator() { return this.returnOfDocumentIndicator; }
	
   /**
    * 
    * @param returnOfDocumentIndicator
    */
   public void setReturnOfDocumentIndicator(boolean returnOfDocumentIndicator) { this.returnOfDocumentIndicator = returnOfDocumentIndicator; }
	
   /**
    * 
    * @return deliveryConfirmation
    */
   public DeliveryConfirmation getDeliveryConfirmation() { return this.deliveryConfirmation; }
	
   /**
    * 
    * @param deliveryConfirmation
    */
   public void setDeliveryConfirmation(DeliveryConfirmation deliveryConfirmation) { this.deliveryConfirmation = deliveryConfirmation; }
	
   /**
    * 
    * @return UPScarbonneutralIndicator
    */
   public boolean getUPScarbonneutralIndicator() { return this.UPScarbonneutralIndicator; }
	
   /**
    * 
    * @param uPScarbonneutralIndicator
    */
   public void setUPScarbonneutralIndicator(boolean uPScarbonneutralIndicator) { this.UPScarbonneutralIndicator = uPScarbonneutralIndicator; }
	
   /**
    * 
    * @return certificateOfOriginIndicator
    */
   public boolean getCertificateOfOriginIndicator() { return this.certificateOfOriginIndicator; }
	
   /**
    * 
    * @param certificateOfOriginIndicator
    */
   public void setCertificateOfOriginIndicator(boolean certificateOfOriginIndicator) { this.certificateOfOriginIndicator = certificateOfOriginIndicator; }	

   public PickupOptions getPickupOptions() { return this.pickupOptions; }
	
   public void setPickupOptions(PickupOptions pickupOptions) { this.pickupOptions = pickupOptions; }
	
   public DeliveryOptions getDeliveryOptions() { return this.deliveryOptions; }
	
   public void setDeliveryOptions(DeliveryOptions deliveryOptions) { this.deliveryOptions = deliveryOptions; }
	
   public RestrictedArticles getRestrictedArticles() { return this.restrictedArticles; }
	
   public void setRestrictedArticles(RestrictedArticles restrictedArticles) { this.restrictedArticles = restrictedArticles; }
	
   public boolean getShipperExportDeclarationIndicator() { return this.shipperExportDeclarationIndicator; }
	
   public void setShipperExportDeclarationIndicator(boolean shipperExportDeclarationIndicator) { this.shipperExportDeclarationIndicator = shipperExportDeclarationIndicator; }
   
   
   /**
    * Check whether deliveryConfirmation, COD, onCallPickup are empty and saturday delivery is not set
    * @return
    */
   public boolean isEmpty() {
      // Only four parts are tested: the on-call pickup, COD and delivery confirmation objects and
      // the Saturday delivery flag. The && chain stops at the first part that has content, so the
      // objects after it are not queried.
      if (this.onCallPickup.isEmpty() && this.COD.isEmpty() && this.deliveryConfirmation.isEmpty() && !saturdayDeliveryIndicator)
         return true;
      return false;
   }
   
   /**
	 * Build the ShipmentServiceOptions XML data
	 * @param nameSpaceElement name space
	 * @param rootElement request root
	 * @return ShipmentServiceOptions XMl
	 */
   public String buildShipmentServiceOptionsRequestXML(String rootElement, String nameSpaceElement) {
      
      // The wrapper opens first and closes last. In between, the children follow a fixed order:
      // Saturday pickup, Saturday delivery, OnCallPickup, COD, return of document,
      // DeliveryConfirmation, carbon neutral, certificate of origin, PickupOptions,
      // DeliveryOptions, RestrictedArticles and shipper export declaration. Moving any of these
      // appends changes the element order of the request.
      StringBuilder sb = new StringBuilder();
      sb.append("<" + nameSpaceElement + ":" + rootElement + ">");      
      // A boolean flag is written only when it is true, and its text is then always true; a false
      // flag produces no element at all.
      if(this.saturdayPickupIndicator){
	  	  sb.append("<" + nameSpaceElement + ":SaturdayPickupIndicator>"); 
	  	  sb.append(this.saturdayPickupIndicator);
	  	  sb.append("</" + nameSpaceElement + ":SaturdayPickupIndicator>"); 
	    }
	    if(this.saturdayDeliveryIndicator){
	    	  sb.append("<" + nameSpaceElement + ":SaturdayDeliveryIndicator>"); 
	    	  sb.append(this.saturdayDeliveryIndicator);
	    	  sb.append("</" + nameSpaceElement + ":SaturdayDeliveryIndicator>"); 
	      }
	    // A nested object is skipped when its own isEmpty returns true. Otherwise its build method
	    // produces the whole child element, under the literal name passed here and the shared
	    // prefix.
	    if (!this.onCallPickup.isEmpty())
	    	sb.append(this.onCallPickup.buildOnCallPickupRequestXML("OnCallPickup", nameSpaceElement));
	    if (!this.COD.isEmpty())
	    	sb.append(this.COD.buildCODRequestXML("COD", nameSpaceElement));
	    // The return-of-document flag comes between COD and DeliveryConfirmation, so its place in
	    // the output depends on this position in the sequence.
	    if (this.returnOfDocumentIndicator){
		  	 sb.append("<" + nameSpaceElement + ":ReturnOfDocumentIndicator>"); 
		  	  sb.append(this.returnOfDocumentIndicator);
		  	  sb.append("</" + nameSpaceElement + ":ReturnOfDocumentIndicator>"); 
		    }
	    if (!this.deliveryConfirmation.isEmpty())
	    	sb.append(this.deliveryConfirmation.buildDeliveryConfirmationRequestXML("DeliveryConfirmation", nameSpaceElement));
	    if (this.UPScarbonneutralIndicator == true){
	    	  sb.append("<" + nameSpaceElement + ":UPScarbonneutralIndicator>"); 
		  	  sb.append(this.UPScarbonneutralIndicator);
		  	  sb.append("</" + nameSpaceElement + ":UPScarbonneutralIndicator>"); 
		    }
	    if (this.certificateOfOriginIndicator == true){
	    	 sb.append("<" + nameSpaceElement + ":CertificateOfOriginIndicator>"); 
		  	  sb.append(this.certificateOfOriginIndicator);
		  	  sb.append("</" + nameSpaceElement + ":CertificateOfOriginIndicator>"); 
		    }
	    // The last three nested objects use the same isEmpty-then-build pattern and keep the same
	    // prefix.
	    if (!this.pickupOptions.isEmpty())
	    	sb.append(this.pickupOptions.buildPickupOptionsRequestXML("PickupOptions", nameSpaceElement));
	    if (!this.deliveryOptions.isEmpty())
	    	sb.append(this.deliveryOptions.buildDeliveryOptionsRequestXML("DeliveryOptions", nameSpaceElement));
	    if (!this.restrictedArticles.isEmpty())
	    	sb.append(this.restrictedArticles.buildRestrictedArticlesRequestXML("RestrictedArticles", nameSpaceElement));
	    if (this.shipperExportDeclarationIndicator == true){
	  	  sb.append("<" + nameSpaceElement + ":ShipperExportDeclarationIndicator>"); 
		  sb.append(this.shipperExportDeclarationIndicator);
		  sb.append("</" + nameSpaceElement + ":ShipperExportDeclarationIndicator>"); 
	    }
	    // Example with prefix ns and root R, where only saturdayDeliveryIndicator is true and
	    // every nested object reports empty:
	    // <ns:R><ns:SaturdayDeliveryIndicator>true</ns:SaturdayDeliveryIndicator></ns:R>.
	    sb.append("</" + nameSpaceElement + ":" + rootElement + ">");

	    return sb.toString();
   }
}
