/*
 * Value key wrapping one int; equality and hash depend only on that int.
 */
package app.lifecycle;

import com.google.common.base.Objects;

import java.util.Arrays;

public final class IntKey {
	public final int value;

	public IntKey(final int value) {
		this.value = value;
	}

	@Override
	public final boolean equals(final Object o) {
		// The Objects.equal(null, null) terms are always true, so two keys are equal exactly when
		// their values match.
		return (o == this) || ((o instanceof IntKey)
				&& (this.value == ((IntKey) o).value)
				&& Objects.equal(null, null) && Objects.equal(null, null));
	}

	@Override
	public final int hashCode() {
		// The other array slots are constants, so equal values hash alike; for example, two
		// IntKey(5) give the same hash.
		return Arrays.hashCode(new Object[]{this.value, Boolean.FALSE, null, null});
	}
}
