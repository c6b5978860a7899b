/*
 * Holds the inputs of FromMeContent, which are the home view model, the from-me data, navigation,
 * a message callback and two mutable flags, and calls it with them when invoked with a Composer.
 * The two MutableState objects are passed as references, so writes FromMeContent makes to them are
 * visible to whoever else holds the same state objects.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.FromMeData;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FromMeRenderer implements Function2 {

    public final HomeViewModel homeViewModel;

    public final FromMeData fromMeData;

    public final NavController navController;

    public final Function3 showMessage;

    public final MutableState firstFlagState;

    public final MutableState secondFlagState;

    public FromMeRenderer(HomeViewModel homeViewModel, FromMeData fromMeData, NavController navController, Function3 showMessage, MutableState firstFlagState, MutableState secondFlagState, int changed) {
        this.homeViewModel = homeViewModel;
        this.fromMeData = fromMeData;
        this.navController = navController;
        this.showMessage = showMessage;
        this.firstFlagState = firstFlagState;
        this.secondFlagState = secondFlagState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constructor's changed argument is not stored, so the mask passed here always starts
        // from 1.
        FromMeScreensKt.FromMeContent(this.homeViewModel, this.fromMeData, this.navController, this.showMessage, this.firstFlagState, this.secondFlagState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
