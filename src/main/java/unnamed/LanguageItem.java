package unnamed;

/**
 * An entry of the older screens' pick lists (languages, countries, states): the code that the
 * services take and the name shown.
 */
public class LanguageItem {

	private String code = "";
	private String name = "";

	public LanguageItem() {
	}

	public LanguageItem(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
