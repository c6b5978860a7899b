/*
 * Converts text into a T; each codec pairs one with a ValueWriter.
 */
package app.cache;

public interface StringParser <T> {
	public abstract T parse(String text);
}
