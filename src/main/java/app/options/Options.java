package app.options;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * Wraps a Glide map of option values. Two instances are equal, and hash alike, exactly when their
 * maps are.
 */
public final class Options {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
