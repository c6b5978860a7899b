/*
 * Draws one of two composables from a pair of captured values, chosen by the variant: 0 draws
 * ElviRexScreen.ShowProofContent, and any other value draws LorleLioScreenKt.ConsentCheckboxes.
 * Both values are held as Object and cast only inside invoke, so the caller must pair the variant
 * with matching types.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.lorlelio.LorleLioScreenKt;
import app.lambda.PreferenceCallbacks;
import app.ixbedor.ElviRexEvent;
import app.ixbedor.ElviRexUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegateLambda implements Function2<Composer, Integer, Unit> {
    // selects which composable is rendered and how the two captured values are read
    public final int $variant;
    public final Object $showConsentSheet;
    public final Object $checkboxHandler;
    public final int $$changed;

    /**
     * Argument order is first value, mask, variant, second value; the first always lands in
     * $showConsentSheet and the second in $checkboxHandler, whichever branch later reads them.
     */
    public ComposableDelegateLambda(Object first, int changed, int variant, Object second) {
        this.$variant = variant;
        this.$showConsentSheet = first;
        this.$checkboxHandler = second;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        switch (this.$variant) {
            case 0:
                // Here the first value is cast to ElviRexUserState and the second to ElviRexEvent.
                // A mismatched pair fails with ClassCastException only when this runs.
                ElviRexScreen.ShowProofContent((ElviRexUserState) this.$showConsentSheet, (ElviRexEvent) this.$checkboxHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                // In this branch the same two slots are read as MutableState and
                // PreferenceCallbacks. Both branches OR the low bit into the stored mask.
                LorleLioScreenKt.ConsentCheckboxes((MutableState) this.$showConsentSheet, (PreferenceCallbacks) this.$checkboxHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
