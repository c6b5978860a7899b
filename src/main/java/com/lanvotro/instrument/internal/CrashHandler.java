/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it builds a
 * CrashReport, records it, and then passes the exception to the handler it replaced. Settings
 * arrive through onConfigLoaded. installIfEnabled installs only when set_handler allows it, while
 * forceCapture installs regardless and also forces the advanced path. The advanced path writes the
 * report through the session writer and may upload it at once. The basic path reports through the
 * SDK config and can wait up to three seconds for onFlushed.
 */
package com.lanvotro.instrument.internal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// Catches unhandled exceptions
public final class CrashHandler implements ConfigListener, Thread.UncaughtExceptionHandler {

	private final UserState identity;
	private final ConfigStore host;
	private final CrashReporter storage;
	private volatile CrashConfig config;
	private final CrashReportUploader uploader;
	private final AtomicBoolean handling = new AtomicBoolean(false);
	private volatile byte[] buffer = new byte[8192]; // 8KB
	private volatile boolean handlerInstalled;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private volatile CountDownLatch flushLatch;
	private volatile boolean forceReport;
	private Callback2<String> reportCallback;

	public CrashHandler(ConfigStore eventSender, CrashReportUploader newUploader) {
		host = eventSender;
		identity = eventSender.getEventLog2();
		storage = eventSender.getSessionWriter();
		uploader = newUploader;
	}

	private void installHandler() {
		Thread.UncaughtExceptionHandler existing = Thread.getDefaultUncaughtExceptionHandler();
		// Installs only over an existing default handler that is not already a CrashHandler, and
		// at most once per instance, so the saved handler is never this object.
		if (!(existing instanceof CrashHandler) && existing != null && !handlerInstalled) {
			handlerInstalled = true;
			defaultHandler = existing;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	public final void forceCapture() {
		forceReport = true;
		installHandler();
	}

	public final Callback2<String> getReportCallback() { return reportCallback; }

	@Override public final void onConfigLoaded(SdkConfig sdkConfig) {
		config = new CrashConfig(sdkConfig, SdkConfig.getJsonOrEmpty("exc", sdkConfig));
	}

	@Override public final void uncaughtException(Thread t, Throwable throwable) {
		// Only the first thread to get here builds a report; a second crash, or one thrown while
		// reporting, goes straight to the saved handler.
		if (handling.compareAndSet(false, true)) {
			try {
				// Drops the 8KB buffer field so its memory can be collected while the report is
				// built.
				buffer = null;

				boolean hasSession = host.isEnabled() && !StringUtils.isBlank(identity.getSessionId());
				if (hasSession || forceReport) {
					CrashConfig cfg;
					if (config != null) {
						cfg = config;
					} else {
						// With no config loaded yet, the defaults apply: for example, immediate
						// upload on and flush wait off.
						cfg = new CrashConfig(new JSONObject(), new JSONObject());
					}

					// forceReport takes the advanced path even when there is no active session.
					boolean isAdvanced = forceReport || cfg.getAdvancedCrashReporting();
					CrashReport report = new CrashReport(throwable, cfg, isAdvanced);
					if (isAdvanced) {
						uploader.trimCache();
						CrashReporter.ExceptionReport upload = storage.sendException(report);
						storage.sendQmVersion(report);
						if (cfg.getImmediateCrashUpload() && upload != null) {
							uploader.uploadReport(upload.id, upload.payload);
						}
					} else if (hasSession) {
						// The latch is created before reportCrash runs, so onFlushed finds it when
						// the callback exposed by getReportCallback fires.
						flushLatch = new CountDownLatch(1);
						reportCallback = id -> onFlushed(id);
						host.getSdkConfig().reportCrash(report.getSummary(), report.getTrace());
						storage.sendQmVersion(report);
						if (cfg.getWaitFlush()) {
							try {
								// Returns after at most three seconds, whether or not the flush
								// finished, so a stalled flush cannot hold the crashing thread
								// indefinitely.
								flushLatch.await(3, TimeUnit.SECONDS);
							} catch (InterruptedException ignored) {}
						}
					}
				}
			} catch (Throwable ignored) {}
		}
		// Runs after every path, including when reporting threw, because the catch above swallows
		// every Throwable.
		defaultHandler.uncaughtException(t, throwable);
	}

	private void onFlushed(String ts) {
		if (flushLatch != null) {
			flushLatch.countDown();
		}
	}

	public final void installIfEnabled() {
		// Before onConfigLoaded there are no settings yet, and the handler waits for them.
		if (forceReport || (config != null && config.getSetHandler())) {
			installHandler();
		}
	}
}
