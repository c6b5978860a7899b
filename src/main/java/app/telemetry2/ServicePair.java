/*
 * Immutable pair holding a TelemetryService as first and a NetworkService as second, both fixed at
 * construction.
 */
package app.telemetry2;

import services.NetworkService;
import services.TelemetryService;

public final class ServicePair {
    public final TelemetryService first;
    public final NetworkService second;

    public ServicePair(TelemetryService service, NetworkService network) {
        this.first = service;
        this.second = network;
    }
}
