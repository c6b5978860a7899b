/*
 * Declares a callback interface whose single accept method receives a MarkerInterfaceA value.
 */
package app.collect;

public interface ListenerA {
    void accept(MarkerInterfaceA value);
}
