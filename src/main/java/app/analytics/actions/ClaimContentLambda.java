/*
 * Wraps a call to DeliveryDayWebView as a function of a Composer and an Int, passing on the title,
 * navigation controller, view model and context captured at construction.
 */
package app.analytics.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimContentLambda implements Function2 {
    public final String title;
    public final NavHostController navigator;
    public final HomeViewModel viewModel;
    public final Context context;

    public ClaimContentLambda(String str, NavHostController navController, HomeViewModel homeViewModel, Context context, int i) {
        this.title = str;
        this.navigator = navController;
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Int argument is only unboxed, so a null value throws NullPointerException and a
        // non-Integer value throws ClassCastException; the composable always receives the fixed
        // flag value 1.
        DeliveryDayWebViewKt.DeliveryDayWebView(this.title, this.navigator, this.viewModel, this.context, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
