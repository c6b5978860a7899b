/*
 * Action for WebViewNext carrying two JSONArrays of primary and secondary items.
 */
package com.zalviria.sdk;

import org.json.JSONArray;

public final class WebViewNextAction extends Action2 {
   /**
    * Both arrays start null and are stored by reference, so later changes to a passed array show
    * through the getters.
    */
   private JSONArray primaryItems;
   private JSONArray secondaryItems;

   public WebViewNextAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final void setPrimaryItems(JSONArray primaryItems) {
      this.primaryItems = primaryItems;
   }

   public final JSONArray getPrimaryItems() {
      return this.primaryItems;
   }

   public final void setSecondaryItems(JSONArray secondaryItems) {
      this.secondaryItems = secondaryItems;
   }

   public final JSONArray getSecondaryItems() {
      return this.secondaryItems;
   }
}
