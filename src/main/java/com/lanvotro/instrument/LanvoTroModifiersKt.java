package com.lanvotro.instrument;

import androidx.compose.ui.Modifier;

/**
 * The masking modifiers of LanvoTroMasking.kt for callers that use them in their compiled form.
 */
public final class LanvoTroModifiersKt {
    private LanvoTroModifiersKt() {
    }

    public static Modifier lanvoTroWhitelist(Modifier modifier) {
        return LanvoTroMaskingKt.lanvoTroWhitelist(modifier);
    }
}
