package app.network;

import w4.q_2;
import w4.v_2;

/**
 * Swallows every error response, so failures from this request are never reported.
 */
public final class ErrorResponseListener implements q_2.a_2 {
    @Override
    public final void onErrorResponse(v_2 error) {
    }
}
