package com.lanvotro.instrument.internal;

/**
 * The SDK's exception-handler holder; ConfigStore creates it and nothing calls it yet.
 */
public final class QuizAnswerItem {
    private final ConfigStore store;

    public QuizAnswerItem(ConfigStore store) {
        this.store = store;
    }
}
