package unnamed;

/** A kind of payment card that the add-card screen offers: its logo, the code the services take ("06" for Visa) and its name. */
public class CardType {

	private final int iconId;
	private final String code;
	private final String name;

	public CardType(int iconId, String code, String name) {
		this.iconId = iconId;
		this.code = code;
		this.name = name;
	}

	public int getIconId() {
		return iconId;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
