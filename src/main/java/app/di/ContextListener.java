package app.di;

import android.content.Context;

import com.galberio.mobile.android.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the activity's injection step once, when a context first becomes available.
 */
public final class ContextListener implements OnContextAvailableListener {
	public final InjectingActivity target;

	public ContextListener(final InjectingActivity target) {
		this.target = target;
	}

	@Override
	public final void onContextAvailable(final Context context) {
		InjectingActivity activity = this.target;
		// The flag ensures injection happens at most once, even if the context becomes available
		// again.
		if (!activity.injected) {
			activity.injected = true;
			Injector injector = (Injector) activity.generatedComponent();
			// only the type check of the target and the null check of the injector are left
			MainActivity mainActivity = (MainActivity) activity;
			// Throws NullPointerException if no component was generated.
			injector.getClass();
		}
	}
}
