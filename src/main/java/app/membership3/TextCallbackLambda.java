/*
 * Draws one of two labelled composables by kind, each given the captured text, a second captured
 * object and the Composer. Kind 0 renders EditFullNameScreenKt.TopBar with the object as a
 * Function0, and any other kind renders CustomSizeScreenKt.FieldLabel with the object as a second
 * String.
 */
package app.membership3;

import androidx.compose.runtime.Composer;

import app.ship.ui.CustomSizeScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextCallbackLambda implements Function2 {
    public final int kind;
    public final String labelText;
    public final java.lang.Object onInfoClick;
    /**
     * The first int is not kept, and kind is the second; the text comes last here but is passed
     * first to both composables.
     */
    public TextCallbackLambda(int i, int kind, java.lang.Object object, String text) {
        this.kind = kind;
        this.labelText = text;
        this.onInfoClick = object;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        switch(this.kind) {
            case 0:
                String s = this.labelText;
                Function0 callback = (Function0)this.onInfoClick;
                EditFullNameScreenKt.TopBar(s, callback, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String s2 = this.labelText;
                // For this branch onInfoClick must hold a String, whatever its name, or the cast
                // throws.
                String text = (String)this.onInfoClick;
                CustomSizeScreenKt.FieldLabel(s2, text, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
