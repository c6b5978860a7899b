package instantiation;

import java.lang.reflect.Method;

/**
 * Creates objects through the older Android {@code ObjectInputStream.newInstance}, running only
 * Object's constructor.
 */
final class ObjectInputStreamInstantiator extends Instantiator {
    private final Method newInstance;

    ObjectInputStreamInstantiator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T instantiate(Class<T> clazz) throws Exception {
        return (T) newInstance.invoke(null, clazz, Object.class);
    }
}
