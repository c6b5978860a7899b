/*
 * Request verbs that Operation.execute switches on; only POST sends the headers and a body.
 */
package com.zalviria.sdk;

public enum HttpMethod {
    GET,
    POST;
}
