package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the view-model creation extras of an activity while it lives.
 */
public final class SavedStateHolder {
    public CreationExtras extras;
}
