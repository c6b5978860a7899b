/*
 * Holds one application component reference, set once in the constructor.
 */
package app.di;

public final class ServiceHolder {
	public final AppComponent component;

	public ServiceHolder(final AppComponent component) {
		this.component = component;
	}
}
