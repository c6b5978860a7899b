/*
 * Lists gesture kinds, each with an integer code, and parses names into constants. Codes are not
 * unique: SWIPE and its four directional forms share 103, and BACK and FORWARD share 502, so a
 * code cannot be mapped back to one constant.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GestureType {
    TAP(101),
    TAP_LONG(102),
    SWIPE(103),
    SWIPE_LEFT(103),
    SWIPE_RIGHT(103),
    SWIPE_UP(103),
    SWIPE_DOWN(103),
    SCALE(104),
    RESUME_APP(105),
    NEW_TAB(106),
    ROTATION(107),
    CONNECTIVITY_LOST(108),
    TASKBAR_EXPANDED(109),
    TASKBAR_NORMAL(110),
    TYPING_URL(501),
    BACK(502),
    FORWARD(502),
    UNKNOWN(999);

    public static final Companion COMPANION = new Companion(null);
    private final int code;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GestureType parse(String name) {
            // A null name fails this check and throws before the try, so it is not turned into
            // UNKNOWN.
            Intrinsics.checkNotNullParameter(name, "string");
            try {
                // valueOf needs the exact, case-sensitive constant name: "SWIPE_UP" gives
                // SWIPE_UP, while "swipe_up" or any unknown text is caught and becomes UNKNOWN.
                return GestureType.valueOf(name);
            } catch (Exception ignored) {
                return GestureType.UNKNOWN;
            }
        }
    }

    private GestureType(int num) {
        code = num;
    }

    public final int getCode() {
        return code;
    }
}
