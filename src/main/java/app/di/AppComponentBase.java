/*
 * Abstract base listing the application-level contracts: app injection, API service creation,
 * React host configuration and retained-component building.
 */
package app.di;

import app.api.ApiServiceFactory;
import app.forms.ReactHostConfig;
import dagger.hilt.internal.GeneratedComponent;
import managers.RetainedComponentHolder;

public abstract class AppComponentBase implements ApplicationInjector, ApiServiceFactory, ReactHostConfig, RetainedComponentHolder.BuilderAccess, GeneratedComponent {
}
