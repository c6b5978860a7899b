/*
 * A stateless final class overriding equals and hashCode with its own bodies.
 */
package codec;

public final class ValueSixB {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
