/*
 * Re-runs the ProfileInfoEffects composable with the profile state, navigation controller, content
 * lambda, context and view model captured at construction. Compose supplies the Composer on each
 * call. The stored changedFlags, with bit 0 forced on, go through updateChangedFlags before being
 * passed on. The changedArg value is read but not used.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import profilestate.ProfileInfoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import profile.ui.ProfileViewModel;

public final class ServiceComposable implements Function2 {
    public final ProfileInfoState settings;
    public final NavHostController navigator;
    public final Function3 content;
    public final Context context;
    public final ProfileViewModel viewModel;
    public final int changedFlags;

    public ServiceComposable(ProfileInfoState settings, NavHostController navigator, Function3 content, Context context, ProfileViewModel viewModel, int changedFlags) {
        this.settings = settings;
        this.navigator = navigator;
        this.content = content;
        this.context = context;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored value of 2 becomes 3, and an odd value is left as it is.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        EditPhoneNumberScreenKt.ProfileInfoEffects(this.settings, this.navigator, this.content, this.context, this.viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
