/*
 * Action for ClickJsEventReceived exposing a JSONObject through getJsonData; the field starts
 * null.
 */
package com.zalviria.sdk;

import org.json.JSONObject;

public final class ClickJsEventAction extends Action2 {
   private JSONObject jsonData;

   public ClickJsEventAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final JSONObject getJsonData() {
      return this.jsonData;
   }
}
