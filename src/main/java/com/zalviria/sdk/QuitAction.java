/*
 * Action used for six quit and confirm identifiers, carrying four optional strings that are set
 * after creation.
 */
package com.zalviria.sdk;

public final class QuitAction extends Action2 {
   /**
    * All four strings start null; each getter returns null until its setter runs, and the setters
    * accept null or repeated values, with the last call winning.
    */
   private String title;
   private String message;
   private String confirmText;
   private String cancelText;

   public QuitAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setConfirmText(String confirmText) {
      this.confirmText = confirmText;
   }

   public final String getConfirmText() {
      return this.confirmText;
   }

   public final void setCancelText(String cancelText) {
      this.cancelText = cancelText;
   }

   public final String getCancelText() {
      return this.cancelText;
   }
}
