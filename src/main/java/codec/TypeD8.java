/*
 * Final type whose final equals and hashCode overrides both throw.
 */
package codec;

public final class TypeD8 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
