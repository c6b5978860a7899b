package ims

class ShipPageStates {
    /**
     * Both sinks must be assigned before first read, or lateinit throws.
     */
    lateinit var startupState: DataSink<StartupModelHolder>
    lateinit var sharedSessionState: DataSink<SharedSessionHolder>
}
