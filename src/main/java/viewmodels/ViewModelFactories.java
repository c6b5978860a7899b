package viewmodels;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view-model factory of injected activities: the injector builds the view models it can
 * (app.di.ViewModelInjector), the activity's default factory the others.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory activityFactory(final Activity activity, final ViewModelProvider.Factory defaults) {
        return HiltViewModelFactory.createInternal(activity, defaults);
    }
}
