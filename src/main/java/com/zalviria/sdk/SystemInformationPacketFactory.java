/*
 * Dagger factory that yields a new SystemInformationPacket on each get. The packet is built by
 * AppModule3.provideSystemInformationPacket and filled by the MembersInjector taken from the
 * provider. Because each packet is new, its attempt counter starts at 1 and its finished flag at
 * false.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SystemInformationPacketFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<SystemInformationPacket>> injectorProvider;

    public SystemInformationPacketFactory(AppModule3 module, Provider<MembersInjector<SystemInformationPacket>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    public static SystemInformationPacket provideSystemInformationPacket(
           AppModule3 module,
            MembersInjector<SystemInformationPacket> injector) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideSystemInformationPacket(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SystemInformationPacketFactory create(
            AppModule3 module,
            Provider<MembersInjector<SystemInformationPacket>> injector) {
        return new SystemInformationPacketFactory(module, injector);
    }

    public SystemInformationPacket getSystemInformationPacket() {
        // The injector is obtained anew on each call.
        return provideSystemInformationPacket(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getSystemInformationPacket();
    }
}
