package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Probe that calls a handler method with an output list as its last argument and reads the scan
 * result back from that list.
 */
public final class ScanHandlerProbe extends BaseProbe
{
	/** Scan handler method, taken from the "scanHandler" entry of the instance map. */
	private Object scanHandler;

	/**
	 * Constructor for ScanHandlerProbe.
	 *
	 * @param classInstance object instance; when it is a map, its "scanHandler" entry is used
	 * @param entryClassName entry class name passed on to the base probe
	 */
	public ScanHandlerProbe(final Object classInstance, final String entryClassName) {
		super(classInstance, entryClassName);

		if (classInstance instanceof Map) {
			scanHandler = ((Map) classInstance).get("scanHandler");
		}
	}

	/** Test if this provider type is ready/has been initialised */
	@Override
	public boolean isReady() {
		// A probe only counts as ready when the base checks pass and the handler taken from the
		// map is also valid.
		return super.isReady() && isValidHandler(scanHandler);
	}

	/** Invoke the scan handler method with (Context, boolean, long, int, ArrayList) */
	public boolean invokeScanHandler(final Context context, final boolean b, final long timeout, final int flags) {
		// The handler reports through this list rather than a return value; it stays empty if the
		// call writes nothing.
		final ArrayList scanResult = new ArrayList<>(1);
		// The cast fails for any handler that is not a Method, so callers should check isReady
		// first.
		invokeMethod((Method)scanHandler, false,
				new Object[] {context, b, timeout, flags, scanResult});

		/* the scan result is returned in the first entry of the scanResult list */
		return !scanResult.isEmpty() && ((String) scanResult.get(0)).equalsIgnoreCase("TRUE");
	}

}
