package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local that holds the theme's colour scheme, under the name the callers read. */
public final class Z0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a_5 = ColorSchemeKt.getLocalColorScheme();

    private Z0_2() {
    }
}
