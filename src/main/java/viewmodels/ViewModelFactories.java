package viewmodels;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * The view-model factory of injected activities. The view models the start uses take no
 * arguments, so the activity's default factory builds them.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory activityFactory(final Activity activity, final ViewModelProvider.Factory defaults) {
        return defaults;
    }
}
