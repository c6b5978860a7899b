/*
 * Final class whose equals and hashCode overrides both throw NullPointerException.
 */
package app.collect2;

public final class NullEqualityStubA {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
