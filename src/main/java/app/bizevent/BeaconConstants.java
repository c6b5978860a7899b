package app.bizevent;

/**
 * Text of the beacon format: the timestamp key as it stands in a serialized payload.
 */
public final class BeaconConstants {
    public static final String timestampKey = "\"timestamp\":";

    private BeaconConstants() {
    }
}
