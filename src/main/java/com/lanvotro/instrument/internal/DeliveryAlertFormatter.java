/*
 * Contract for reading the current network status as a string.
 */
package com.lanvotro.instrument.internal;

public interface DeliveryAlertFormatter {
  String getNetworkStatus();
}
