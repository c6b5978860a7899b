/*
 * Wraps one int flag fixed at construction; subclasses can read the field directly.
 */
package com.lanvotro.instrument.internal;

/**
 * Holds an integer flag.
 */
public class FlagHolder {

    protected final int flag;

    public FlagHolder(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
