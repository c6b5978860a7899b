package com.lanvotro.instrument.internal;

/**
 * A parameter value that gives its own JSON form.
 */
public interface ParamValue {
    Object value();
}
