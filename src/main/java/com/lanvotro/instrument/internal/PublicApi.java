package com.lanvotro.instrument.internal;

/**
 * The hooks the host registers on the SDK; a refresh drops them with the session.
 */
public final class PublicApi implements Refreshable {
    private final ConfigStore store;

    public PublicApi(ConfigStore store) {
        this.store = store;
    }

    @Override
    public void refresh() {
    }
}
