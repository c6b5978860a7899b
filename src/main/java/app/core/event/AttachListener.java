/*
 * Receives paired notifications as a view is attached and later detached.
 */
package app.core.event;

import views.AttachedView;

public interface AttachListener {
    void onAttached(AttachedView view);

    void onDetached(AttachedView view);
}
