/*
 * Closeable whose close() the ON_DESTROY annotation binds to the destroy event once it is added as
 * a Lifecycle observer.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import com.google.android.gms.common.api.OptionalModuleApi;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
	/**
	 * Overrides Closeable.close without a throws clause, so callers need not handle IOException.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	@Override
	void close();
}
