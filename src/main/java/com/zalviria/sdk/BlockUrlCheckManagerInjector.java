/*
 * Fills BlockUrlCheckManager's logger field with a Provider of Logger. The manager then resolves
 * the Logger only when it logs, through logger.get().
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class BlockUrlCheckManagerInjector implements MembersInjector<BlockUrlCheckManager> {
    private final Provider<Logger> loggerProvider;

    public BlockUrlCheckManagerInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<BlockUrlCheckManager> create(Provider<Logger> loggerProvider) {
        return new BlockUrlCheckManagerInjector(loggerProvider);
    }

    public static void injectLogger(BlockUrlCheckManager manager, Provider<Logger> provider) {
        // Writes the package-private field directly, which requires this class to share the
        // manager's package.
        manager.logger = provider;
    }

    @Override
    public void injectMembers(BlockUrlCheckManager manager) {
        // The provider itself is stored, not a resolved Logger.
        injectLogger(manager, this.loggerProvider);
    }
}
