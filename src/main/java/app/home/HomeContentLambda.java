/*
 * Restart block that calls HomeScreenKt.updateWidgetWithBuckets again with the captured home
 * state, Android context and HomeViewModel, using the Composer passed as the first argument.
 */
package app.home;

import android.content.Context;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeContentLambda implements Function2 {
    public final HomeState homeState;
    public final Context context;
    public final HomeViewModel viewModel;
    public final int changedFlags;

    /**
     * The first parameter is the caller's changed mask. It is kept here and ORed with 1 when the
     * block runs.
     */
    public HomeContentLambda(int i, Context context, HomeState homeState, HomeViewModel homeViewModel) {
        this.homeState = homeState;
        this.context = context;
        this.viewModel = homeViewModel;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).intValue();

        // Only the captured mask is forwarded; the Integer passed to invoke is unboxed and
        // dropped.
        HomeScreenKt.updateWidgetWithBuckets(this.homeState, this.context, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
