/*
 * Declares an empty interface, with no methods, that types can implement.
 */
package com.ixnotec.richengine.store.Interface;

public interface PropsContext {
}
