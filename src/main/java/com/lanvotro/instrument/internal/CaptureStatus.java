/*
 * Combines the four capture conditions into one enabled flag and, when capture is off, builds a
 * reason string naming each failed condition; toString reports all four inputs next to the result.
 */
package com.lanvotro.instrument.internal;

/**
 * Represents the status of whether session capture is enabled.
 */
public final class CaptureStatus {
    public final boolean enabled;
    private String reason;
    private boolean masterSwitchOn;
    private boolean sampled;
    private boolean optedIn;
    private boolean exceptionCheckPassed;

    public CaptureStatus(
            boolean masterSwitchOn,
            boolean sampled,
            boolean optedIn,
            boolean exceptionCheckPassed
    ) {
        this.masterSwitchOn = masterSwitchOn;
        this.sampled = sampled;
        this.optedIn = optedIn;
        this.exceptionCheckPassed = exceptionCheckPassed;
        // Capture is on only when all four conditions hold, so any single false disables it.
        this.enabled = masterSwitchOn && sampled && optedIn && exceptionCheckPassed;

        if (this.enabled) {
            this.reason  = null;
        } else {
            // Each failed condition appends its own token, so several can appear together. For
            // example, master switch off plus opted out gives "Capture not enabled:
            // master_switch=off user_opted_out".
            StringBuilder sb = new StringBuilder("Capture not enabled:");
            if (!masterSwitchOn) sb.append(" master_switch=off");
            if (!sampled) sb.append(" not_in_sample");
            if (!optedIn) sb.append(" user_opted_out");
            if (!exceptionCheckPassed) sb.append(" qm_crash_detected");
            reason = sb.toString();
        }
    }

    /**
     * Prints the raw flags and the combined result, not the reason string.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Capture: enabled=");
        sb.append(enabled);
        sb.append(" (master_switch=");
        sb.append(masterSwitchOn);
        sb.append(", sampling=");
        sb.append(sampled);
        sb.append(", opt_in=");
        sb.append(optedIn);
        sb.append(", exception_check=");
        sb.append(exceptionCheckPassed);
        sb.append(")");
        return sb.toString();
    }
}
