/*
 * Dagger factory that produces a QueryBuilder on each get by asking its provider for a
 * MembersInjector and delegating to AppModule3.provideQueryBuilder. Nothing is cached, so each
 * QueryBuilder returned is a separate, freshly injected object.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QueryBuilderFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<QueryBuilder>> injectorProvider;

    public QueryBuilderFactory(AppModule3 module, Provider<MembersInjector<QueryBuilder>> injector) {
        this.module = module;
        this.injectorProvider = injector;
    }

    public static QueryBuilder provideQueryBuilder(AppModule3 module, MembersInjector<QueryBuilder> injector) {
        // Throws a NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(module.provideQueryBuilder(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static QueryBuilderFactory create(
            AppModule3 module,
            Provider<MembersInjector<QueryBuilder>> injector) {
        return new QueryBuilderFactory(module, injector);
    }

    public QueryBuilder getQueryBuilder() {
        return provideQueryBuilder(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getQueryBuilder();
    }
}
