/*
 * Restart function for HelpLink. It ignores the incoming changed value apart from a null check and
 * always redraws with updateChangedFlags(1).
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectRenderer implements Function2<Composer, Integer, Unit> {

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreenKt.HelpLink(composer, updated);
        return Unit.INSTANCE;
    }
}
