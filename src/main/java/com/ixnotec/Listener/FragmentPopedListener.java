package com.ixnotec.Listener;

/**
 * Told when its fragment is popped off the back stack, or a child of it is.
 */
public interface FragmentPopedListener {
    void fragmentDetached();

    void onPoped();
}
