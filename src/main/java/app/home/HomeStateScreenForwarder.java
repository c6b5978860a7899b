package app.home;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeStateScreenForwarder implements Function2 {
    public final int changedFlags;
    public final Context context;
    public final HomeState homeState;
    public final HomeViewModel viewModel;

    public HomeStateScreenForwarder(int changedFlags, Context context, HomeState homeState, HomeViewModel homeViewModel) {
        this.homeState = homeState;
        this.context = context;
        this.viewModel = homeViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags get bit 0 set before updateChangedFlags, e.g. 4 enters as 5. Context leads
        // the call here, although flags lead the constructor.
        TrackTabKt.UpdateWidgetDetailed(this.context, this.homeState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
