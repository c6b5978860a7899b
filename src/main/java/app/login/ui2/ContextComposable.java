/*
 * Re-runs the EditPhoneNumberStatus composable with the model, content lambda, view model and
 * context captured when this object was built. Compose supplies the Composer on each invocation.
 * The changedArg value is read but not used: every call reuses the stored changedFlags with the
 * lowest bit forced on.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.profile.email.EditPhoneNumberState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import profile.ui.ProfileViewModel;

public final class ContextComposable implements Function2 {
    public final EditPhoneNumberState model;
    public final Function3 content;
    public final ProfileViewModel viewModel;
    public final Context context;
    /**
     * Flags captured once at construction and reused on every invocation.
     */
    public final int changedFlags;

    public ContextComposable(EditPhoneNumberState model, Function3 content, ProfileViewModel viewModel, Context context, int changedFlags) {
        this.model = model;
        this.content = content;
        this.viewModel = viewModel;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the stored flags. A stored 6 becomes 7; a value that is already odd stays
        // the same.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        EditPhoneNumberScreenKt.EditPhoneNumberStatus(this.model, this.content, this.viewModel, this.context, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
