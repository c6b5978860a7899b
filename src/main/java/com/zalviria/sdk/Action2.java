/*
 * Base action that only carries the ActionIdentifier it was built with.
 */
package com.zalviria.sdk;

public class Action2 {
   private final ActionIdentifier identifier;

   public Action2(ActionIdentifier identifier) {
      this.identifier = identifier;
   }

   public final ActionIdentifier getIdentifier() {
      return this.identifier;
   }
}
