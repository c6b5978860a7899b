/*
 * Immutable pair of an application component and a singleton component, created by
 * SingletonComponent.holder().
 */
package app.di;

public final class ComponentHolder {
	public final AppComponent component;
	public final SingletonComponent singleton;

	public ComponentHolder(final AppComponent component, final SingletonComponent singleton) {
		this.component = component;
		this.singleton = singleton;
	}
}
