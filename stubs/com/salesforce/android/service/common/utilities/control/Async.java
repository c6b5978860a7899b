// Stand-in for the Salesforce service SDK's Async (com.salesforce.android.service.common), which no
// registry serves: an asynchronous operation, and the handler that receives its result.
package com.salesforce.android.service.common.utilities.control;

public interface Async<T> {

    /** Receives the result of the operation that produced it. */
    interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }
}
