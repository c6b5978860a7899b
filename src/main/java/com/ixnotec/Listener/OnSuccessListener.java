package com.ixnotec.Listener;

/**
 * Callback for a request of the SDK that succeeded.
 */
public interface OnSuccessListener<T> {
    void onResponse(T response);
}
