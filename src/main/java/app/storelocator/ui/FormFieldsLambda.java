/*
 * Captures a label, modifier, value, description and click callback for a CountryButton call and
 * replays it with a composer, so the button is redrawn with the arguments it was first given.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldsLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final String value;
    public final String description;
    public final Function0 onClick;
    public final int changed;

    public FormFieldsLambda(String label, Modifier modifier, String value, String description, Function0 onClick, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.value = value;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike the label wrappers that use a fixed 1, this one ORs 1 into the stored changed
        // mask, so bits the creator set are kept: 8 becomes 9.
        StoreLocatorComposables.CountryButton(this.label, this.modifier, this.value, this.description, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
