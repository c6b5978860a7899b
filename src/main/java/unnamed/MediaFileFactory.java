package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Makes the files that the camera writes the screens' photos to. */
public final class MediaFileFactory {

	private MediaFileFactory() {
	}

	/** A new, empty JPEG file named after the time, in the device's pictures folder. */
	public static File createImageFile() throws IOException {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("Cannot create " + dir);
		}
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
	}
}
