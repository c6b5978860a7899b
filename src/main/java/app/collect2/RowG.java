/*
 * Final class that overrides both equals and hashCode from Object.
 */
package app.collect2;

public final class RowG {
      @Override
      public final boolean equals(Object obj) {
         throw null;
      }

      @Override
      public final int hashCode() {
         throw null;
      }
}
