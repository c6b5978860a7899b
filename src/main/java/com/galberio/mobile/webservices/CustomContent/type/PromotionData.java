/*
 * Holds one promotion read from a custom content response. ParseCustomContentResponse creates one
 * at each Promotion start tag and fills it from the child elements as they close. At the Promotion
 * end tag it adds the promotion to the current group's list.
 */
package com.galberio.mobile.webservices.CustomContent.type;

import java.io.Serializable;

public class PromotionData implements Serializable{

   private static final long serialVersionUID = 79594985273007936L;
   /**
    * Every string starts empty, so an element the response leaves out reads as an empty string,
    * not null.
    */
   private String message = "";
   private String promotionId = "";
   private String promotionAction = "";
   private String promotionDescription = "";
   private String promotionPrice = "";
   private String promotionTitle = "";
   private String trackingNumber = "";
   /**
    * ParseCustomContentResponse has no ShipperName case, so a parsed promotion keeps this empty
    * unless a caller sets it.
    */
   private String shipperName = "";
   /**
    * Set only from an AccountNumber element inside a Promotion; one outside a Promotion goes to
    * the response's account number list instead.
    */
   private String accountNumber = "";
   /**
    * False until the parser reaches a PromotionTitle end tag, which sets it to true; a promotion
    * without a title stays not package level.
    */
   private boolean packageLevel = false;

   /**
    * The URLs hold the trimmed text of their elements, with no parsing or checking.
    */
   private String shipperLogoURL = "";
   private String promotionURL = "";
   private String productURL = "";
   private String shipperURL = "";

   public String getMessage() {
      return message;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public String getProductURL() {
      return productURL;
   }

   public void setProductURL(String productURL) {
      this.productURL = productURL;
   }

   public String getShipperURL() {
      return shipperURL;
   }

   public void setShipperURL(String shipperURL) {
      this.shipperURL = shipperURL;
   }

   public String getPromotionId() {
      return promotionId;
   }

   public void setPromotionId(String promotionId) {
      this.promotionId = promotionId;
   }

   public String getPromotionAction() {
      return promotionAction;
   }

   public void setPromotionAction(String promotionAction) {
      this.promotionAction = promotionAction;
   }

   public String getPromotionDescription() {
      return promotionDescription;
   }

   public void setPromotionDescription(String promotionDescription) {
      this.promotionDescription = promotionDescription;
   }

   public String getPromotionPrice() {
      return promotionPrice;
   }

   public void setPromotionPrice(String promotionPrice) {
      this.promotionPrice = promotionPrice;
   }

   public String getPromotionTitle() {
      return promotionTitle;
   }

   public void setPromotionTitle(String promotionTitle) {
      this.promotionTitle = promotionTitle;
   }

   public String getPromotionURL() {
      return promotionURL;
   }

   public void setPromotionURL(String promotionURL) {
      this.promotionURL = promotionURL;
   }

   public String getShipperLogoURL() {
      return shipperLogoURL;
   }

   public void setShipperLogoURL(String shipperLogoURL) {
      this.shipperLogoURL = shipperLogoURL;
   }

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

   public boolean isPackageLevel() {
      return packageLevel;
   }

   public void setPackageLevel(boolean packageLevel) {
      this.packageLevel = packageLevel;
   }

}
