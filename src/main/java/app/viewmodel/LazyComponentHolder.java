/*
 * Builds the AppComponent on first request from the factory's graph, with a new session holder and
 * new modules, and returns that same instance afterwards.
 */
package app.viewmodel;

import app.auth2.CertificateTransparencyModule;
import app.auth2.PlaceholderHolder;
import app.di.AppComponent;
import app.di.AppGraph;
import app.session7.SessionHolder;

import components.ComponentSupplier;

public final class LazyComponentHolder implements ComponentSupplier<Object> {
    public final AppGraph.Builder factory;
    public volatile AppComponent component;
    public final Object lock = new Object();

    public LazyComponentHolder(AppGraph.Builder factory) {
        this.factory = factory;
    }

    @Override
    public final Object getComponent() {
        if (this.component == null) {
            // The null check is repeated under the lock so threads racing on the first call build
            // one component between them; volatile makes the finished component visible to the
            // unlocked check.
            synchronized (this.lock) {
                if (this.component == null) {
                    AppGraph.Builder factory = this.factory;
                    SessionHolder sessionHolder = new SessionHolder(factory.graph);
                    CertificateTransparencyModule transparencyModule = new CertificateTransparencyModule();
                    PlaceholderHolder placeholderHolder = new PlaceholderHolder();
                    this.component = new AppComponent(sessionHolder, transparencyModule, placeholderHolder);
                }
            }
        }
        return this.component;
    }
}
