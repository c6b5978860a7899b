/*
 * Immutable pair of application and singleton components, created fresh by FeatureFlagsComponent
 * for view-model factories.
 */
package app.di;

public final class ViewComponentHolder {
	public final AppComponent component;
	public final SingletonComponent singleton;

	public ViewComponentHolder(final AppComponent component, final SingletonComponent singleton) {
		this.component = component;
		this.singleton = singleton;
	}
}
