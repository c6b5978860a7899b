package instantiation;

import java.io.ObjectStreamClass;
import java.lang.reflect.Method;

/**
 * Creates objects through Android's {@code ObjectStreamClass.newInstance}, running only the
 * constructor whose id it was given (that of Object).
 */
final class ObjectStreamInstantiator extends Instantiator {
    private final int constructorId;
    private final Method newInstance;

    ObjectStreamInstantiator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T instantiate(Class<T> clazz) throws Exception {
        return (T) newInstance.invoke(null, clazz, constructorId);
    }
}
