/*
 * Runs a one-shot countdown. When it expires, it logs and sends TaskTimeout to the state machine,
 * then resets itself. start arms the countdown or shortens it, pause cancels pending timers and
 * notes the time, resume re-arms with the time left, and cancel returns the limit, start and pause
 * times to -1. Throughout, -1 means "not set", and the remaining-time checks in start and resume
 * depend on that.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskChronometer {
    Provider<Logger> logger;
    Clock clock;
    StateMachine stateMachine;

    private long timeLimit = -1L;
    private long startTimestamp = -1L;
    private long pauseTimestamp = -1L;

    private List<Timer> timers = new ArrayList<Timer>();

    private void scheduleTimer() {
        // startTimestamp is refreshed on every scheduling, including resume, so later
        // remaining-time sums measure from the most recent scheduling.
        startTimestamp = clock.currentTimeMillis();
        Timer timer = new Timer();
        timers.add(timer);

        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                logger.get().logInfo("UZNavigationTaskChronometer",
                        "L11E008", "Chronometer time limit reached.");
                stateMachine.handleActionIdentifier(ActionIdentifier.TaskTimeout);
                // Resetting from inside the task makes the next start be treated as a fresh
                // schedule instead of a reschedule against a stale limit.
                TaskChronometer.this.cancel();
            }
        };
        timer.schedule(task, timeLimit);
    }

    public void pause() {
        // With no timers this does nothing, so a second pause without a resume keeps the first
        // pauseTimestamp.
        if (timers.size() > 0) {
            for (Timer timer : timers) {
                timer.cancel();
                timer.purge();
            }
            timers.clear();
            pauseTimestamp = clock.currentTimeMillis();
            logger.get().logVerbose("UZNavigationTaskChronometer",
                    "L11E005", "Chronometer paused after " +
                            (pauseTimestamp - startTimestamp) / 1000 + " seconds.");
        }
    }

    public void start(long time) {
        // Zero or negative limits are refused and leave any current schedule untouched.
        if (time <= 0) {
            logger.get().logWarning("UZNavigationTaskChronometer",
                    "L11E004", "Cannot start chronometer with limit <= 0. Chronometer will not start.");
            return;
        }

        if (timeLimit > 0) {
            // Time left is timeLimit minus the time since startTimestamp. For example, a 60000 ms
            // limit armed 20000 ms ago leaves 40000, so a request for 50000 is ignored while 30000
            // goes ahead.
            if (timeLimit - (clock.currentTimeMillis() - startTimestamp) < time) {
                logger.get().logVerbose("UZNavigationTaskChronometer",
                        "L11E003", "There is a scheduled chronometer that will be fired before "
                                + time / 1000 + " seconds. Chronometer will not be rescheduled.");
                return;
            }

            logger.get().logVerbose("UZNavigationTaskChronometer",
                    "L11E002", "Chronometer rescheduled to be fired in " + time / 1000 + " seconds.");
        } else {
            logger.get().logVerbose("UZNavigationTaskChronometer",
                    "L11E001", "Chronometer scheduled to be fired in " + time / 1000 + " seconds.");
        }

        timeLimit = time;
        scheduleTimer();
    }

    public void resume() {
        if (startTimestamp != -1L && pauseTimestamp != -1L) {
            // Subtracts the running time before the pause. For example, a 60000 limit paused 15000
            // ms after scheduling resumes with 45000 left.
            timeLimit -= pauseTimestamp - startTimestamp;
            scheduleTimer();
            logger.get().logVerbose("UZNavigationTaskChronometer",
                    "L11E006", "Chronometer resumed to be fired in " + timeLimit / 1000 + " seconds.");
            pauseTimestamp = -1L;
        } else {
            logger.get().logVerbose("UZNavigationTaskChronometer",
                    "L11E007", "Cannot resume a non-started chronometer.");
        }
    }

    public void cancel() {
        if (timers.size() > 0) {
            for (Timer timer : timers) {
                timer.cancel();
                timer.purge();
            }
            timers.clear();
        }
        timeLimit = -1L;
        startTimestamp = -1L;
        pauseTimestamp = -1L;
    }
}
