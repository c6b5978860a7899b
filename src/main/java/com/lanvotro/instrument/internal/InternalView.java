package com.lanvotro.instrument.internal;

/**
 * Marks a view that the SDK itself creates, such as the survey web view host.
 */
public interface InternalView {
}
