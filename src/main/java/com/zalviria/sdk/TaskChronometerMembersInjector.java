/*
 * Fills the three injected fields of a TaskChronometer. The logger is kept as a Provider, so each
 * log call does its own get(), while the clock and the state machine are fetched once, at
 * injection time. The static setters let other code set a single field.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class TaskChronometerMembersInjector implements MembersInjector<TaskChronometer> {
    private final Provider<Logger> logger;

    private final Provider<Clock> clock;

    private final Provider<StateMachine> stateMachine;

    public TaskChronometerMembersInjector(Provider<Logger> logger,
                                          Provider<Clock> clock,
                                          Provider<StateMachine> stateMachine) {
        this.logger = logger;
        this.clock = clock;
        this.stateMachine = stateMachine;
    }

    public static MembersInjector<TaskChronometer> create(Provider<Logger> logger,
                                                          Provider<Clock> clock,
                                                          Provider<StateMachine> stateMachine) {
        return new TaskChronometerMembersInjector(logger, clock, stateMachine);
    }

    public static void setStateMachine(TaskChronometer instance, StateMachine stateMachine) {
        instance.stateMachine = stateMachine;
    }

    public static void setClock(TaskChronometer instance, Clock clock) {
        instance.clock = clock;
    }

    public static void setLogger(TaskChronometer instance, Provider<Logger> logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(TaskChronometer instance) {
        // Must run before any chronometer method, since every one of them reads these fields
        // without a null check.
        setLogger(instance, logger);
        setClock(instance, clock.get());
        setStateMachine(instance, stateMachine.get());
    }
}
