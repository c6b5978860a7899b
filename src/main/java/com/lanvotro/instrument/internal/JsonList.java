package com.lanvotro.instrument.internal;

import java.util.ArrayList;

/**
 * List of payloads sent together as one JSON array.
 */
public final class JsonList extends ArrayList<Object> {
}
