/*
 * Turns a crash into a summary and a multi-line trace, and flags whether the SDK package appears
 * in the root stack. The Throwable constructor walks the cause chain up to 8 levels deep and trims
 * the frames each cause shares with the one before it, printing them as "... N more". The
 * frame-array constructor runs the frames through the filter chain. Each builder catches every
 * Throwable and falls back to buildFallbackReport, so a report is always produced.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

public final class CrashReport {
	private final String summary;
	private final String trace;
	private final boolean fromSdk;

	/**
	 * When crossFrameDedupEnabled is true, causes are followed and frames are indented as "\tat ";
	 * when false, only the top throwable is printed, without indentation.
	 */
	public CrashReport(Throwable throwable, CrashConfig config, boolean crossFrameDedupEnabled) {
		ReportText report = buildCausalReport(throwable, config, crossFrameDedupEnabled);
		summary = report.summary;
		trace = report.trace;
		fromSdk = report.fromSdk;
	}

	public CrashReport(StackTraceElement[] elements, String summary, CrashConfig config) {
		ReportText report = buildFilteredReport(elements, summary, config);
		this.summary = report.summary;
		trace = report.trace;
		fromSdk = report.fromSdk;
	}

	private static ReportText buildFilteredReport(StackTraceElement[] elements, String summary, CrashConfig config) {
		// Carriage returns and newlines become spaces, so the message stays on one line ahead of
		// the frame that follows it.
		String summaryText = summary == null ? "" : summary.replace('\n', ' ').replace('\r', ' ');
		try {

			// ignore delegate type
			List<String> exclude = new ArrayList<>();
			if (config.getIgnoreQmDelegate()) {
				// A trace containing the GestureSampling class name is not counted as an SDK
				// crash.
				exclude.add(GestureSampling.class.getName());
			}

			List<StackTraceElement> frames = Arrays.asList(elements);
			boolean fromSdk = isSdkCrash(frames, config, exclude);
			String finalSummary;
			// For example, the message "java.lang.X: boom" and first frame "a.B.c(B.java:5)" give
			// "java.lang.X: boom\na.B.c(B.java:5)".
			if (elements.length > 0 && !summaryText.isEmpty()) {
				finalSummary = summaryText + "\n" + elements[0];
			} else if (elements.length > 0) {
				finalSummary = elements[0].toString();
			} else {
				finalSummary = summaryText;
			}

			// applyChain runs the duplicate filter first, if enabled, and then caps the result at
			// 250 frames.
			DuplicateFrameFilter duplicateFilter = config.getLimitDuplication() ? new DuplicateFrameFilter() : null;
			StackTraceFilter processor = new FrameLimitFilter(duplicateFilter);
			List<StackTraceElement> filtered = processor.applyChain(frames);

			StringBuilder output = new StringBuilder();
			if (!summaryText.isEmpty()) {
				output.append(summaryText).append("\n");
			}
			for (StackTraceElement frame : filtered) {
				output.append(frame).append("\n");
			}
			return new ReportText(finalSummary, output.toString(), fromSdk);
		} catch (Throwable t) {
			// The false here turns off indentation; buildFallbackReport works out its own SDK flag
			// from the frames.
			return buildFallbackReport(elements, summaryText, false);
		}
	}

	private static ReportText buildCausalReport(Throwable throwable, CrashConfig config,
			boolean crossFrameDedupEnabled) {
		try {
			StackTraceElement[] rootElements = getStackFrames(throwable);
			String summary = toStringSafe(throwable);
			if (summary == null) {
				summary = "";
			} else {
				summary = summary.replace('\n', ' ').replace('\r', ' ');
			}

			List<String> exclude = new ArrayList<>();
			if (config.getIgnoreQmDelegate()) {
				exclude.add(GestureSampling.class.getName());
			}

			// Only the root throwable's frames decide fromSdk; frames from causes are ignored.
			boolean fromSdk = isSdkCrash(Arrays.asList(rootElements), config, exclude);
			if (rootElements.length > 0 && !summary.isEmpty()) {
				summary = summary + "\n" + rootElements[0];
			} else if (rootElements.length > 0) {
				summary = rootElements[0].toString();
			}

			CauseChain chain = collectCauseChain(throwable, config, crossFrameDedupEnabled);
			List<CauseEntry> entries = chain.causes;
			// Every count is computed before any list is trimmed, so each cause is compared with
			// the untrimmed frames of the entry before it.
			int[] commonFrames = computeCommonFrames(entries);
			for (int i = 1; i < entries.size(); i++) {
				if (commonFrames[i] > 0) {
					CauseEntry entry = entries.get(i);
					// For example, a cause with 30 frames whose last 25 equal the previous entry's
					// last 25 keeps 5 frames and prints "... 25 more".
					entry.frames = entry.frames.subList(0, entry.frames.size() - commonFrames[i]);
					entry.commonFrames = commonFrames[i];
				}
			}

			boolean cycleDetected = chain.cycleDetected;
			boolean depthTruncated = chain.depthTruncated;
			String frameIndent = crossFrameDedupEnabled ? "\tat " : "";
			String auxIndent = crossFrameDedupEnabled ? "\t" : "";

			StringBuilder output = new StringBuilder();
			for (int i = 0; i < entries.size(); i++) {
				CauseEntry entry = entries.get(i);
				if (i > 0) {
					output.append("Caused by: ");
				}
				output.append(entry.message).append("\n");
				for (StackTraceElement frame : entry.frames) {
					output.append(frameIndent).append(frame).append("\n");
				}
				if (entry.commonFrames > 0) {
					output.append(auxIndent).append("... ").append(entry.commonFrames).append(" more\n");
				}
			}

			if (depthTruncated) {
				// The 8 here matches the depth limit in collectCauseChain.
				output.append(auxIndent).append("... causes truncated at depth 8\n");
			}
			if (cycleDetected) {
				output.append(auxIndent).append("... cyclic cause detected\n");
			}
			return new ReportText(summary, output.toString(), fromSdk);
		} catch (Throwable t) {
			// The fallback uses only the root throwable, so any cause text is lost.
			return buildFallbackReport(getStackFrames(throwable),
					toStringSafe(throwable), crossFrameDedupEnabled);
		}
	}

	private static ReportText buildFallbackReport(StackTraceElement[] elements, String summary,
			boolean indented) {
				String summaryText;
		if (summary == null) {
			summaryText = "";
		} else {
			summaryText = summary.replace('\n', ' ').replace('\r', ' ');
		}
		String frameIndent;
		String auxIndent;
		if (indented) {
			frameIndent = "\tat ";
		} else {
			frameIndent = "";
		}
		if (indented) {
			auxIndent = "\t";
		} else {
			auxIndent = "";
		}
		try {
			// For example, 120 frames print 50 lines followed by "... 70 more frames".
			int maxFrames = 50;
			int limit = Math.min(elements.length, maxFrames);
			StringBuilder output = new StringBuilder();
			if (!summaryText.isEmpty()) {
				output.append(summaryText).append("\n");
			}
			boolean fromQmFrame = false;
			for (int i = 0; i < limit; i++) {
				String frameText = elements[i].toString();
				output.append(frameIndent).append(frameText).append("\n");
				// Unlike isSdkCrash, this check ignores not_contains and the excluded class, and
				// looks only at the frames that were printed.
				if (!fromQmFrame && frameText.contains("com.lanvotro.instrument")) {
					fromQmFrame = true;
				}
			}
			if (elements.length > limit) {
				output.append(auxIndent).append("... ").append(elements.length - limit).append(" more frames\n");
			}
			String finalSummary;
			if (elements.length > 0 && !summaryText.isEmpty()) {
				finalSummary = summaryText + "\n" + elements[0];
			} else if (elements.length > 0) {
				finalSummary = elements[0].toString();
			} else {
				finalSummary = summaryText;
			}
			return new ReportText(finalSummary, output.toString(), fromQmFrame);
		} catch (Throwable t) {
			String safe;
			if (summaryText != null) {
				safe = summaryText.replace('\n', ' ').replace('\r', ' ');
			} else {
				safe = "";
			}
			// As a last resort, the flattened summary serves as both the summary and the trace.
			return new ReportText(safe, safe, false);
		}
	}

	private static CauseChain collectCauseChain(Throwable throwable, CrashConfig config,
			boolean crossFrameDedupEnabled) {
		List<CauseEntry> entries = new ArrayList<>();
		// Identity is used instead of equals, so a chain that loops back to the same object is
		// caught even if a throwable overrides equals.
		IdentityHashMap<Throwable, Boolean> seen = new IdentityHashMap<Throwable, Boolean>();
		Throwable current = throwable;
		boolean cycleDetected = false;
		boolean depthTruncated = false;
		while (current != null) {
			// The cycle check runs before the depth check, so a loop within the first 8 causes is
			// reported as a cycle.
			if (seen.containsKey(current)) {
				cycleDetected = true;
				break;
			}
			// At most 8 entries are kept; a ninth cause sets depthTruncated instead.
			if (entries.size() >= 8) {
				depthTruncated = true;
				break;
			}
			seen.put(current, Boolean.TRUE);
			StackTraceElement[] elements = getStackFrames(current);
			List<StackTraceElement> rawFrames = Arrays.asList(elements);
			List<StackTraceElement> frames;
			if (config.getLimitDuplication()) {
				// Each cause gets a fresh filter, because the filter tracks frame positions within
				// a single list.
				frames = new DuplicateFrameFilter().applyChain(rawFrames);
			} else {
				frames = rawFrames;
			}
			List<StackTraceElement> limited;
			// Duplicates are removed first, and the result is then capped at 200 frames.
			if (frames.size() > 200) {
				limited = new ArrayList<>(frames.subList(0, 200));
			} else {
				limited = new ArrayList<>(frames);
			}
			String message = toStringSafe(current);
			if (message == null) {
				message = "";
			} else {
				message = message.replace('\n', ' ').replace('\r', ' ');
			}
			entries.add(new CauseEntry(message, limited));
			if (crossFrameDedupEnabled) {
				current = safeGetCause(current);
			} else {
				// With following turned off, the loop ends after the first throwable.
				current = null;
			}
		}
		return new CauseChain(entries, cycleDetected, depthTruncated);
	}

	/**
	 * Counts the frames that match from the bottom of each entry against the entry before it;
	 * index 0 stays 0. For example, prev [a,b,x,y] and cur [c,x,y] give 2.
	 */
	private static int[] computeCommonFrames(List<CauseEntry> entries) {
		int count = entries.size();
		int[] common = new int[count];
		for (int i = 1; i < count; i++) {
			List<StackTraceElement> cur = entries.get(i).frames;
			List<StackTraceElement> prev = entries.get(i - 1).frames;
			int ci = cur.size() - 1;
			int pi = prev.size() - 1;
			int match = 0;
			while (ci >= 0 && pi >= 0 && cur.get(ci).equals(prev.get(pi))) {
				match++;
				ci--;
				pi--;
			}
			common[i] = match;
		}
		return common;
	}

	/**
	 * If an overridden getCause throws, the chain ends there instead of the whole report failing.
	 */
	private static Throwable safeGetCause(Throwable throwable) {
		try {
			return throwable.getCause();
		} catch (Throwable ignored) {
			return null;
		}
	}

	/**
	 * An empty term list gives true.
	 */
	private static boolean containsNoneOf(String text, List<String> terms) {
		for (String term : terms) {
			if (text.contains(term)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isSdkCrash(List<StackTraceElement> traceElements, CrashConfig config,
			List<String> exclude) {
		// Matching runs on the list's joined toString text, so a term can match anywhere in any
		// frame.
		String trace = traceElements.toString();
		List<String> notContains = config.getNotContains();
		return trace.contains("com.lanvotro.instrument") && containsNoneOf(trace, notContains)
				&& containsNoneOf(trace, exclude);
	}

	private static StackTraceElement[] getStackFrames(Throwable throwable) {
		try {
			StackTraceElement[] stack = throwable.getStackTrace();
			if (stack == null) {
				return new StackTraceElement[0];
			} else {
				return stack;
			}
		} catch (Throwable ignored) {
			return new StackTraceElement[0];
		}
	}

	/**
	 * Never returns null; a throwing or null toString gives an empty string.
	 */
	private static String toStringSafe(Throwable throwable) {
		try {
			String value = throwable.toString();
			if (value != null) {
				return value;
			}
		} catch (Throwable ignored) {}
		return "";
	}

	public final String getSummary() { return summary; }

	public final String getTrace() {
		return trace;
	}

	public final boolean isFromSdk() {
		return fromSdk;
	}

	public static final class ReportText {
		final String summary;
		final String trace;
		final boolean fromSdk;

		public ReportText(String summary, String trace, boolean fromSdk) {
			this.summary = summary;
			this.trace = trace;
			this.fromSdk = fromSdk;
		}
	}

	/**
	 * frames and commonFrames are changed by buildCausalReport after the shared tail is trimmed.
	 */
	public static final class CauseEntry {
		final String message;
		List<StackTraceElement> frames;
		int commonFrames;

		public CauseEntry(String message, List<StackTraceElement> frames) {
			this.message = message;
			this.frames = frames;
		}
	}

	public static final class CauseChain {
		final List<CauseEntry> causes;
		final boolean cycleDetected;
		final boolean depthTruncated;

		public CauseChain(List<CauseEntry> causes, boolean cycleDetected, boolean depthTruncated) {
			this.causes = causes;
			this.cycleDetected = cycleDetected;
			this.depthTruncated = depthTruncated;
		}
	}
}
