/*
 * Marker interface with no methods; ContextListener casts the activity's component to it.
 */
package app.di;

public interface Injector {
}
