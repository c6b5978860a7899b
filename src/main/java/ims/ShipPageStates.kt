/*
 * Groups the ship page's two API states; each must be assigned before its first read.
 */
package ims

import ims.ImsApiState as DataSink

class ShipPageStates {
    lateinit var startupState: DataSink<StartupModelHolder>
    lateinit var sharedSessionState: DataSink<SharedSessionHolder>
}
