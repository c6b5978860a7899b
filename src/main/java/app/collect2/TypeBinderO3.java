/*
 * Final class that overrides equals and hashCode instead of using Object's defaults.
 */
package app.collect2;

public final class TypeBinderO3 {
      @Override
      public final boolean equals(Object obj) {
         throw null;
      }

      @Override
      public final int hashCode() {
         throw null;
      }
}
