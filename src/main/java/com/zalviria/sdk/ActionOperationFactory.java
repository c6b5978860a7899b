/*
 * Supplies fresh ActionOperation instances. Each provide call fetches a members injector from the
 * provider and lets FactoryModule build and inject the operation. A null result from the module
 * becomes an exception carrying the given message instead of being returned. get sends the untyped
 * Factory interface through the same path.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionOperationFactory implements Factory {
    private final FactoryModule module;
    private final Provider<MembersInjector<ActionOperation>> provider;

    public ActionOperationFactory(FactoryModule module, Provider<MembersInjector<ActionOperation>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ActionOperationFactory create(FactoryModule module, Provider<MembersInjector<ActionOperation>> provider) {
        return new ActionOperationFactory(module, provider);
    }

    public static ActionOperation provideActionOperation(FactoryModule module, MembersInjector<ActionOperation> membersInjector) {
        return Preconditions.checkNotNull(module.provideActionOperation(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ActionOperation provide() {
        return ActionOperationFactory.provideActionOperation(module, provider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
