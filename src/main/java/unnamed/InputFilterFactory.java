package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters of the older forms: the default one keeps out emoji and other symbols that the
 * web services cannot take; the activation-code one lets digits through only.
 */
public final class InputFilterFactory {

	private InputFilterFactory() {
	}

	/**
	 * Drops surrogate pairs (emoji and other characters outside the basic plane) and other
	 * symbols; returns null, keeping the typed text, when nothing is dropped.
	 */
	public static InputFilter create(Context context) {
		return new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				return keep(source, start, end, false);
			}
		};
	}

	/** Lets digits through only. */
	public static InputFilter createFilter() {
		return new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				return keep(source, start, end, true);
			}
		};
	}

	private static CharSequence keep(CharSequence source, int start, int end, boolean digitsOnly) {
		StringBuilder kept = new StringBuilder();
		boolean dropped = false;
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			boolean allowed = digitsOnly ? Character.isDigit(c)
					: !Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL;
			if (allowed) {
				kept.append(c);
			} else {
				dropped = true;
			}
		}
		return dropped ? kept.toString() : null;
	}
}
