/*
 * Abstract base that joins the Hilt activity-retained component with the retained-component access
 * interfaces and the generated-component marker.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

import managers.ActivityComponentHolder;
import managers.RetainedComponentHolder;

public abstract class AbstractComponentBase implements ActivityRetainedComponent, ActivityComponentHolder.RetainedAccess, RetainedComponentHolder.LifecycleAccess, GeneratedComponent {
}
