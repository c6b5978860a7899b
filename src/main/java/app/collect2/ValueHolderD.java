/*
 * Final class with no fields whose equals and hashCode are overridden.
 */
package app.collect2;

public final class ValueHolderD {
  @Override
  public final boolean equals(java.lang.Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
