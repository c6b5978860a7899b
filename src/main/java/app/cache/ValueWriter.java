/*
 * Converts a T into text; each codec pairs one with a StringParser.
 */
package app.cache;

public interface ValueWriter <T> {
	String serialize(T value); 
}
