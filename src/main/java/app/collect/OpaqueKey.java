/*
 * OpaqueKey overrides only equals and hashCode and adds no fields.
 */
package app.collect;

public final class OpaqueKey {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
