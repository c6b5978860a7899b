/*
 * Compose content lambda that renders one captured string either as store hours text (variant 0)
 * or as password rules (any other variant). Both branches share the composer cast and Integer
 * check done before the switch, and both pass a change mask rebuilt from the constant 1.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.talvetra.PasswordRulesView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContent implements Function2 {
    public final int variant;
    public final String text;

    public StringContent(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (variant) {
            case 0:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                    StoreDetailsKt.HoursText(text, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                    PasswordRulesView.Content(text, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
