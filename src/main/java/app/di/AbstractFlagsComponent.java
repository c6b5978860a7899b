/*
 * Abstract base gathering the injector, activity component, entry point and view-model factory
 * access interfaces that an activity-level component implements.
 */
package app.di;

import app.payment.ActivityComponent;
import entry.ActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import viewmodels.FactoryAccess;
import viewmodels.ViewModelFactories;

public abstract class AbstractFlagsComponent implements Injector, ActivityComponent, ActivityEntryPoint, ViewModelFactories.ActivityAccess, FactoryAccess, GeneratedComponent {
}
