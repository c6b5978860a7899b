/*
 * Composable lambda with two uses selected by switching_field, holding four objects and a changed
 * mask. With 0, the objects are a NavHostController, a three-argument function, a
 * SavedCardUserState and a SavedCardUserEvent, drawn through PaymentMethodsScaffold. Any other
 * value treats them as a String, a Modifier, a TextStyle and a Function1 for RichText. The int
 * argument of invoke is ignored, and both paths set bit 0 on the mask before updateChangedFlags.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import androidx.navigation.NavHostController;

import app.support.RichTextKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ParamContent implements Function2 {
    public final int switching_field;
    public final Object val$onBack;
    public final Object val$actionBar;
    public final Object val$topBar;
    public final Object val$uiRule_Shell;
    public final int val$onSave;

    /**
     * changed comes before variant; swapping them would pick the wrong branch and corrupt the
     * mask.
     */
    public ParamContent(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.switching_field = variant;
        this.val$onBack = first;
        this.val$actionBar = second;
        this.val$topBar = third;
        this.val$uiRule_Shell = fourth;
        this.val$onSave = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                NavHostController navController2 = (NavHostController) this.val$onBack;
                Function3 function3 = (Function3) this.val$actionBar;
                SavedCardUserState savedCardUserState = (SavedCardUserState) this.val$topBar;
                SavedCardUserEvent savedCardUserEvent = (SavedCardUserEvent) this.val$uiRule_Shell;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // PaymentMethodsScaffold takes the adjusted mask first, then the event holder, the
                // state, the controller, the composer, and the function last.
                PaymentMethodScreens.PaymentMethodsScaffold(RecomposeScopeImplKt.updateChangedFlags(this.val$onSave | 1), savedCardUserEvent, savedCardUserState, navController2, composer, function3);
                return Unit.INSTANCE;
            default:
                String str = (String) this.val$onBack;
                Modifier modifier = (Modifier) this.val$actionBar;
                TextStyle textStyle = (TextStyle) this.val$topBar;
                Function1 function1 = (Function1) this.val$uiRule_Shell;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // RichText receives the objects in their stored order, followed by the composer
                // and the mask.
                RichTextKt.RichText(str, modifier, textStyle, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.val$onSave | 1));
                return Unit.INSTANCE;
        }
    }
}
