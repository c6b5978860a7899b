/*
 * Two composable replays chosen by kind: kind 0 renders MessageText with a captured String, and
 * any other kind renders ActionButton with a captured Function0. Each passes the supplied Composer
 * and updateChangedFlags(1). A target that does not match its kind throws ClassCastException on
 * invoke.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.alerts.TextNotificationsKt;
import app.identity.AddPhoneNumberScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind selects the branch: 0 for the message text, any other value for the action button.
 */
public final class TextOrCallbackInvoker implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The second int is the kind; target is the branch's single argument.
     */
    public TextOrCallbackInvoker(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AddPhoneNumberScreenKt.MessageText(str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                TextNotificationsKt.ActionButton(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
