/*
 * Enumerates the two task-bar placements, each tied to an integer code, and maps a code back to
 * its constant through the companion.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.NoSuchElementException;

public enum TaskBarType {
    BOTTOM_TASK_BAR(0),
    FLOATING_TASK_BAR(1);
    public static final Companion Companion = new Companion(null);
    private final int value;

    private TaskBarType(int i) {
        this.value = i;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in order: 0 gives BOTTOM_TASK_BAR and 1 gives FLOATING_TASK_BAR. Any
         * other code, such as 2, throws NoSuchElementException rather than returning null.
         */
        public final TaskBarType fromValue(int i) {
            for (TaskBarType type : TaskBarType.values()) {
                if (type.getValue() == i) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
