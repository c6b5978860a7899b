/*
 * Base of a frame-filter chain. applyChain runs the next filter's whole chain first and then
 * applies this filter's own filter to the result; a null next ends the chain.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

public abstract class StackTraceFilter {
	private DuplicateFrameFilter next;

	public StackTraceFilter(DuplicateFrameFilter next) {
		this.next = next;
	}

	public StackTraceFilter() {}

	public abstract List<StackTraceElement> filter(List<StackTraceElement> frames);

	public final List<StackTraceElement> applyChain(List<StackTraceElement> frames) {
		List<StackTraceElement> source = next != null ? next.applyChain(frames) : frames;
		return filter(source);
	}
}
