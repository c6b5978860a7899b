package instantiation;

import java.lang.reflect.Method;

/**
 * Creates objects through {@code Unsafe.allocateInstance}, which runs no constructor.
 */
final class UnsafeInstantiator extends Instantiator {
    private final Object unsafe;
    private final Method allocateInstance;

    UnsafeInstantiator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T instantiate(Class<T> clazz) throws Exception {
        return (T) allocateInstance.invoke(unsafe, clazz);
    }
}
