/*
 * Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile), which no
 * registry here serves: one XDM event and the datastream it goes to.
 */
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema;
    private final String datastreamIdOverride;

    private ExperienceEvent(Map<String, Object> xdmSchema, String datastreamIdOverride) {
        this.xdmSchema = xdmSchema;
        this.datastreamIdOverride = datastreamIdOverride;
    }

    public static final class Builder {
        private Map<String, Object> xdmSchema = Collections.emptyMap();
        private String datastreamIdOverride;

        public Builder setXdmSchema(Map<String, Object> xdmSchema) {
            this.xdmSchema = new HashMap<>(xdmSchema);
            return this;
        }

        public Builder setDatastreamIdOverride(String datastreamIdOverride) {
            this.datastreamIdOverride = datastreamIdOverride;
            return this;
        }

        public ExperienceEvent build() {
            return new ExperienceEvent(xdmSchema, datastreamIdOverride);
        }
    }
}
