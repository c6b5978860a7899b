/*
 * An Int callback that applies a fixed mode. It stores mode in the view model's recordCount and in
 * AppConfig.selectedTab, then launches one of two tracker coroutines in the given scope. The
 * incoming number is only type-checked; mode alone decides what happens.
 */
package app.home;

import app.account3.HomeViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.support.AppConfig;

public final class ToggleStateAction implements Function1 {

    public final HomeViewModel viewModel;

    public final int mode;

    public final MutableState visibleState;

    public final CoroutineScope scope;

    public ToggleStateAction(HomeViewModel viewModel, int mode, MutableState visibleState, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.visibleState = visibleState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        HomeViewModel viewModel = this.viewModel;
        MutableIntState mutableIntState = viewModel.recordCount;
        int i = this.mode;
        // This is written before any coroutine is launched, so recordCount already holds the new
        // mode when the tracker starts.
        mutableIntState.setIntValue(i);
        AppConfig.AppEnvironmentHolder.getClass();
        // The same value also goes into the static AppConfig.selectedTab, which every reader of
        // that field sees.
        AppConfig.selectedTab = i;
        CoroutineScope coroutineScope = this.scope;
        // Any non-zero mode (for example 2) hides the visible state and launches
        // ArrivingSoonestTracker. Mode 0 leaves visibleState as it is and launches
        // RecentSearchesTracker.
        if (i != 0) {
            this.visibleState.setValue(Boolean.FALSE);
            CoroutineLauncher.launch(coroutineScope, null, null, new DropdownMenus.ArrivingSoonestTracker(viewModel, null), 3);
        } else {
            CoroutineLauncher.launch(coroutineScope, null, null, new DropdownMenus.RecentSearchesTracker(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
