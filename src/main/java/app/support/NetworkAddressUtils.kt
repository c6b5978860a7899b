/*
 * Returns the first non-loopback IPv4 address across the device's network interfaces, in the order
 * they are reported, or an empty string when there is none.
 */
package app.support

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkAddressUtils {
@JvmStatic
fun getLocalIpv4Address(): String {
    NetworkInterface.getNetworkInterfaces()?.toList()?.map { service ->
        service.inetAddresses?.toList()?.find {
            !it.isLoopbackAddress && it is Inet4Address
        }?.let {
            return it.hostAddress ?: ""
        }
    }
    return ""
}
}
