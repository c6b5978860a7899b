/*
 * A final class supplying its own equals and hashCode instead of Object's.
 */
package app.collect2;

public final class OpaqueKeyC {
    @Override 
    public final boolean equals(Object other) {
        throw null;
    }

    @Override 
    public final int hashCode() {
        throw null;
    }
}
