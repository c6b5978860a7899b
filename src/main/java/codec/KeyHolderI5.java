/*
 * Final class with no fields that overrides equals and hashCode.
 */
package codec;

public final class KeyHolderI5 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
