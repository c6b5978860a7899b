/*
 * Holds the arguments for one of two composables, chosen by the constructor that built it. The
 * MutableState constructor sets variant 0 to restart SavedCardScreens.CardNumberField. The Context
 * constructor sets variant 1 to restart LocationScreensKt.ShowErrorSnackBar. The three Object
 * fields are reused by both variants and cast back in invoke, so what each holds depends on the
 * variant.
 */
package app.payment.card;

import app.location.ui.LocationScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DualModeContent implements Function2 {
    /**
     * Flags captured at construction; invoke ORs in 1 before passing them on.
     */
    public final int $changed;
    // Selects which composable is restarted
    public final int $variant;
    public final Object $content;
    public final Object $payload;
    public final Object $state;

    public DualModeContent(MutableState mutableState2, AddEditCardUserState addEditCardUserState, MutableState mutableState22, int changed) {
        this.$variant = 0;
        this.$payload = mutableState2;
        this.$content = addEditCardUserState;
        this.$state = mutableState22;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Field names do not match the roles here: payload is the first MutableState,
                // state is the second, and content is the user state.
                SavedCardScreens.CardNumberField(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (MutableState) this.$payload, (MutableState) this.$state, (AddEditCardUserState) this.$content, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this variant, payload is the Context, state is the message String and content
                // is the Function3 lambda.
                LocationScreensKt.ShowErrorSnackBar(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (Context) this.$payload, composer2, (String) this.$state, (Function3) this.$content);
                return Unit.INSTANCE;
        }
    }

    /**
     * The variant is fixed to 1 here, so the fields are only ever cast as Context, String and
     * Function3.
     */
    public DualModeContent(int changed, Context context, String str, Function3 function3) {
        this.$variant = 1;
        this.$payload = context;
        this.$state = str;
        this.$content = function3;
        this.$changed = changed;
    }
}
