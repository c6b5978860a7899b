/*
 * Holds a zero constant; loading this class also constructs one StartupHook.
 */
package app.constants;

import startup.StartupHook;

public final class Defaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new StartupHook();
    }
}
