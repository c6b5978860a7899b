/*
 * Lists the kinds of page content, each mapped to the text its toString returns in place of the
 * constant name.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;

public enum PageContentType {
    GDPR("Gdpr"),
    QUESTIONNAIRE("Questionnaire"),
    FINAL_PAGE("FinalPage"),
    STANDARD("StandardHTML");

    private final String content;

    PageContentType(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.content = content;
    }

    @Override
    public String toString() {
        return this.content;
    }
}
