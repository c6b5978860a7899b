/*
 * Calls EditFullNameScreenKt.HandleNavigation with the stored view model, content lambda, context
 * and navigation controller, adding a NavController to the arguments ContextContent passes.
 */
package app.profile2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import user.profile.ProfileEditViewModel;

public final class WrappedContent implements Function2 {
    public final ProfileEditViewModel viewModel;
    public final Function3 content;
    public final Context context;
    /**
     * Typed as plain NavController, not NavHostController as in the other wrappers, so any
     * NavController subtype can be supplied.
     */
    public final NavController navController;

    public WrappedContent(ProfileEditViewModel profileEditViewModel, Function3 function3, Context context, NavController navController, int i) {
        this.viewModel = profileEditViewModel;
        this.content = function3;
        this.context = context;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags must be a non-null Integer; a null fails the null check and a
        // different type fails the cast.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.HandleNavigation(this.viewModel, this.content, this.context, this.navController, composer, flags);
        return Unit.INSTANCE;
    }
}
