package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.UpsApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The view-model side of the injector, written by hand where Hilt would generate the view-model
 * component and its key map: a view model is built through its constructor (the @Inject one, else
 * the public one with the most arguments that can all be had), each argument taken from the
 * application component (a public Provider field or a public no-argument method of a fitting
 * type), the view model's SavedStateHandle, or the application as its Context.
 */
public final class ViewModelInjector implements ViewModelComponentBuilder {
    private final AppComponent component;
    private SavedStateHandle savedStateHandle = new SavedStateHandle();

    ViewModelInjector(final AppComponent component) {
        this.component = component;
    }

    /** The view-model classes this injector builds, as Hilt's key map (only containsKey is asked). */
    static Map<Class<?>, Boolean> keys(final AppComponent component) {
        return new AbstractMap<Class<?>, Boolean>() {
            @Override
            public boolean containsKey(final Object key) {
                return key instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) key)
                        && constructorFor(component, (Class<?>) key) != null;
            }

            @Override
            public Boolean get(final Object key) {
                return containsKey(key) ? Boolean.TRUE : null;
            }

            @Override
            public Set<Entry<Class<?>, Boolean>> entrySet() {
                return Collections.emptySet();
            }
        };
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(final ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        final SavedStateHandle handle = savedStateHandle;
        return new Component(component, handle);
    }

    /** One view model's component: its map hands out a provider that builds the asked class. */
    static final class Component extends ViewModelComponentBase implements ViewModelComponent {
        private final AppComponent component;
        private final SavedStateHandle handle;

        Component(final AppComponent component, final SavedStateHandle handle) {
            this.component = component;
            this.handle = handle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return new AbstractMap<Class<?>, Provider<ViewModel>>() {
                @Override
                public Provider<ViewModel> get(final Object key) {
                    final Constructor<?> constructor = key instanceof Class ? constructorFor(component, (Class<?>) key) : null;
                    if (constructor == null) {
                        return null;
                    }
                    return () -> {
                        Class<?>[] types = constructor.getParameterTypes();
                        Type[] generic = constructor.getGenericParameterTypes();
                        Object[] args = new Object[types.length];
                        for (int i = 0; i < types.length; i++) {
                            args[i] = argument(component, handle, types[i], generic[i]);
                        }
                        try {
                            return (ViewModel) constructor.newInstance(args);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Cannot build " + constructor.getDeclaringClass().getName(), e);
                        }
                    };
                }

                @Override
                public Set<Entry<Class<?>, Provider<ViewModel>>> entrySet() {
                    return Collections.emptySet();
                }
            };
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /** The constructor to build [type] with, or null when an argument can't be had. */
    static Constructor<?> constructorFor(final AppComponent component, final Class<?> type) {
        if (Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        Constructor<?> best = null;
        for (Constructor<?> c : type.getConstructors()) {
            if (c.isSynthetic() || !resolvable(component, c)) {
                continue;
            }
            if (c.isAnnotationPresent(Inject.class)) {
                return c;
            }
            if (best == null || c.getParameterCount() > best.getParameterCount()) {
                best = c;
            }
        }
        return best;
    }

    private static boolean resolvable(final AppComponent component, final Constructor<?> c) {
        for (Class<?> t : c.getParameterTypes()) {
            if (t != SavedStateHandle.class && !t.isAssignableFrom(Application.class) && source(component, t) == null) {
                return false;
            }
        }
        return true;
    }

    private static Object argument(final AppComponent component, final SavedStateHandle handle, final Class<?> type, final Type generic) {
        if (type == SavedStateHandle.class) {
            return handle;
        }
        Object source = source(component, type);
        try {
            if (source instanceof Field) {
                Provider<?> provider = (Provider<?>) ((Field) source).get(component);
                // A Provider argument takes the provider itself; any other type, what it provides.
                return type.isAssignableFrom(Provider.class) && generic instanceof ParameterizedType ? provider : provider.get();
            }
            if (source instanceof Method) {
                return ((Method) source).invoke(component);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot provide " + type.getName(), e);
        }
        return UpsApp.instance;
    }

    /** The field or method of the component that gives a [type], or null. */
    private static Object source(final AppComponent component, final Class<?> type) {
        if (type == Object.class) {
            return null;
        }
        for (Field f : component.getClass().getFields()) {
            if (Provider.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                Class<?> raw = arg instanceof Class ? (Class<?>) arg
                        : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                if (raw != null && type.isAssignableFrom(raw)) {
                    return f;
                }
            }
        }
        for (Method m : component.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class && type.isAssignableFrom(m.getReturnType())
                    && m.getReturnType() != Object.class && !Map.class.isAssignableFrom(m.getReturnType())) {
                return m;
            }
        }
        return null;
    }
}
