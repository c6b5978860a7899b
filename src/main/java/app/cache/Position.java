/*
 * Models a long position that is either one of three sentinel singletons or a Relative made of a
 * base plus an offset. Factory.fromLong turns -3, -2 and -1 into the invalid, absent and unknown
 * singletons and wraps every other number in a Relative with offset 0. Equality uses getValue
 * alone. The hash also folds in whether the adjusted value is negative, and for a Relative that
 * value is measured against Clock.now() at call time.
 */
package app.cache;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

public abstract class Position {
	@JvmField public static final Absent absent = new Absent();
	@JvmField public static final Unknown unknown = new Unknown();
	@JvmField public static final Invalid invalid = new Invalid();

	public static final class Absent extends Position {
		@Override public final long getValue() {
			return -2L;
		}

		@Override public final long getAdjustedValue() {
			return -2L;
		}
	}

	public static final class Factory {
		@JvmStatic
		public static Position fromLong(long value) {
			// The checks run from -3 up to -1; any other value, including another negative such as
			// -4, becomes a Relative.
			if (value == -3L)
				return Position.invalid; 
			if (value == -2L)
				return Position.absent;
			if (value == -1L) {
				return Position.unknown;
			}
			return new Relative(value, 0);
		}
		
		@JvmStatic
		public static boolean isNegativeValue(Position position) {
			return position != null
				&& !(position instanceof Unknown) && !(position instanceof Absent) && !(position instanceof Invalid)
				&& position.getAdjustedValue() < 0;
		}
	}

	public static final class Invalid extends Position {
		@Override public final long getValue() {
			return -3L;
		}

		@Override public final long getAdjustedValue() {
			return -3L;
		}
	}

	public static final class Relative extends Position {
		public final long base;
		public final long offset;

		public Relative(long base, long offset) {
			this.base = base;
			this.offset = offset;
		}

		@Override public final long getValue() {
			return this.offset + this.base;
		}

		@Override public final long getAdjustedValue() {
			return (this.offset + this.base) - Clock.now();
		}
	}

	public static final class Unknown extends Position {
		@Override public final long getValue() {
			return -1;
		}

		@Override public final long getAdjustedValue() {
			return -1;
		}
	}

	/**
	 * Relative(3, 2) equals Relative(5, 0) because both give 5, whatever their subclass fields
	 * hold.
	 */
	public final boolean equals(Object o) {
		if (o instanceof Position && this.getValue() == ((Position) o).getValue()) {
			return true;
		} else {
			return false;
		}
	}

	public abstract long getAdjustedValue();

	public abstract long getValue();

	public final int hashCode() {
		long v = this.getValue();
		int i = (Factory.isNegativeValue(this) ? 1 : 0);
		// For v = 5: 5 ^ (5 >> 32) = 5, then (5 + 217) * 31 = 6882, plus 1 when isNegativeValue
		// holds.
		return ((((((int) (v ^ (v >> 32)))) + 217) * 31) + i);
	}
}
