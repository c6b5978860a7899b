/*
 * Lifecycle observer that reloads data into a HomeViewModel each time its owner resumes. It does
 * this by launching DataStoreValueLoader in the view model's coroutine scope.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import app.account3.DataStoreValueLoader;
import app.account3.HomeViewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.CoroutineLauncher;

public final class ResumeObserver implements LifecycleEventObserver {
    public final HomeViewModel viewModel;

    public ResumeObserver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other event is ignored, so the load runs on each ON_RESUME, not only the first.
        if (event == Lifecycle.Event.ON_RESUME) {
            HomeViewModel homeViewModel = this.viewModel;
            DataStoreValueLoader block = new DataStoreValueLoader(homeViewModel, null);
            // Using viewModelScope ties the load to the view model's lifetime rather than to the
            // lifecycle owner sending the event.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, block, 3);
        }
    }
}
