/*
 * Gives each instance its own empty cache map; every CachedTypeface creates one for itself.
 */
package app.lottie;

import collection.CompactCollection;

import java.util.HashMap;

public final class LottieDependencies {
    public final HashMap cache;

    public LottieDependencies() {
        // Created and discarded right away.
        new CompactCollection<>(null);
        this.cache = new HashMap();
    }
}
