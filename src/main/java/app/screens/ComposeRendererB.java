/*
 * A Compose callback that stores all the arguments for
 * ChangeDeliveryScreensKt.showDatePickerContent and re-invokes it with a supplied Composer. It
 * ignores the Integer argument and recomputes the flags from the captured changedFlags.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRendererB implements Function2 {

    public final ArrayList items;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final UserDataPreference userData;
    /**
     * Forwarded unchanged as the composable's int argument, in sixth position.
     */
    public final int count;
    public final String message;
    /**
     * The click handler passes through untouched, and this class never calls it.
     */
    public final Function1 onClick;
    /**
     * Invoke sets bit 0 of these flags before calling updateChangedFlags.
     */
    public final int changedFlags;

    public ComposeRendererB(ArrayList items, MutableState first, MutableState second, MutableState third, UserDataPreference userData, int count, String message, Function1 onClick, int changedFlags) {
        this.items = items;
        this.first = first;
        this.second = second;
        this.third = third;
        this.userData = userData;
        this.count = count;
        this.message = message;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer com2 = (Composer) composer;
        ((Integer) intValue).getClass();
        // For example, captured flags of 6 become 7, while a value that already has bit 0 set
        // stays the same.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The arguments are passed in the same order as the constructor's, followed by the
        // Composer and the flags.
        ChangeDeliveryScreensKt.showDatePickerContent(
                items, first, second, third, userData, count, message, onClick, com2, flags);
        return Unit.INSTANCE;
    }
}
