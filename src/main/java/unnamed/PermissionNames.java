package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Facebook permissions that sign-in and sharing ask for: reading the profile (the e-mail,
 * or at least the public profile) and publishing a post.
 */
public final class PermissionNames {

	public static final String READ_PERMISSION = "email";
	public static final String ALT_READ_PERMISSION = "public_profile";
	public static final List<String> READ_PERMISSIONS = Collections.unmodifiableList(Arrays.asList(ALT_READ_PERMISSION, READ_PERMISSION));
	public static final List<String> PUBLISH_PERMISSIONS = Collections.singletonList("publish_actions");

	private PermissionNames() {
	}
}
