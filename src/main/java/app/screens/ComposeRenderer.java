/*
 * A Compose callback that holds every argument of
 * ChangeDeliveryScreensKt.showChangeDeliveryDateContent and replays them with a supplied Composer.
 * Only the Composer and the recomputed flags come from the call itself, and the Integer argument
 * is discarded.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {

    /**
     * These fields are forwarded to the composable in exactly the order they are declared.
     */
    public final MutableState state;
    public final MutableState viewModel;
    public final ArrayList items;
    public final MutableState dialogState;
    public final UserDataPreference userData;
    public final String message;
    public final int titleRes;
    /**
     * The caller's changed flags. Invoke sets bit 0 before passing them through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ComposeRenderer(MutableState state, MutableState viewModel, ArrayList items, MutableState dialogState, UserDataPreference userData, String message, int titleRes, int changedFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.items = items;
        this.dialogState = dialogState;
        this.userData = userData;
        this.message = message;
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer com2 = (Composer) composer;
        ((Integer) intValue).getClass();
        // For example, captured flags of 8 become 9 before updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The captured values are passed unchanged, followed by the Composer and the computed
        // flags.
        ChangeDeliveryScreensKt.showChangeDeliveryDateContent(
                state, viewModel, items, dialogState, userData, message, titleRes, com2, flags);
        return Unit.INSTANCE;
    }
}
