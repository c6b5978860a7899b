/*
 * Declares a final class that overrides both equals and hashCode from Object.
 */
package app.collect;

public final class KeyHolderB {
    @Override
    public boolean equals(Object obj) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
