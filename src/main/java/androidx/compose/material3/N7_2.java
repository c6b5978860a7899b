package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local that holds the theme's typography, under the name the callers read. */
public final class N7_2 {
    public static final ProvidableCompositionLocal<Typography> a_5 = TypographyKt.getLocalTypography();

    private N7_2() {
    }
}
