package com.lanvotro.instrument.internal;

import android.text.style.CharacterStyle;
import android.text.style.ParagraphStyle;

/**
 * Which spans of a text change how it looks.
 */
public final class SpanStyles {
    private SpanStyles() {
    }

    public static final class ChromiumApkAnalyzer {
        private ChromiumApkAnalyzer() {
        }

        /** A span that styles characters or paragraphs (colour, size, typeface, alignment, ...). */
        public static boolean isStyleSpan(Object span) {
            return span instanceof CharacterStyle || span instanceof ParagraphStyle;
        }
    }
}
