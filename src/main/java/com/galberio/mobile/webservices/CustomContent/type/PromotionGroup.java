package com.galberio.mobile.webservices.CustomContent.type;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of promotions parsed from one PromotionGroup element.
 */
public class PromotionGroup implements Serializable{

   private static final long serialVersionUID = -5455581459392167168L;
   private ArrayList<PromotionData> promotionDataList = new ArrayList<PromotionData>();

   /**
    * Returns the value of the promotionDataList property.
    * 
    */
   public ArrayList<PromotionData> getPromotionDataList() {
      return promotionDataList;
   }

   /**
    * 
    * Sets the value of the promotionDataList property.
    * 
    * @param promotionDataList
    *           allowed object is {@link PromotionData }
    * 
    */
   public void setPromotionDataList(ArrayList<PromotionData> promotionDataList) {
      // The parser passes its own list here as it is, so the group and the handler share the same
      // list object.
      this.promotionDataList = promotionDataList;
   }
}
