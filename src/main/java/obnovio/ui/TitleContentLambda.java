/*
 * Recompose lambda that redraws DeliveryAlertFormatter.TitledSection with the captured title and
 * content slot, passing updateChangedFlags(1).
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TitleContentLambda implements Function2 {
    public final Function3 content;
    public final String title;

    /**
     * The int argument is not stored, and invoke discards the changed value it receives.
     */
    public TitleContentLambda(String title, Function3 content, int i) {
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        DeliveryAlertFormatter.TitledSection(this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
