package com.lanvotro.instrument.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The views, by hash code, that have shown a password; a view once marked stays a password field
 * for every tracker built for it later, until the SDK shuts down.
 */
public final class PasswordRegistry implements Refreshable {
    private final Set<Integer> passwordHashes = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public boolean isPassword(int viewHash) {
        return passwordHashes.contains(viewHash);
    }

    public void markPassword(int viewHash) {
        passwordHashes.add(viewHash);
    }

    @Override
    public void refresh() {
        passwordHashes.clear();
    }
}
