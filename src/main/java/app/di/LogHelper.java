/*
 * Joins source and message with no separator and passes the result to Logger2.d.
 */
package app.di;

import app.support.Logger2;

public final class LogHelper {
	public static void logMessage(final String makePaymentSource, final String message) {
		String fullMessage = new StringBuilder(makePaymentSource).append(message).toString();
		Logger2.d(fullMessage);
	}
}
