/*
 * Serves two composables from one class: kind 0 renders ReturnText from a String, Modifier,
 * ColorProvider and TextAppearance, and any other kind renders DalleNorScreens.CancelHoldDialog
 * from a MutableState, RedirectCheckoutState, RescheduleUserState and an untyped fourth value. The
 * four object fields are cast per branch, so their types must match the kind. Two flag words are
 * stored: only the first is altered before use.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.color.ColorProvider;
import textstyle.TextAppearance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.RedirectCheckoutState;
import app.dallenor.reschedule3.RescheduleUserState;
import app.dallenor.ui.DalleNorScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableModifierWrapper implements Function2 {
    public final Object first;
    // selects which composable this wrapper invokes
    public final int kind;


    /**
     * The four objects come first, then the first flags word, the second flags word, and finally
     * the kind.
     */
    public SwitchableModifierWrapper(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public final int changedFlags;

    /**
     * Cast to TextAppearance for kind 0; for other kinds passed to CancelHoldDialog without a
     * cast.
     */
    public final Object fourth;

    /**
     * Forwarded unchanged, unlike changedFlags which gets bit 0 set.
     */
    public final int changedFlags2;

    public final Object second;

    public final Object third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the text branch; any other value runs the dialog branch.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                Composer composer = (Composer) obj;
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                ColorProvider colorProvider = (ColorProvider) this.third;
                TextAppearance textStyle = (TextAppearance) this.fourth;
                // First flags word becomes updateChangedFlags of itself with bit 0 set, e.g. 4 as
                // 5, while changedFlags2 passes as stored.
                ReturnScreenKt.ReturnText(text, modifier, colorProvider, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                Composer composer2 = (Composer) obj;
                MutableState returnReason$delegate = (MutableState) this.first;
                RedirectCheckoutState state = (RedirectCheckoutState) this.second;
                RescheduleUserState events = (RescheduleUserState) this.third;
                // Same flag handling as the text branch, with the MutableState first and the
                // untyped fourth value last before the composer.
                DalleNorScreens.CancelHoldDialog(returnReason$delegate, state, events, this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
