package managers;

import android.app.Activity;

import generated.ComponentOwner;
import savedstate.SavedStateHolder;

/**
 * The component of one activity: the application's component, and the saved-state holder that
 * outlives the activity's view models.
 */
public final class ActivityComponentHolder {
    private final Activity activity;
    private final SavedStateHolder savedStateHolder = new SavedStateHolder();

    public ActivityComponentHolder(final Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        return ((ComponentOwner) activity.getApplication()).generatedComponent();
    }

    public SavedStateHolder savedStateHolder() {
        return savedStateHolder;
    }
}
