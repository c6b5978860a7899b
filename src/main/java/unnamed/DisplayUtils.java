package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Display helpers of the older screens and the web-service parsers: string checks, dp to pixel
 * conversion, string resources named in XML attributes, and the path of the element a SAX handler
 * is in ("/Envelope/Body/TrackResponse/Shipment", from the stack of open element names).
 */
public class DisplayUtils {

	/**
	 * The open elements joined into one path, each name preceded by "/"; an empty stack gives "".
	 */
	public static String getPath(List<String> elementStack) {
		StringBuilder path = new StringBuilder();
		for (String name : elementStack) {
			path.append('/').append(name);
		}
		return path.toString();
	}

	public static String buildPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String elementPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String getElementPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String joinPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String pathOf(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String stackPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String stackToPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	public static String toPath(List<String> elementStack) {
		return getPath(elementStack);
	}

	/**
	 * True for null and for "".
	 */
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNullOrEmpty(CharSequence text) {
		return isEmpty(text);
	}

	/**
	 * True for null and for text that is only white space.
	 */
	public static boolean isBlank(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}

	/**
	 * Density-independent pixels to pixels on this device, rounded.
	 */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * The text of a string resource named as in XML ("@string/name"); a name that the package does
	 * not hold is returned unchanged.
	 */
	public static String getStringResource(Context context, String packageName, String resourceName) {
		String name = resourceName.substring(resourceName.indexOf('/') + 1);
		int id = context.getResources().getIdentifier(name, "string", packageName);
		return id == 0 ? resourceName : context.getString(id);
	}
}
