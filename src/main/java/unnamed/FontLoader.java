package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the typefaces that the custom views name ("RobotoReg.ttf") from the app's assets, folder
 * fonts/, once each; later calls return the same typeface.
 */
public final class FontLoader {

	private static final Map<String, Typeface> CACHE = new HashMap<String, Typeface>();

	private FontLoader() {
	}

	/** Throws when the asset is missing; the callers catch that and keep the current typeface. */
	public static Typeface loadTypeface(Context context, String fontName) {
		synchronized (CACHE) {
			Typeface typeface = CACHE.get(fontName);
			if (typeface == null) {
				typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
				CACHE.put(fontName, typeface);
			}
			return typeface;
		}
	}
}
