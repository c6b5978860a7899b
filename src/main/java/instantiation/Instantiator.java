/*
 * Chooses, once at class load, a way to create objects of a given class and exposes it as a shared
 * singleton. Reflective strategies are tried in a fixed order, with any exception, including a
 * refused setAccessible, moving on to the next, and FallbackInstantiator taken when all fail.
 */
package instantiation;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class Instantiator {

    /**
     * Assigned exactly once in the static block and never null, since every path ends in an
     * assignment.
     */
    public static final Instantiator INSTANCE;

    static {
        Instantiator instantiator;

        // Prefer sun.misc.Unsafe.allocateInstance
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafeField = unsafeClass.getDeclaredField("theUnsafe");
            // setAccessible is needed because theUnsafe is a private field; a refusal throws and
            // drops to the next strategy.
            theUnsafeField.setAccessible(true);
            Object unsafe = theUnsafeField.get(null);
            Method allocateInstanceMethod = unsafeClass.getMethod("allocateInstance", Class.class);
            instantiator = new UnsafeInstantiator(unsafe, allocateInstanceMethod);
        } catch (Exception e) {

            // Fall back to the non-public ObjectStreamClass getConstructorId/newInstance methods
            try {
                // Constructor id of java.lang.Object
                Method getConstructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", new Class[] { Class.class });
                getConstructorIdMethod.setAccessible(true);
                // The id is computed once here and then reused by the chosen instantiator.
                int constructorId = (Integer) getConstructorIdMethod.invoke(null, new Object[]{ Object.class });

                Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[] { Class.class, int.class });
                newInstanceMethod.setAccessible(true);

                instantiator = new ObjectStreamInstantiator(constructorId, newInstanceMethod);
            } catch (Exception ex) {

                // Then the non-public ObjectInputStream.newInstance(Class, Class)
                try {
                    Method objectInputNewInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[] { Class.class, Class.class });
                    objectInputNewInstanceMethod.setAccessible(true);
                    instantiator = new ObjectInputStreamInstantiator(objectInputNewInstanceMethod);
                } catch (Exception exc) {
                    // Reached only after all three reflective lookups have thrown.
                    instantiator = new FallbackInstantiator();
                }
            }
        }

        INSTANCE = instantiator;
    }

    /**
     * Subclasses supply the creation logic; callers reach it through INSTANCE.
     */
    public abstract <T> T instantiate(Class<T> clazz) throws Exception;
}
