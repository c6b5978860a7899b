package com.ixnotec.Listener;

import com.ixnotec.chat.Responses.Response;

/**
 * Callback for a request of the SDK that failed.
 */
public interface OnErrorListener {
    void onErrorResponse(Response response);
}
