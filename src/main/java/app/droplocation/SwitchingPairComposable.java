/*
 * A composable wrapper that picks one of three rendering calls by kind and reuses two untyped
 * slots for their arguments. Kind 0 renders labelled store info text, kind 1 renders a payment
 * screen section title, and any other kind renders a quick action card. The slots' types therefore
 * depend on kind, and a mismatch fails with ClassCastException inside invoke.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.screens.actions.QuickActionItem;
import quickactions.StoreQuickActions;

import app.profile3.PaymentScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingPairComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * In the constructor, kind is the third argument, after first and an extra int, and second
     * comes last.
     */
    public SwitchingPairComposable(Object first, int unusedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                String label = (String) first;
                String value = (String) second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                StoreInfoSection.LabeledText(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) first;
                String value = (String) second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                PaymentScreensKt.SectionTitle(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 lands here; first must then be a QuickActionItem and
            // second a Modifier.
            default: {
                QuickActionItem item = (QuickActionItem) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                StoreQuickActions.QuickActionCard(item, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
