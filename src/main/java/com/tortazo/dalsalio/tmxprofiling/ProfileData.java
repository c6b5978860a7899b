/*
 * Bundles the results of one profiling session (configuration, session id, URL, timing, network,
 * location, URL parameters and device details) into a single object for later processing. Fields
 * are set only through the eight-argument constructor and read back through getters, with no
 * setters.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

/**
 * Simple value object for aggregating profile data for further processing.
 */
public class ProfileData {
	/** Profile configuration object. */
	private ProfileConfig config;
	/** Profiling session identifier. */
	private String sessionId;
	/** Profiling URL. */
	private String url;
	/** Timing object. */
	private ProfileContext timing;
	/** Network info object. */
	private XmlProfileParser networkInfo;
	/** Location object. */
	private LocationProvider.GenericLocation location;
	/** URL parameters. */
	private Map<String, String> parameters;
	/** Device details. */
	private DeviceInfo deviceInfo;

	/**
	 * Leaves every field null, so each getter returns null.
	 */
	public ProfileData() {
	}

	public ProfileContext getTiming() {
		return timing;
	}

	public ProfileConfig getConfig() {
		return config;
	}

	public String getSessionId() {
		return sessionId;
	}

	public XmlProfileParser getNetworkInfo() {
		return networkInfo;
	}

	public LocationProvider.GenericLocation getLocation() {
		return location;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns the same map reference the constructor received, not a copy, so changes made through
	 * either reference are shared.
	 */
	public Map<String, String> getParameters() {
		return parameters;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}


	/**
	 * Stores each argument as given, without null checks or copying.
	 */
	public ProfileData(final ProfileConfig config, final String sessionId,
	                   final String url, final ProfileContext timing, final XmlProfileParser networkInfo,
	                   final LocationProvider.GenericLocation location,
	                   final Map<String, String> parameters, final DeviceInfo deviceInfo) {
		this.config = config;
		this.sessionId = sessionId;
		this.url = url;
		this.timing = timing;
		this.networkInfo = networkInfo;
		this.location = location;
		this.parameters = parameters;
		this.deviceInfo = deviceInfo;
	}
}
