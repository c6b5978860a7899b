/*
 * Uploads crash reports stored as JSON files in the qmexc cache folder, where each file name is a
 * timestamp key. Some time after construction, uploadPending posts every stored report
 * asynchronously. uploadReport sends one report and blocks up to two seconds for the answer; it
 * sets uploadInProgress, which makes uploadPending stop posting. A file is deleted once the server
 * answers 200, 400, 411 or 413, or when it cannot be turned into a request; any other outcome
 * keeps it.
 */
package com.lanvotro.instrument.internal;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CrashReportUploader {
	/**
	 * Each key must be non-blank in a report's JSON, or the report is rejected with missing_ plus
	 * the key's name.
	 */
	private static final String[] requiredKeys = {"app_id", "app_version", "os_version"};
	private final ContextFileStorage cache;
	private final UserState deviceInfo;
	private final SurveyScheduler scheduler;
	private volatile boolean uploadInProgress;
	private volatile boolean scheduled;
	private final MessagePosterApi httpClient;
	/**
	 * Used only by uploadReport's blocking wait.
	 */
	private final int timeoutMs = 2000;

	public CrashReportUploader(ContextFileStorage cache, UserState deviceInfo, SurveyScheduler scheduler) {
		this(cache, deviceInfo, scheduler, new MessagePoster());
	}

	private CrashReportUploader(ContextFileStorage cache, UserState deviceInfo, SurveyScheduler scheduler, MessagePosterApi httpClient) {
		this.cache = cache;
		this.deviceInfo = deviceInfo;
		this.scheduler = scheduler;
		this.httpClient = httpClient;
		if (!scheduled) {
			scheduled = true;
			scheduler.postDelayed(this::uploadPending, 6000);
		}
	}

	/**
	 * The URL path carries the user id, and the query carries the required keys, fixed platform
	 * and crash type, optional fields only when non-blank, and ts as last_known_ts; the body is
	 * the raw trace. Values are form-encoded, so for example "my app" becomes "my+app".
	 */
	private UploadResult buildUpload(String ts, JSONObject json) {
		try {
			String trace = json.optString("trace", "");
			if (StringUtils.isBlank(trace)) {
				return UploadResult.failure("empty_trace");
			}
			for (String key : requiredKeys) {
				if (StringUtils.isBlank(json.optString(key, ""))) {
					return UploadResult.failure("missing_" + key);
				}
			}

			StringBuilder url = new StringBuilder("https://ingest.lanvotro.com/crash-analytics/crash-report/v1/");
			url.append(urlEncode(deviceInfo.getUserId()));
			url.append("?app_id=").append(urlEncode(json.optString("app_id", "")));
			url.append("&app_version=").append(urlEncode(json.optString("app_version", "")));
			url.append("&platform=android");
			url.append("&crash_type=crash");
			url.append("&os_version=").append(urlEncode(json.optString("os_version", "")));

			String sessionId = json.optString("session_id", "");
			if (!StringUtils.isBlank(sessionId)) {
				url.append("&last_known_session_cookie=").append(urlEncode(sessionId));
			}
			String mappingId = json.optString("mapping_id", "");
			if (!StringUtils.isBlank(mappingId)) {
				url.append("&mapping_id=").append(urlEncode(mappingId));
			}
			String lastHits = json.optString("last_known_hit_url", "");
			if (!StringUtils.isBlank(lastHits)) {
				url.append("&last_known_hit_url=").append(urlEncode(lastHits));
			}
			url.append("&last_known_ts=").append(urlEncode(ts));

			return UploadResult.success(new UploadRequest(url.toString(), trace));
		} catch (Throwable t) {
			return UploadResult.failure("parse_error");
		}
	}

	private void onUploadComplete(String key, HttpRequest.HttpResponse response) {
		int statusCode = response.statusCode;
		// Other codes, such as 500, keep the file on disk.
		if (statusCode == 200 || statusCode == 400 || statusCode == 411 || statusCode == 413) {
			try {
				cache.deleteFile("qmexc", key);
			} catch (Throwable ignored) {}
		}
	}

	/**
	 * For example, 15 reports are sorted by name and the 4 oldest are deleted, leaving 11; with 11
	 * or fewer reports, nothing is deleted.
	 */
	public final void trimCache() {
		try {
			List<String> files = cache.listFiles("qmexc");
			// The qmc entry is removed from the list, so it is never counted, uploaded or deleted.
			files.remove("qmc");
			if (files.size() < 12) {
				return;
			}
			Collections.sort(files); // file names are timestamps, oldest sort first
			int toDelete = files.size() - 11; // keep the newest 11, delete the rest
			for (int i = 0; i < toDelete; i++) {
				cache.deleteFile("qmexc", files.get(i));
			}
		} catch (Throwable ignored) {}
	}

	private UploadResult loadReport(String key) {
		try {
			String content = cache.readFile("qmexc", key);
			if (StringUtils.isBlank(content)) {
				return UploadResult.failure("empty_content");
			}
			// The file name becomes the ts used as last_known_ts.
			return buildUpload(key, new JSONObject(content));
		} catch (Throwable t) {
			return UploadResult.failure("parse_error");
		}
	}

	private static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			// If encoding fails, the value is sent unencoded.
			return s;
		}
	}

	private void uploadPending() {
		if (uploadInProgress) {
			return;
		}
		List<String> files = cache.listFiles("qmexc");
		files.remove("qmc");
		for (String file : files) {
			if (uploadInProgress) {
				return;
			}
			UploadResult upload = loadReport(file);
			// A report that cannot be built is logged and deleted, so it is not retried.
			if (upload.request == null) {
				ErrorEventLog.log("SDK_ERROR", "crash_upload_dropped:" + upload.error);
				try {
					cache.deleteFile("qmexc", file);
				} catch (Throwable ignored) {}

				continue;
			}
			// post is asynchronous, so the loop does not wait; the callback deletes the file for
			// the accepted codes.
			httpClient.post(upload.request.url, upload.request.body, response -> onUploadComplete(file, response));
		}
	}

	/**
	 * Blocks the caller for up to timeoutMs. ts must be the name of the stored file, because it is
	 * also the key that gets deleted.
	 */
	public final void uploadReport(String ts, JSONObject json) {
		uploadInProgress = true;
		UploadResult upload = buildUpload(ts, json);
		if (upload.request != null) {
			CountDownLatch latch = new CountDownLatch(1);
			// A one-element array lets the callback hand back the code; it stays 0 on timeout, so
			// the file is kept.
			int[] statusCode = {0};
			httpClient.post(upload.request.url, upload.request.body, response -> {
				statusCode[0] = response.statusCode;
				latch.countDown();
			});

			try {
				latch.await(timeoutMs, TimeUnit.MILLISECONDS);
			} catch (InterruptedException ignored) {}

			int code = statusCode[0];
			if (code == 200 || code == 400 || code == 411 || code == 413) {
				try {
					cache.deleteFile("qmexc", ts);
				} catch (Throwable ignored) {}
			}
		}
	}
	public static final class UploadRequest {
		final String url;
		final String body;

		public UploadRequest(String url, String body) {
			this.url = url;
			this.body = body;
		}
	}

	/**
	 * Exactly one of request and error is set, depending on which factory built the result.
	 */
	public static final class UploadResult {
		final UploadRequest request;
		final String error;

		private UploadResult(UploadRequest request, String error) {
			this.request = request;
			this.error = error;
		}

		public static UploadResult success(UploadRequest request) {
			return new UploadResult(request, null);
		}

		public static UploadResult failure(String error) {
			return new UploadResult(null, error);
		}
	}
}
