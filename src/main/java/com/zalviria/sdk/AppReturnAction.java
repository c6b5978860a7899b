/*
 * Action built for AppReturnByNotification; adds nothing to Action2.
 */
package com.zalviria.sdk;

public final class AppReturnAction extends Action2 {
   public AppReturnAction(ActionIdentifier identifier) {
      super(identifier);
   }
}
