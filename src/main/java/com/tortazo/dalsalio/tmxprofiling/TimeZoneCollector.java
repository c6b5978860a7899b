/*
 * Captures the device's time zone offsets and zone ID in collectTimeZone, then writes them as
 * strings into a caller's map in putTimeZoneInfo. Collection must run first, or the defaults of
 * zero, zero and null are written.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;
import java.util.TimeZone;

/**
 * Collects time zone information.
 */
public class TimeZoneCollector extends ProfileCollector {
    private int dstDiff;
    private int gmtOffset;
    private String timeZoneName;

    public TimeZoneCollector(long sessionId) {
        super(sessionId);
    }

    @Override
    public void putTimeZoneInfo(Map<String, String> data) {
        if (data == null) {
            return;
        }

        data.put(FirebaseKeys.TIMEZONE_GMT_OFFSET.getKey(), String.valueOf(gmtOffset));
        data.put(FirebaseKeys.TIMEZONE_DST_DIFF.getKey(), String.valueOf(dstDiff));
        data.put(FirebaseKeys.TIMEZONE_NAME.getKey(), timeZoneName);
    }

    @Override
    public void collectTimeZone(ProfileData profileData, Map<String, String> payload) {
        // Reset first so that a failed offset read leaves zeros rather than values from an earlier
        // collection.
        dstDiff = 0;
        gmtOffset = 0;
        timeZoneName = null;

        LocaleUtil.OffsetHolder offsetHolder = new LocaleUtil.OffsetHolder();

        if (LocaleUtil.readTimeZoneOffsets(offsetHolder)) {
            dstDiff = offsetHolder.dstDiff;
            gmtOffset = offsetHolder.gmtOffset;
        }

        // The zone ID is read even when the offset read fails.
        timeZoneName = TimeZone.getDefault().getID();
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_TIMEZONE_INFO;
    }
}
