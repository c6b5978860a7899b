/*
 * Lists task outcomes, each with a display identifier, and maps an identifier back to its constant
 * through the companion lookup.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TaskStatus {
    STANDARD("Standard"),
    INITIAL("Initial"),
    TIMEOUT("Timeout"),
    FINAL("Final"),
    ABANDON("Abandon"),
    ERROR("Error");

    private final String identifier;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the values in order and compares identifiers exactly and null-safely. "Timeout"
         * yields TIMEOUT, while "timeout", an unknown string or null all fall back to STANDARD
         * instead of failing.
         */
        public final TaskStatus fromIdentifier(String str) {
            TaskStatus taskStatus;
            TaskStatus[] values = TaskStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    taskStatus = null;
                    break;
                }
                taskStatus = values[i];
                if (Intrinsics.areEqual((Object) taskStatus.getIdentifier(), (Object) str)) {
                    break;
                }
                i++;
            }
            return taskStatus != null ? taskStatus : TaskStatus.STANDARD;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    TaskStatus(String str) {
        this.identifier = str;
    }
}
