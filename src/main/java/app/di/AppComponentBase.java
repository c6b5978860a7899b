package app.di;

import app.api.ApiServiceFactory;
import app.forms.ReactHostConfig;
import generated.ComponentMarker;
import managers.RetainedComponentHolder;

/**
 * Combines the application-level interfaces into one component type.
 */
public abstract class AppComponentBase implements ApplicationInjector, ApiServiceFactory, ReactHostConfig, RetainedComponentHolder.BuilderAccess, ComponentMarker {
}
