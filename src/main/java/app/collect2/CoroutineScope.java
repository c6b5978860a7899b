/*
 * Declares only equals and hashCode overrides; EncoderConfig registers it with ImportScreens.
 */
package app.collect2;

public final class CoroutineScope {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
