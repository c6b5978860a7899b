/*
 * Holds crash settings that are read once from two JSON objects. Two flags come from the top-level
 * config and the rest come from its exception section, and each has a default for when the key is
 * absent. All fields are final, so an instance never changes; CrashHandler replaces its instance
 * whenever config is loaded again.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

import org.json.JSONObject;

public final class CrashConfig implements CrashSettings {
	private final boolean setHandler;
	private final boolean waitFlush;
	private final boolean limitDuplication;
	private final boolean ignoreQmDelegate;
	private final boolean advancedCrashReporting;
	private final boolean immediateCrashUpload;
	private final List<String> notContains;

	public CrashConfig(JSONObject main, JSONObject excObj) {
		// Defaults: advanced reporting off, immediate upload on, handler install on, flush wait
		// off, duplicate limiting on, and ignoring the GestureSampling frame on.
		advancedCrashReporting = main.optBoolean("advanced_crash_reporting", false);
		immediateCrashUpload = main.optBoolean("immediate_crash_upload", true);
		setHandler = excObj.optBoolean("set_handler", true);
		waitFlush = excObj.optBoolean("wait_flush", false);
		limitDuplication = excObj.optBoolean("limit_duplication", true);
		ignoreQmDelegate = excObj.optBoolean("ignore_qm_delegate", true);
		// CrashReport uses these substrings: when any of them is found in a root trace, the crash
		// is not flagged as coming from the SDK.
		notContains = SdkConfig.parseStringList(excObj, "not_contains");
	}

	@Override
	public final boolean getSetHandler() {
		return setHandler;
	}

	@Override
	public final boolean getWaitFlush() {
		return waitFlush;
	}

	@Override
	public final boolean getLimitDuplication() {
		return limitDuplication;
	}

	@Override
	public final boolean getIgnoreQmDelegate() {
		return ignoreQmDelegate;
	}

	@Override
	public final boolean getAdvancedCrashReporting() {
		return advancedCrashReporting;
	}

	@Override
	public final boolean getImmediateCrashUpload() {
		return immediateCrashUpload;
	}

	@Override
	public final List<String> getNotContains() {
		return notContains;
	}
}
