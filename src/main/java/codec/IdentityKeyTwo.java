/*
 * Final class that overrides equals and hashCode from Object.
 */
package codec;

public final class IdentityKeyTwo {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
