package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays DescriptionText for the captured title; the flags argument is dropped.
 */
public final class TitleComposable implements Function2 {
    public final String title;

    public TitleComposable(String title, int unusedFlags) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        StoreInfoSection.DescriptionText(title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
