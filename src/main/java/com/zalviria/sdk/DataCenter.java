/*
 * Lists two data centers, EU with code 1 and USA with code 2; ServerConfig.setDataCenter picks one
 * by taking the numeric id minus one as an index into values().
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DataCenter {
    EU(1),
    USA(2);

    private final int code;
    public static final DataCenter.Companion companion = new DataCenter.Companion((DefaultConstructorMarker)null);

    private DataCenter(int id) {
        this.code = id;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
