/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.core.event;

public interface Tagged {
}
