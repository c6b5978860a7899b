/*
 * Parsed mapping settings: the datastream ID, the event-to-field map, and the tenant and prefix
 * used to build qualified dotted paths.
 */
package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.Map;

public final class MappingConfig {
    public final String datastreamId;
    public final Map<String, List<MappingEntry>> eventMap;
    private String tenant;
    private String prefix;

    public MappingConfig(String tenant, String prefix, String datastreamId, Map<String, List<MappingEntry>> eventMap) {
        // A non-empty tenant gets one leading underscore unless it already has one, so "t1" and
        // "_t1" both become "_t1".
        this.tenant = !tenant.isEmpty() && !tenant.startsWith("_") ? "_".concat(tenant) : tenant;
        this.prefix = prefix;
        this.datastreamId = datastreamId;
        this.eventMap = eventMap;
    }

    /**
     * The prefix is inserted first and then the tenant in front of it, so with tenant "_t1" and
     * prefix "p", qualify("x") gives "_t1.p.x"; empty parts are skipped, so no stray leading dot
     * appears.
     */
    public final String qualify(String str) {
        StringBuilder sb = new StringBuilder(str);
        if (!this.prefix.isEmpty()) {
            sb.insert(0, ".");
            sb.insert(0, this.prefix);
        }
        if (!this.tenant.isEmpty()) {
            sb.insert(0, ".");
            sb.insert(0, this.tenant);
        }
        return sb.toString();
    }
}
