/*
 * Lists page types, each with a text identifier. The Companion maps an identifier back to its type
 * and falls back to UNKNOWN when nothing matches.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PageType {
    WELCOME("Welcome"),
    QUESTIONNAIRE("Questionnaire"),
    TASK_DESCRIPTION("TaskDescription"),
    ON_TASK("OnTask"),
    UPLOAD_BAR("UploadBar"),
    INTERCEPT_QUESTION("InterceptQuestion"),
    CLOSED_STUDY("ClosedStudy"),
    FINAL_PAGE("FinalPage"),
    FINAL_PAGE_EXTERNAL("FinalPageExternal"),
    UNKNOWN("Unknown");

    /**
     * A single shared lookup helper, reached as PageType.Companion.
     */
    public static final Companion Companion = new Companion(null);
    private final String identifier;

    PageType(String identifier) {
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        this.identifier = identifier;
    }

    /**
     * Static accessor that the Companion uses to read the private identifier field.
     */
    public static final String getIdentifier(PageType pageType) {
        return pageType.identifier;
    }

    @Override
    public String toString() {
        return identifier;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to UNKNOWN when no page type has the given identifier.
        public final PageType fromIdentifier(String identifier) {
            PageType match = null;
            // Linear scan in declaration order with exact, case-sensitive matching: "OnTask" gives
            // ON_TASK, while "onTask" or null gives UNKNOWN.
            for (PageType type : PageType.values()) {
                if (Intrinsics.areEqual(PageType.getIdentifier(type), identifier)) {
                    match = type;
                    break;
                }
            }
            return match == null ? PageType.UNKNOWN : match;
        }
    }
}
