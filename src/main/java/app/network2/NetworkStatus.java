/*
 * Declares two boolean queries and a String display-name getter for implementers to supply.
 */
package app.network2;

public interface NetworkStatus {
    boolean isConnected();

    boolean isAvailable();

    String getDisplayName();
}
