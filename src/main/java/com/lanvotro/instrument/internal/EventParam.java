package com.lanvotro.instrument.internal;

/**
 * A flag sent with an event, telling the collector how to treat its value; flags combine as bits.
 */
public class EventParam extends FlagHolder {
    public EventParam(int flag) {
        super(flag);
    }
}
