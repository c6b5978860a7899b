/*
 * Loads a zip upload. It checks the content type, calls AddressType2.init, then passes the input
 * wrapped in a ZipInputStream to CheckoutUiState.fromZipStream and returns the
 * AddressBookViewModel it gives back. Only a zip content type with a null filename reaches the
 * return.
 */
package net;

import android.content.Context;

import app.lottie.AddressBookViewModel;
import app.lottie.CheckoutUiState;
import logging.AddressType2;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class ZipArchiveLoader {
	public final ArchiveStore archiveStore;

	public ZipArchiveLoader(final ArchiveStore archiveStore, final HttpConnector connector) {
		this.archiveStore = archiveStore;
	}

	public AddressBookViewModel loadZip(
			final Context context,
			final InputStream inputStream,
			final String mimeType,
			final String filename) throws IOException {
		// A missing mimeType defaults to application/json, which then fails the zip check below.
		String contentType = mimeType != null ? mimeType : "application/json";
		// Substring matches, so a value with parameters such as "application/zip; charset=binary"
		// still passes.
		if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
				&& !contentType.contains("application/x-zip-compressed")) {
			throw null;
		}

		AddressType2.init();
		final ArchiveType type = ArchiveType.ZIP;
		if (filename != null) {
			ArchiveStore.tempPath(type, true);
			throw null;
		}
		AddressBookViewModel result = CheckoutUiState.fromZipStream(context, new ZipInputStream(inputStream), null);
		if (filename != null && result.value != null) {
			ArchiveStore.tempPath(type, true);
			throw null;
		}
		return result;
	}
}
