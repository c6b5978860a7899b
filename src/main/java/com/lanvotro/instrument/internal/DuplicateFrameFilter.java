/*
 * Shortens recursive stack traces by dropping frames that keep repeating in the same cycle, as one
 * link in the StackTraceFilter chain. For each distinct frame it remembers where that frame last
 * appeared and how many times in a row its cycle has repeated. All frames are kept until a cycle
 * passes the repeat limit.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DuplicateFrameFilter extends StackTraceFilter {

	@Override
	public final List<StackTraceElement> filter(List<StackTraceElement> frames) {
		List<StackTraceElement> output = new ArrayList<>();
		Map<StackTraceElement, FrameOccurrence> occurrences = new HashMap<>();

		for (int i = 0; i < frames.size(); i++) {
			StackTraceElement frame = frames.get(i);
			FrameOccurrence existing = occurrences.get(frame);
			if (existing == null) {
				occurrences.put(frame, new FrameOccurrence(i));
			} else {
				// The distance back to the frame's previous occurrence; for example, in A,B,A,B
				// the A at index 2 has an interval of 2.
				int interval = i - existing.lastIndex;
				existing.lastIndex = i;

				// a frame repeating at the same interval is dropped after 12 repetitions
				if (frames.size() > i + interval) {
					boolean matched = true;
					int from = i + interval;
					while (from > i) {
						int to = from - interval;
						if (!frames.get(from).equals(frames.get(to))) {
							matched = false;
							break;
						}
						from--;
					}
					if (matched) {
						existing.repeatCount++;
						if (existing.repeatCount > 12) {
							// The frame is skipped, but lastIndex has already moved, so later
							// repeats are still measured from here.
							continue;
						}
					} else {
						// A broken cycle resets the count, so frames are only dropped during an
						// unbroken run of repeats.
						existing.repeatCount = 1;
					}
				} else {
					existing.repeatCount = 1;
				}
			}
			output.add(frame);
		}
		return output;
	}

	public static final class FrameOccurrence {
		int lastIndex;
		int repeatCount;

		public FrameOccurrence(int lastIndex) {
			this.lastIndex = lastIndex;
			this.repeatCount = 1;
		}
	}
}
