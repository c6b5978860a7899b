/*
 * Base application that owns the app-level component holder and injects the application in
 * onCreate, after installing ConnectionUtils and before super.onCreate runs.
 */
package app.di;

import android.app.Application;

import com.galberio.mobile.android.UpsApp;

import generated.ComponentOwner;

import managers.AppComponentHolder;

import okhttp.tracing.ConnectionUtils;

public abstract class InjectingApplication extends Application implements ComponentOwner {
	public final AppComponentHolder componentManager = new AppComponentHolder(new Object() {
	});
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		ConnectionUtils.install(this);
		// The flag guards against injecting twice if onCreate runs again.
		if (!injected) {
			injected = true;
			((ApplicationInjector) this.componentManager.generatedComponent()).inject((UpsApp) this);
		}
		super.onCreate();
	}
}
