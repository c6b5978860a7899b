package unnamed;

/**
 * One row of the change-delivery options list: the option's code ("RETAIL", "RD", "FD", "RMA",
 * "RTS", ...), the text shown for it, and whether the member has to sign in before it runs.
 */
public class DeliveryOption {

	private String code = null;
	private String description = null;
	private boolean requiresAuth = false;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean requiresAuth() {
		return requiresAuth;
	}

	public void setRequiresAuth(boolean requiresAuth) {
		this.requiresAuth = requiresAuth;
	}
}
