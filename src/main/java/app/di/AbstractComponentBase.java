package app.di;

import generated.ComponentMarker;

import managers.ActivityComponentHolder;
import managers.RetainedComponentHolder;

import retained.RetainedComponent;

/**
 * Combines the retained-level interfaces implemented by the singleton component.
 */
public abstract class AbstractComponentBase implements RetainedComponent, ActivityComponentHolder.RetainedAccess, RetainedComponentHolder.LifecycleAccess, ComponentMarker {
}
