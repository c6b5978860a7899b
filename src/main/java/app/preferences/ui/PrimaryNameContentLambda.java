/*
 * Holds one PrimaryName and, given a Composer, calls PreferenceScreenKt2.renderPrimaryName with
 * it.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PrimaryName;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryNameContentLambda implements Function2 {
    public final PrimaryName primaryName;

    public PrimaryNameContentLambda(PrimaryName primaryName, int flags) {
        this.primaryName = primaryName;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No mask is stored, so the flags always come from 1, the force bit alone.
        PreferenceScreenKt2.renderPrimaryName(this.primaryName, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
