/*
 * Action for URLHasChanged, VideoQuestionTechError and WebViewEndStudy holding one URL string,
 * null until setUrl.
 */
package com.zalviria.sdk;

public final class UrlChangedAction extends Action2 {
   private String url;

   public UrlChangedAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final String getUrl() {
      return this.url;
   }
}
