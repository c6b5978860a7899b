package com.lanvotro.instrument.internal;

import androidx.compose.ui.graphics.ColorKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
     * Reflection helpers for field reads, method lookups and invocations on Compose and
     * Android internals.
     */
    public final class ReflectionUtils {

        //region Helpers

        private static Method toArgbMethod = null;

        /*
         * Builds a regex matching the method name with an optional 7-character mangling
         * suffix and an optional "$"-suffix.
         */
        public static String lookupPattern(String methodBase) {
            // This builds a name pattern for methods. For "getFoo" it matches "getFoo",
            // "getFoo-abc_123", "getFoo$lambda" and "getFoo-abc_123$lambda". methodBase goes in
            // unescaped, so regex characters in it take effect.
            StringBuilder sb = new StringBuilder("^");
            sb.append(methodBase);
            sb.append("(-[-_a-zA-Z0-9]{7})?(\\$[^$]+)?$");
            return sb.toString();
        }

        // Cache for pattern-based method lookups, keyed by class name + ":" + pattern.
        // Remembers failed lookups too.
        private static final MethodCache methodCache =
                new MethodCache();

        // Cache for no-argument method lookups, keyed by class + "." + method name.
        // Remembers failed lookups so they are not retried.
        private static final ConcurrentHashMap<String, MethodEntry>
                entryCache = new ConcurrentHashMap<>();


        // ---------------------------------------------------------------------------------------------
        // Field resolution
        // ---------------------------------------------------------------------------------------------

        /**
         * Reads the value of the first readable declared field among the first two given names.
         */
        public static Object readFirstField(Object owner, String... fieldNames) {
            if (owner == null) return null;
            // At most two names are tried. With fewer than two arguments only those given are
            // tried, and names after the second are ignored.
            for (int i = 0; i < Math.min(2, fieldNames.length); i++) {
                String fn = fieldNames[i];
                try {
                    Field f = owner.getClass().getDeclaredField(fn);
                    f.setAccessible(true);
                    return f.get(owner);
                } catch (Throwable ignored) {
                }
            }
            return null;
        }

        /**
         * Reads a chain of fields starting from the owner. Each name in the array is resolved
         * sequentially: the first from {@code owner}, then each subsequent from the previous result.
         */
        public static Object readFieldsFrom(Object owner, String... fieldNames) throws NoSuchFieldException, IllegalAccessException {
            Object current = owner;
            for (String name : fieldNames) {
                // Fields are looked up only as declared on the runtime class, not inherited ones.
                // A null intermediate value throws NullPointerException.
                Field f = current.getClass().getDeclaredField(name);
                f.setAccessible(true);
                current = f.get(current);
            }
            return current;
        }

        /**
         * Reads a chain of fields starting from {@code root}. The first field is looked up on
         * {@code rootType}, the following ones on the runtime class of the previous value.
         */
        public static Object readFieldPath(Object root, Class<?> rootType, String... path) throws NoSuchFieldException, IllegalAccessException {
            Object current = root;
            for (int i = 0; i < path.length; i++) {
                Field f;
                if (i == 0) {
                    // The first step uses rootType, so it can reach a field that a superclass of
                    // root declares. Later steps use only the runtime class.
                    f = rootType.getDeclaredField(path[i]);
                } else {
                    f = current.getClass().getDeclaredField(path[i]);
                }
                f.setAccessible(true);
                current = f.get(current);
            }
            return current;
        }

        /**
         * Like {@link #readFieldPath}, but returns null if any step fails.
         */
        public static Object readFieldPathSafe(Object root, Class<?> rootType, String... path) {
            try {
                return readFieldPath(root, rootType, path);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Like {@link #readFieldsFrom}, but returns null if any step fails.
         */
        public static Object readFieldPathQuiet(Object root, String... path) {
            try {
                return readFieldsFrom(root, path);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Sets a static field value by class and field name. The field must be declared on the
         * given class.
         *
         * @throws NoSuchFieldException   if the field is not declared on the class
         * @throws IllegalAccessException if the field cannot be made accessible
         */
        public static void setStaticField(Class<?> clazz, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(null, value);
        }

        //endregion

        // Invokes the declared method whose parameters accept the given arguments; returns null on failure.
        @SuppressWarnings("unchecked")
        public static <T> T invokeByName(String methodName, Class objCls, Object obj, Object... args) {
            try {
                // A null result when nothing matches makes setAccessible throw, and the exception
                // is turned into a null return.
                Method m = findDeclaredMethod(methodName, objCls, args);
                m.setAccessible(true);
                return (T) m.invoke(obj, args);
            } catch (Exception ignored) {
            }
            return null;
        }

        // ---------------------------------------------------------------------------------------------
        // Method Internals
        // ---------------------------------------------------------------------------------------------

        // Finds a declared method by exact name whose parameter types accept the given arguments.
        private static Method findDeclaredMethod(String methodName, Class cls, Object... args) throws NoSuchMethodException {
            if (args.length == 0) {
                // With no arguments an exact zero-parameter lookup is used. Otherwise the first
                // overload whose parameters accept every argument wins, and a null argument never
                // matches because isInstance(null) is false.
                return cls.getDeclaredMethod(methodName);
            }
            for (Method m : cls.getDeclaredMethods()) {
                if (!m.getName().equals(methodName)) continue;
                Class<?>[] paramTypes = m.getParameterTypes();
                if (paramTypes.length != args.length) continue;
                boolean match = true;
                for (int i = 0; i < paramTypes.length; i++) {
                    // Primitive parameters are boxed so that boxed arguments such as Integer match
                    // an int parameter.
                    if (!boxedType(paramTypes[i]).isInstance(args[i])) {
                        match = false;
                        break;
                    }
                }
                if (match) return m;
            }
            return null;
        }

        // Maps primitive types to their wrapper classes
        private static Class<?> boxedType(Class<?> cls) {
            if (!cls.isPrimitive()) return cls;
            if (cls == int.class) return Integer.class;
            if (cls == boolean.class) return Boolean.class;
            if (cls == float.class) return Float.class;
            if (cls == long.class) return Long.class;
            if (cls == double.class) return Double.class;
            if (cls == short.class) return Short.class;
            if (cls == byte.class) return Byte.class;
            if (cls == char.class) return Character.class;
            return cls;
        }

        public static void cacheToArgbMethod() {
            try {
                for (Method m : ColorKt.class.getDeclaredMethods()) {
                    // The first declared method whose name contains toArgb is taken, which
                    // tolerates mangled name suffixes. If none is found, toArgbMethod stays null
                    // and invokeToArgb returns null.
                    if (m.getName().contains("toArgb")) {
                        ReflectionUtils.toArgbMethod = m;
                        break;
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        public static Object invokeToArgb(long style) {
            try {
                Method method = ReflectionUtils.toArgbMethod;
                if (method != null) {
                    // The long is autoboxed to Long and unboxed again by invoke for a long
                    // parameter.
                    return method.invoke(null, style);
                }
            } catch (Throwable ignored) {
            }
            return null;
        }

        // Invokes a declared no-argument method by exact name, caching the lookup per class.
        public static Object invokeNoArg(Object instance, String methodName) {
            if (instance != null) {
                // The key uses String.valueOf of the Class, for example "class a.B.getX", so it
                // differs from the MethodCache key format.
                String key = String.valueOf(instance.getClass()) + "." + methodName;
                ConcurrentHashMap<String, MethodEntry> cache = ReflectionUtils.entryCache;
                MethodEntry entry = cache.get(key);
                if (entry == null) {
                    entry = new MethodEntry();
                    // Two threads may both create entries here. The last put wins, and the cost is
                    // only a repeated lookup.
                    cache.put(key, entry);
                }
                try {
                    if (entry.method == null && !entry.lookupFailed) {
                        Method found = findDeclaredMethod(methodName, instance.getClass(), new Object[0]);
                        found.setAccessible(true);
                        entry.method = found;
                    }
                    Method method = entry.method;
                    if (method != null) {
                        // A null argument array is accepted by invoke for a zero-parameter method.
                        return method.invoke(instance, (Object[]) null);
                    }
                } catch (Throwable e) {
                    // Any failure, including an exception thrown by the invoked method itself,
                    // marks the entry failed. After that the method is never invoked again for
                    // that class and name.
                    entry.lookupFailed = true;
                }
            }
            return null;
        }

        public static Object invokeMatchingMethod(Object instance, String methodName, Object... args) {
            return invokeMatching(
                    instance, lookupPattern(methodName), args
            );
        }

        // Invokes the first method whose name matches the pattern.
        private static Object invokeMatching(Object instance, String pattern, Object... args) {
            try {
                Class<?> cls = instance.getClass();
                Method match = findMethod(pattern, cls);
                if (match != null) {
                    match.setAccessible(true);
                    return match.invoke(instance, args);
                }
            } catch (Throwable ignored) {
            }
            return null;
        }

        public static Method findMethod(String pattern, Class<?> clazz) {
            // A recorded miss short-circuits, so a class that later gains the method is never
            // retried.
            if (methodCache.hasMissing(pattern, clazz)) {
                return null;
            }
            Method cached = methodCache.getCachedMethod(pattern, clazz);
            if (cached != null) return cached;
            try {
                // Declared methods, including private ones, are searched first. Public inherited
                // methods are searched only when none of the declared ones match.
                Method[] methods = clazz.getDeclaredMethods();
                Method m = null;
                int len = methods.length;
                for (int i = 0; i < len; i++) {
                    Method method = methods[i];
                    if (method.getName().matches(pattern)) {
                        m = method;
                        break;
                    }
                }
                if (m != null) {
                    methodCache.putMethod(pattern, clazz, m);
                    return m;
                }
                methods = clazz.getMethods();
                len = methods.length;
                for (int i = 0; i < len; i++) {
                    Method method = methods[i];
                    if (method.getName().matches(pattern)) {
                        methodCache.putMethod(pattern, clazz, method);
                        return method;
                    }
                }
            } catch (Exception ignored) {
                // Lookup failed, store null so we never retry for this (pattern, class) pair
            }
            // Reached on no match or on a lookup exception. The miss is cached permanently for
            // this pattern and class.
            methodCache.putMethod(pattern, clazz, null);
            return null;
        }

        public static final class MethodEntry {
            Method method; // cached lookup result
            boolean lookupFailed; // lookup failed for this (class, method) pair

            private MethodEntry() {
            }
        }

    }
