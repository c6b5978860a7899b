/*
 * Composable content lambda that renders the add-phone screen from a captured navigation
 * controller, phone view model, back-stack entry and content lambda.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import phoneverify.PhoneNumberViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigatedContent implements Function2 {

    public final NavHostController navController;

    public final PhoneNumberViewModel viewModel;

    public final NavBackStackEntry backStackEntry;

    /**
     * Forwarded untouched to AddPhoneScreen as its content slot.
     */
    public final Function3 content;

    /**
     * Flags captured at construction; each invoke passes updateChangedFlags(changed | 1), so for
     * example changed 6 gives 7, and changed 7 stays 7.
     */
    public final int changed;

    public NavigatedContent(NavHostController navController2, PhoneNumberViewModel phoneNumberViewModel, NavBackStackEntry navBackStackEntry, Function3 function3, int i) {
        this.navController = navController2;
        this.viewModel = phoneNumberViewModel;
        this.backStackEntry = navBackStackEntry;
        this.content = function3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddPhoneNumberScreenKt.AddPhoneScreen(this.navController, this.viewModel, this.backStackEntry, this.content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
