/*
 * Caps a frame list at its first 250 entries, after the duplicate filter passed in, if any, has
 * run.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

public final class FrameLimitFilter extends StackTraceFilter {

	public FrameLimitFilter(DuplicateFrameFilter nextProcessor) {
		super(nextProcessor);
	}

	@Override
	public final List<StackTraceElement> filter(List<StackTraceElement> frames) {
		int maxFrames = 250;
		if (frames.size() > maxFrames) {
			// Returns a view of the first 250 frames, not a copy.
			return frames.subList(0, maxFrames);
		}
		return frames;
	}
}
