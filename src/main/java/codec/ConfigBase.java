/*
 * Abstract type exposing an integer level, a name and an enabled flag.
 */
package codec;

public abstract class ConfigBase {
    public abstract int getLevel();

    public abstract String getName();

    public abstract boolean isEnabled();
}
