package com.welrovex.mobile.android.location

/**
 * State of a location request: idle, pending, or a retrieved location.
 */
internal sealed class LocationResult

internal object LocationIdle : LocationResult()

internal object LocationPending : LocationResult()
