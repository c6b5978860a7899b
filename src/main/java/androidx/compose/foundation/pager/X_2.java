package androidx.compose.foundation.pager;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * PagerStateKt under the name that the compiled-form callers use: {@link #b} is
 * rememberPagerState(initialPage, pageCount) with the composer, the changed flags and the default
 * mask, whose set bits leave a parameter at its default. The callers pass no
 * initialPageOffsetFraction: it stays at its default (0f, mask bit 1).
 */
public final class X_2 {
    private X_2() {
    }

    @SuppressWarnings("unchecked")
    public static PagerState b(int initialPage, Function0 pageCount, Composer composer, int changed, int mask) {
        return PagerStateKt.rememberPagerState(initialPage, 0f, (Function0<Integer>) pageCount, composer, changed,
                mask | 2);
    }
}
