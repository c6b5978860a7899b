/*
 * Renders one of two composables, chosen by kind, with the stored payload as its argument. Kind 0
 * shows AddPhoneNumberScreenKt.MessageText for a String, and any other kind shows
 * TextNotificationsScreenKt.ContactSection for a Context.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.alerts.TextNotificationsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * The first int argument is not kept. The payload must be a String when kind is 0 and a
     * Context otherwise, or invoke throws ClassCastException.
     */
    public DispatchContent(int i, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();

        switch (this.kind) {
            case 0:
                String text = (String) this.payload;
                AddPhoneNumberScreenKt.MessageText(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                Context context = (Context) this.payload;
                TextNotificationsScreenKt.ContactSection(context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
