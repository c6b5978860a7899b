package com.zalviria.sdk;

import java.util.Observer;

/**
 * Interface to implement if you want to allow clients to
 * register to changes made to your object.
 */

public interface ListenerRegistry {
    /**
     * Adds an observer that is told about changes.
     */
    void addListener(Observer listener);
    void removeListener(Observer listener);
}
