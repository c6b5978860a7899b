/*
 * Value object with three mutable integer settings; its equality, hash and text form all follow
 * the current field values.
 */
package batching;

import app.text.BooleanFieldWriter;

import formatting.ToStringHelper;

import unnamed.HashCombineInt;

public final class BatchingConfig {
    /**
     * Defaults come only from these initializers (batchSize 1, maxQueueSize 100, expiration
     * 86400); neither constructor changes them, and the int argument is ignored.
     */
    public int batchSize = 1;
    public int maxQueueSize = 100;
    public int expiration = 86400;

    public BatchingConfig() {
        this(0);
    }

    public BatchingConfig(int flags) {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchingConfig)) {
            return false;
        }
        BatchingConfig batchingConfig = (BatchingConfig) obj;
        if (batchSize != batchingConfig.batchSize) {
            return false;
        }
        if (maxQueueSize != batchingConfig.maxQueueSize) {
            return false;
        }
        return expiration == batchingConfig.expiration;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields that equals compares, so equal configs hash alike.
        // Changing a field after the object is used as a map key changes its hash.
        return Integer.hashCode(expiration) + HashCombineInt.hashCombineInt(maxQueueSize, Integer.hashCode(batchSize) * 31, 31);
    }

    @Override
    public final String toString() {
        int i = batchSize;
        int i2 = maxQueueSize;
        int i3 = expiration;
        return BooleanFieldWriter.build(ToStringHelper.begin("Batching(batchSize=", i, ", maxQueueSize=", ", expiration=", i2), i3, ")");
    }
}
