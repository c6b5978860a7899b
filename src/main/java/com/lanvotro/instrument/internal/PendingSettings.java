package com.lanvotro.instrument.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the last settings given and re-applies all of them to {@link SettingsSink} whenever one changes.
 */
public final class PendingSettings {

    /**
     * Each field stays null until its setter runs, and flush skips null fields, so a setting that
     * was never given is never pushed to SettingsSink.
     */
    private Boolean enabled = null;
    private Set<String> tags = null;
    private String label = null;

    /**
     * Pushes the stored settings to {@link SettingsSink}.
     */
    public void flush() {
        if (enabled != null) {
            SettingsSink.setEnabled(enabled);
        }
        if (tags != null) {
            SettingsSink.setTags(tags);
        }
        if (label != null) {
            SettingsSink.setLabel(label);
        }
    }

    /**
     * Stores the label unless it is blank, then re-applies the settings.
     */
    public void setLabel(final String label) {
        // A blank label is dropped without a flush, so the previously stored label stays in
        // effect.
        if (StringUtils.isBlank(label)) {
            return;
        }
        this.label = label;
        flush();
    }

    public void setTags(final Set<String> tags) {
        // The set is copied, so later changes to the caller's set are not seen. A null argument
        // throws from addAll after tags has already been replaced by an empty set.
        this.tags = new HashSet<>();
        this.tags.addAll(tags);
        flush();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        flush();
    }
}
