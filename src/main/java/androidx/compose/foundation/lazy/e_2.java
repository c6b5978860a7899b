package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * LazyDslKt under the name that the compiled-form callers use: {@link #b} is LazyRow with the
 * composer, the changed flags and the default mask, whose set bits leave a parameter at its
 * default. The callers pass no reverseLayout: it stays at its default (false, mask bit 3).
 */
public final class e_2 {
    private e_2() {
    }

    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement,
                verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content,
                composer, changed, mask | 8);
    }
}
