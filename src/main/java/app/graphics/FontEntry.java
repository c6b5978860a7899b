/*
 * Records a font family and file name; the constructor leaves typeface null and that field stays
 * writable.
 */
package app.graphics;

import android.graphics.Typeface;

public final class FontEntry
{
	public final String	family;
	public final String	fileName;
	public Typeface		typeface;

	public FontEntry(String family, String typefaceFile, String fontFile)
	{
		this.family = family;
		fileName = fontFile;
	}
}
