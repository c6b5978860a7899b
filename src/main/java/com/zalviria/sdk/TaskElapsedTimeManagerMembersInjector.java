/*
 * Fills the logger and clock fields of a TaskElapsedTimeManager. The logger stays a Provider, so
 * each log call does its own get(), while the clock is fetched once at injection. The static
 * setters let other code set either field alone.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class TaskElapsedTimeManagerMembersInjector implements MembersInjector<TaskElapsedTimeManager> {
    private final Provider<Logger> logger;

    private final Provider<Clock> clock;

    public TaskElapsedTimeManagerMembersInjector(Provider<Logger> logger, Provider<Clock> clock) {
        this.logger = logger;
        this.clock = clock;
    }

    public static MembersInjector<TaskElapsedTimeManager> create(Provider<Logger> logger, Provider<Clock> clock) {
        return new TaskElapsedTimeManagerMembersInjector(logger, clock);
    }

    public static void setClock(TaskElapsedTimeManager instance, Clock clock) {
        instance.clock = clock;
    }

    public static void setLogger(TaskElapsedTimeManager instance, Provider<Logger> logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(TaskElapsedTimeManager instance) {
        // Must run before start or any query, since every method reads the logger and most read
        // the clock.
        setLogger(instance, logger);
        setClock(instance, clock.get());
    }
}
