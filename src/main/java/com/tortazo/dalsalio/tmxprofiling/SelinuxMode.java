package com.tortazo.dalsalio.tmxprofiling;

/**
 * The SELinux state the native library reports, by ordinal.
 */
public enum SelinuxMode {
    UNKNOWN,
    DISABLED,
    PERMISSIVE,
    ENFORCING,
    NOT_READABLE
}
