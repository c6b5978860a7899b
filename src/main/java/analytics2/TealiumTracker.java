/*
 * Joins the tracker module, listener and callback roles into one type without adding members.
 */
package analytics2;

import listeners.TrackerCallback;
import listeners.TrackerListener;
import modules.TrackerModule;

public interface TealiumTracker extends TrackerModule, TrackerListener, TrackerCallback {
}
