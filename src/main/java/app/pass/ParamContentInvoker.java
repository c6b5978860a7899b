/*
 * Redraws one of three composables from two captured objects. Variant 0 draws
 * StoreComposables.StoreCard from an in-store activity and a one-argument callback. Variant 1
 * draws InfoCardComposables.SectionTitle from a Modifier and a string. Any other variant draws
 * ContactComposables.LabeledValue from two strings. The constructor does not store its changed
 * value, so every variant passes updateChangedFlags(1).
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.InfoCardComposables;
import createclaim.ui.ContactComposables;

import instore.model.InStoreActivityModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamContentInvoker implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, changed, variant, second. The objects must suit the variant, or
     * the casts in invoke throw ClassCastException.
     */
    public ParamContentInvoker(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                InStoreActivityModel inStoreActivityModel = (InStoreActivityModel) first;
                Function1 function1 = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The callback is passed to StoreCard as is and is not called here.
                StoreComposables.StoreCard(inStoreActivityModel, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) first;
                String str = (String) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // SectionTitle takes the flags and composer before the modifier and the title.
                InfoCardComposables.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) first;
                String str3 = (String) second;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContactComposables.LabeledValue(str2, str3, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
