package app.tealium;

/**
 * Marker interface without members.
 */
public interface Marker {

}
