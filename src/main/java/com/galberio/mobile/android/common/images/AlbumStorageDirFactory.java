package com.galberio.mobile.android.common.images;

import java.io.File;

/**
 * Album Storage DirFactory - Creates Directories for Storing Images.
 */
public abstract class AlbumStorageDirFactory {

	/**
	 * Creates the Album Storage Directory
	 * 
	 * @param albumName
	 * @return File (Platform specific)
	 */
	public abstract File getAlbumStorageDir(String albumName);
}
