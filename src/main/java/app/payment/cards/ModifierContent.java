/*
 * Composable lambda with two uses selected by switching_field, sharing one changed mask. With 0,
 * the two objects are a SavedCardUserState and a SavedCardUserEvent passed to PaymentMethodsBody.
 * Any other value treats them as a Modifier and a ComposableLambda for ModifierDrawer.draw. In
 * both cases the int argument of invoke is ignored, and the stored mask gets bit 0 before
 * updateChangedFlags.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import lambda.ComposableLambda;
import drawing.ModifierDrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final int switching_field;
    public final Object val$actionBar;
    public final int val$topBar;
    public final Object val$uiRule_Shell;

    /**
     * The variant is the third argument and the mask the second, so argument order differs from
     * the field order.
     */
    public ModifierContent(Object event, int changedFlags, int switchingField, Object content) {
        this.switching_field = switchingField;
        this.val$actionBar = event;
        this.val$uiRule_Shell = content;
        this.val$topBar = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // val$actionBar and val$uiRule_Shell must hold these exact types for variant 0, or
                // the casts throw.
                SavedCardUserState savedCardUserState = (SavedCardUserState) this.val$actionBar;
                SavedCardUserEvent savedCardUserEvent = (SavedCardUserEvent) this.val$uiRule_Shell;
                PaymentMethodScreens.PaymentMethodsBody(savedCardUserState, savedCardUserEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$topBar | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier = (Modifier) this.val$actionBar;
                ComposableLambda contentLambda = (ComposableLambda) this.val$uiRule_Shell;
                // The same stored mask is reused for this variant.
                ModifierDrawer.draw(modifier, contentLambda, composer2, RecomposeScopeImplKt.updateChangedFlags(this.val$topBar | 1));
                return Unit.INSTANCE;
        }
    }
}
