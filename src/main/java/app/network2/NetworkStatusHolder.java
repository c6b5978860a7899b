/*
 * Declares a final holder class that contains an empty nested static class, Callback2.
 */
package app.network2;

public final class NetworkStatusHolder {
    public static final class Callback2 {

    }

}
