/*
 * Abstract base that joins AbstractModelHolder's implementation to the ModelHolder interface.
 */
package codec;

public abstract class BaseModelHolder extends AbstractModelHolder implements ModelHolder {
    public static final int DEFAULT_MODE = 0;
}
