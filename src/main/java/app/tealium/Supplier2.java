package app.tealium;

/**
 * A supplier of a value.
 */
public interface Supplier2 {

    /**
     * @return the supplied value
     */
    Object get();
}
