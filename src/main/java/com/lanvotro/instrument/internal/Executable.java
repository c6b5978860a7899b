/*
 * Package-private single-method contract for an action run through execute().
 */
package com.lanvotro.instrument.internal;

interface Executable {

    void execute();

}
