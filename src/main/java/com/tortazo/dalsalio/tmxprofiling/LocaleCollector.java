/*
 * Supplies the agent locale to the profile map, looking it up once and reusing it.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class LocaleCollector extends ProfileCollector {

    private String locale;

    public LocaleCollector(long sleepTime) {
        super(sleepTime);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_LOCALE_INFO;
    }

    @Override
    public void addCollectedData(Map<String, String> collectedData) {
        if (collectedData != null && locale != null) {
            collectedData.put(FirebaseKeys.AGENT_LOCALE.getKey(), locale);
        }
    }

    /**
     * The lookup runs only while locale is still null, so later runs keep the first value; until
     * then addCollectedData adds nothing.
     */
    @Override
    public void collect(ProfileData profileData, Map<String, String> params) {
        if (locale == null) {
            locale = LocaleUtil.getLocale();
        }
    }
}
