/*
 * Pairs a text string with a float size; both fields are final.
 */
package app.graphics;

public final class SizedText
{
	public final String	text;
	public final float	size;

	public SizedText(String _text, float _size)
	{
		text = _text;
		size = _size;
	}
}
