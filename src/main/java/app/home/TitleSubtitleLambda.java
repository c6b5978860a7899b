/*
 * Restart block that draws HomeScreenKt.SectionTitle again with a captured title and subtitle and
 * the Composer passed to invoke.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleSubtitleLambda implements Function2 {
    public final String title;
    public final String subtitle;

    public TitleSubtitleLambda(int i, String str, String str2) {
        this.title = str;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        // No mask is captured, so the forwarded value is derived from 1 alone and the Integer
        // argument is ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeScreenKt.SectionTitle(this.title, this.subtitle, composer, i);
        return Unit.INSTANCE;
    }
}
