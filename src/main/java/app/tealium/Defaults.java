package app.tealium;

import java.util.Set;

import kotlin.collections.ArraysKt___ArraysKt;

import resolvers.PrimaryResolver;
import resolvers.QuaternaryResolver;
import resolvers.SecondaryResolver;
import resolvers.TertiaryResolver;

/**
 * Default resolvers.
 */
public final class Defaults {

    /**
     * {@link Resolver}s that map locations to the respective {@link ValueProvider}s
     */
    public static final Set<Resolver> resolvers = ArraysKt___ArraysKt.d0(new Resolver[]{
            PrimaryResolver.INSTANCE,
            SecondaryResolver.INSTANCE,
            TertiaryResolver.INSTANCE,
            QuaternaryResolver.INSTANCE
    });
}
