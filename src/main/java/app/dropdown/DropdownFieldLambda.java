/*
 * Holds the six arguments of one NotificationTextFieldKt.CountryCodeField call, so the call can be
 * made again later as a Function2 that is given only a Composer and an int.
 */
package app.dropdown;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownFieldLambda implements Function2 {
    public final Context textProperties;
    public final String $width;
    public final float $label;
    public final float $height;
    public final Function1 $onValueChange;
    public final int $$changed;

    public DropdownFieldLambda(Context textProperties, String width, float label, float height, Function1 onValueChange, int changed) {
        this.textProperties = textProperties;
        this.$width = width;
        this.$label = label;
        this.$height = height;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        Context context = this.textProperties;
        String width = this.$width;
        // The incoming int is discarded and the captured $$changed is used instead. The OR sets
        // its low bit before updateChangedFlags adjusts it, so a captured 6 goes in as 7.
        NotificationTextFieldKt.CountryCodeField(context, width, this.$label, this.$height, this.$onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
