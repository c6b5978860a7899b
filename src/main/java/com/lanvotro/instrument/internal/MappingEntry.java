package com.lanvotro.instrument.internal;

import java.util.List;

/**
 * One field of an event mapping: where the value comes from (a fixed value, "value", "ev.path"
 * or "$.path"), its type, and the path it is written to.
 */
public final class MappingEntry {
    public final String source;
    public final String target;
    public final String overrideTarget;
    public final ValueType type;
    public final Object fixedValue;
    public final ValueType itemType;
    public final List<MappingEntry> itemMappings;

    public MappingEntry(String source, String target, String overrideTarget, ValueType type, Object fixedValue,
            ValueType itemType, List<MappingEntry> itemMappings) {
        this.source = source;
        this.target = target;
        this.overrideTarget = overrideTarget;
        this.type = type;
        this.fixedValue = fixedValue;
        this.itemType = itemType;
        this.itemMappings = itemMappings;
    }
}
