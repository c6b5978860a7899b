/*
 * Holds an AppComposeRoot source. Its static tempPath takes an ArchiveType and a temp flag and
 * combines the ".temp" prefix with the type's path when the flag is set.
 */
package net;

import provider.AppComposeRoot;

public final class ArchiveStore {

	private static final String TEMP_PREFIX = ".temp";

	public final AppComposeRoot source;

	public ArchiveStore(AppComposeRoot source) {
		this.source = source;
	}

	public static String tempPath(final ArchiveType data, boolean isTemp) {
		if (isTemp) {
			TEMP_PREFIX.concat(data.path);
		}
		throw null;
	}
}
