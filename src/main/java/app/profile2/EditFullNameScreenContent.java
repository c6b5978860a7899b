/*
 * Calls EditFullNameScreenKt.EditFullNameScreen again with the destination, navigation controller,
 * view model and content captured at construction, handing on the Composer it receives.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import user.profile.ProfileEditViewModel;

public final class EditFullNameScreenContent implements Function2 {
    public final PersonalInfoDestination.EditFullNameProfileScreen screen;
    public final NavHostController navController;
    public final ProfileEditViewModel viewModel;
    public final Function3 content;
    public final int changed;

    public EditFullNameScreenContent(PersonalInfoDestination.EditFullNameProfileScreen editFullNameProfileScreen, NavHostController navController, ProfileEditViewModel profileEditViewModel, Function3 function3, int i) {
        this.screen = editFullNameProfileScreen;
        this.navController = navController;
        this.viewModel = profileEditViewModel;
        this.content = function3;
        // Stored changed flags; unlike the other wrappers in this package, this value is reused
        // when computing the flags for the call.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit of the stored flags before updateChangedFlags; for example stored flags
        // 6 (binary 110) become 7, while 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditFullNameScreenKt.EditFullNameScreen(this.screen, this.navController, this.viewModel, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
