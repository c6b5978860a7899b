package app.tealium;

/**
 * Empty placeholder class.
 */
public final class Placeholder {

}
