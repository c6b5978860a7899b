package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

/**
 * Adds timestamp of the emulated storage to profiling map if available
 */
public class StorageTimestampCollector extends ProfileCollector {
    /**
     * Zero means no timestamp; addToMap skips the key in that case.
     */
    public long emulatedTimestamp;

    /**
     * Collects the timestamp of the emulated storage.
     *
     * @param collectionTimeout the global collection timeout value.
     */
    public StorageTimestampCollector(final long collectionTimeout) {
        super(collectionTimeout);
    }

    /**
     * Retrieves type of this collector.
     *
     * @return Type of this collector
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_TIMESTAMP;
    }

    /**
     * Inserts the collected data into map.
     *
     * @param parameters to add
     */
    @Override
    public void addToMap(final Map<String, String> parameters) {
        // A null map is ignored rather than rejected.
        if (parameters != null) {
            if (emulatedTimestamp != 0) {
                parameters.put(ProfileKeys.STORAGE_EMULATED_TIMESTAMP.getKey(), Long.toString(emulatedTimestamp));
            }
        }
    }

    @Override
    public void collect(final ProfileData data, final Map<String, String> parameters) throws InterruptedException {
        // This reset keeps a value from an earlier run from surviving if the lookup below throws.
        emulatedTimestamp = 0;
        final String emulatedPath = "/storage/emulated";
        emulatedTimestamp = LocaleUtil.getPathTimestamp(emulatedPath);
    }
}
