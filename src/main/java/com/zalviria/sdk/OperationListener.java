/*
 * Receives the outcome of one operation: the response on success, or the status code and exception
 * on failure.
 */
package com.zalviria.sdk;

public interface OperationListener {
    void onSuccess(HttpClient.Response2 response);
    void onFailure(int statusCode, Exception e);
}
