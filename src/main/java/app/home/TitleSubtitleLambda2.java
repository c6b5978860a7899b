/*
 * Recomposition lambda for DropdownMenus.SectionHeader. It keeps a title and subtitle and re-calls
 * SectionHeader with them and a mask built from the constant 1.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleSubtitleLambda2 implements Function2 {
    public final String title;
    public final String subtitle;

    public TitleSubtitleLambda2(int changedFlags, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        // The changed mask here is always updateChangedFlags(1), whatever int arrives as the
        // second argument.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
        DropdownMenus.SectionHeader(this.title, this.subtitle, c, metadata);
        return Unit.INSTANCE;
    }
}
