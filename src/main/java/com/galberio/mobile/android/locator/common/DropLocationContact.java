package com.galberio.mobile.android.locator.common;

import java.io.Serializable;

/**
 * One contact of a drop location, as DropLocation keeps them; the screens read none of its fields.
 */
public class DropLocationContact implements Serializable {
	private static final long serialVersionUID = 1L;
}
