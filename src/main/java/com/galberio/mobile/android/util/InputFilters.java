package com.galberio.mobile.android.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for EditText views to filter and autocomplete inputs
 * 
 */
public class InputFilters {

	/**
	 * Filter to auto format zipcode. It will add '-' to US Zip codes
	 */
	public static InputFilter zipCodeFilter() {
		// Returning the string built here replaces the typed text; returning "" drops it.
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				String newString = source.toString();

				// Multi-character source means a paste or a setText call; it is kept only when the
				// whole text is a valid ZIP or ZIP+4 and the field is empty, so a paste can never
				// be merged into partial input.
				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("^\\d{5}(-\\d{4})?$") || dest.length() > 0){
						newString = "";
					}
				} else {
					// check if input char is integer
					if (!newString.matches("^[0-9]+$")) {
						newString = "";
					}
					// check if length equals max
					else if (dest.length() > 9) {
						newString = "";
					}
					// add - if required
					else if (dest.length() == 5) {
						if (!Utils.isNullOrEmpty(source.toString())){
							StringBuilder filteredStringBuilder = new StringBuilder();
							filteredStringBuilder.append("-");
							filteredStringBuilder.append(source);
							newString = filteredStringBuilder.toString();
						}
					}
				}

				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format CA Zip
	 */
	public static InputFilter caPostalCodeFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// Input is upper-cased first so every pattern below compares letters only in upper
				// case.
				String newString = source.toString().toUpperCase();
				int dlength = dest.length();

				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("^([ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ])\\ {0,1}(\\d[ABCEGHJKLMNPRSTVWXYZ]\\d)$") || dest.length() > 0){
						newString = "";
					}
				} else {

					// check if input char is a letter or a digit
					// eg:- ^[A-Z0-9]
					if (!newString.matches("^[A-Z0-9]$")) {
						newString = "";
					}
					// check if length equals max
					else if (dlength > 6) {
						newString = "";
					}

					// add space if required
					if (dlength == 3) {

						if (!Utils.isNullOrEmpty(newString)){
							StringBuilder filteredStringBuilder = new StringBuilder();
							filteredStringBuilder.append(" ");
							filteredStringBuilder.append(source);
							newString = filteredStringBuilder.toString();
							dlength++;
						}
					}

					// Check if correct input pattern is used
					if (dlength < 4) {
						if ((dlength % 2) == 0 && newString.matches("^[0-9]$")){
							newString = "";
						} else if ((dlength % 2) != 0 && newString.matches("^[A-Z]$")){
							newString = "";
						}
					} else {
						// This branch tests source rather than newString, because newString may
						// already hold the inserted space.
						if ((dlength % 2) == 0 && source.toString().toUpperCase().matches("^[A-Z]$")) {
							newString = "";
						} else if ((dlength % 2) != 0 && source.toString().toUpperCase().matches("^[0-9]$")) {
							newString = "";
						}
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format postal code for FR
	 */
	public static InputFilter frPostalCodeFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				String newString = source.toString().toUpperCase();

				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("^((2[AB])|[0-9]{2})[0-9]{3}$") || dest.length() > 0){
						newString = "";
					}
				} else {

					// check if length equals max
					if (dest.length() > 4) {
						newString = "";
					}
					// if it is Corsica (2A or 2B)
					else if (dest.length() == 1 && dest.toString().equalsIgnoreCase("2")) {
						// Allow 2A and 2B only in beginning of the string
							if (!newString.matches("^[A-B0-9]")){
								newString = "";
							}
					}
					else if (!newString.matches("^[0-9]+$")) {
						newString = "";
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format postal code for UK
	 */
	public static InputFilter ukPostalCodeFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				String newString = source.toString().toUpperCase();
				boolean invalidSpace = false;
				int maxLength = 6;
				// The index of the existing space, or -1, decides both the length cap and the
				// checks after the space.
				int space = dest.toString().indexOf(" ");
				// If user has entered space then maximum length of postal code
				// can be 7 other wise it is 6
				if (space >= 0) {
					maxLength = 7;
				}

				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("^([A-Z]{1,2}\\d[A-Z\\d]? \\d[A-Z]{2})$") || dest.length() > 0) {
						newString = "";
					}
				} else {

					// eg:- ^[A-Z 0-9]
					if (!newString.matches("^[A-Z 0-9]$")) {
						newString = "";
					}
					// check if length equals max
					else if (dest.length() > maxLength) {
						newString = "";
						// first character must be a letter
					} else if (dest.length() == 0 && newString.matches("^[^A-Z]$")) {
						newString = "";
					}

					// validate for space
					if (newString.equalsIgnoreCase(" ")) {

						// space can't come after fewer than 2 characters
						if (dest.length() < 2) {
							newString = "";
							// invalidSpace stops the post-space checks below from running again on
							// a space that was already rejected.
							invalidSpace = true;
						}
						// space can't come after more than 4 characters
						else if (dest.length() >= 5) {
							newString = "";
							invalidSpace = true;
						}
					}

					// space already entered
					if (!invalidSpace && dest.toString().contains(" ")) {

						// only one space is allowed
						if (newString.equalsIgnoreCase(" ")) {
							newString = "";
						}
						// first character after space should be numeric
						else if (dest.length() == space + 1 && newString.matches("^[^0-9]$")) {
							newString = "";
						}
						// surplus digits is after space
						else if (space < dest.length() - 3) {
							newString = "";
						}
						// trailing characters after space should be alphabets
						else if (dest.length() > space + 1 && newString.matches("^[^A-Z]$")) {
							newString = "";
						}
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format postal code for DE
	 */
	public static InputFilter dePostalCodeFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				String newString = source.toString().toUpperCase();

				// Only pasted or set text is checked here; single typed characters pass through
				// unchanged.
				if (source.length() > 1) {

					// check if input pattern is correct
					if (!newString.matches("\\b((?:0[1-46-9]\\d{3})|(?:[1-357-9]\\d{4})|(?:[4][0-24-9]\\d{3})|(?:[6][013-9]\\d{3}))\\b") || dest.length() > 0){
						newString = "";
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format postal code for IT
	 */
	public static InputFilter itPostalCodeFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				String newString = source.toString().toUpperCase();

				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("^(V-|I-)?[0-9]{5}$") || dest.length() > 0){
						newString = "";
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format US Phone. It will add '(', ')' ' ' '-' to phone
	 * number
	 */
	public static InputFilter usPhoneFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				String newString = source.toString();

				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("^\\(\\d{3}\\) \\d{3}-\\d{4}$") || dest.length() > 0){
						newString = "";
					}
				} else {
					// check if input char is integer
					if (!newString.matches("^[0-9]+$")) {
						newString = "";
					}
					// check if length equals max
					else if (dest.length() > 13) {
						newString = "";
					} else {

						int dlength = dest.length();

						StringBuilder filteredStringBuilder = new StringBuilder();

						// append '(' if required
						if (dlength == 0) {
							filteredStringBuilder.append("(" + newString);
						}

						// append ')' if required
						if (dlength == 3) {
							filteredStringBuilder.append(newString + ") ");
						}

						// append '-' if required
						if (dlength == 8) {
							filteredStringBuilder.append(newString + "-");
						}

						// append ')' if required
						if (dlength == 4 && !dest.toString().contains(")")) {
							filteredStringBuilder.append(") " + newString);
						}

						// append ' ' if required
						if (dlength == 5 && !dest.toString().contains(" ")) {
							filteredStringBuilder.append(" " + newString);
						}

						// append '-' if required
						if (dlength == 9 && !dest.toString().contains("-")) {
							filteredStringBuilder.append("-" + newString);
						}

						if (!Utils.isNullOrEmpty(filteredStringBuilder.toString())) {
							newString = filteredStringBuilder.toString();
						}
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter for a four digit activation code
	 */
	public static InputFilter activationCodeFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				String newString = source.toString();

				if (source.length() > 1) {
					// check if input pattern is correct
					if (!newString.matches("\\d{4}") || dest.length() > 0){
						newString = "";
					}
				} else {
					// check if input char is integer
					if (!newString.matches("^[0-9]+$")) {
						newString = "";
					}
					// check if length equals max
					else if (dest.length() > 3) {
						newString = "";
					} else {

						int dlength = dest.length();

						StringBuilder filteredStringBuilder = new StringBuilder();

						// dlength is never 4 here since dest over three is rejected above, so the
						// builder stays empty and the typed digit is returned as it is.
						if (dlength == 4) {
							filteredStringBuilder.append(newString);
						}

						if (!Utils.isNullOrEmpty(filteredStringBuilder.toString())) {
							newString = filteredStringBuilder.toString();
						}
					}
				}
				return newString;
			}
		};
		return filter;
	}

	/**
	 * Filter auto format DOB. It will add '/' between Month Day and Year
	 */
	public static InputFilter dobFilter() {
		// filter starts null and stays null if creating the filter throws.
		InputFilter filter = null;
		try {
			filter = new InputFilter() {

				@Override
				public CharSequence filter(CharSequence source, int start,
						int end, Spanned dest, int dstart, int dend) {
					String newString = source.toString();

					if (source.length() > 1) {
						// check if input pattern is correct
						if (!newString.matches("^\\d{2}\\/\\d{2}\\/\\d{4}$") || dest.length() > 0){
							newString = "";
						}
					} else {
						// check if input char is integer
						if (!newString.matches("^([0-9])+$")) {
							newString = "";
						} else if (dest.length() > 9) {
							newString = "";
						} else {

							int dlength = dest.length();

							StringBuilder filteredStringBuilder = new StringBuilder();

							// append '/' if required
							if (dlength == 1) {
								filteredStringBuilder.append(newString + "/");
							}

							// append '/' if required
							if (dlength == 4 && dest.toString().contains("/")) {
								filteredStringBuilder.append(newString + "/");
							}

							// append '/' if required
							if (dlength == 4 && !dest.toString().contains("/")) {
								filteredStringBuilder.append(newString + "/");
							}

							if (!Utils.isNullOrEmpty(filteredStringBuilder.toString())) {
								newString = filteredStringBuilder.toString();
							}
						}
					}
					return newString;
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filter;
	}

	/**
	 * Auto capitalize the first character of each word regardless of keyboard
	 * type
	 */
	public static InputFilter wordCapFilter() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// A null priorChar marks the start of the field, so the first character typed is
				// upper-cased.
				Character priorChar = null;

				// fetch the last character of dest if it is available
				if (dest.length() > 0) {
					priorChar = dest.charAt(dest.length() - 1);
				}

				StringBuilder filteredStringBuilder = new StringBuilder();

				for (int idx = start; idx < end; idx++) {
					Character currChar = source.charAt(idx);

					// Uppercase the current character under following two
					// conditions
					// 1. Start of the string and the current character is not
					// in Upper case
					// 2. If the current character is after a space character and
					// it is not in upper case
					if (priorChar == null && idx == start
							&& !Character.isUpperCase(currChar)) {
						currChar = Character.toUpperCase(currChar);
					}

					if (priorChar != null && Character.isSpaceChar((char) priorChar) && !Character.isUpperCase(currChar)) {
						currChar = Character.toUpperCase(currChar);
					}

					filteredStringBuilder.append(currChar);
					// priorChar follows the characters just appended, so the letter after a space
					// inside a multi-character source is also capitalized.
					priorChar = currChar;
				}

				return filteredStringBuilder.toString();
			}
		};
		return filter;
	}

	/**
	 * Filter to auto format US Phone and/or Mobile Number. It will add '(', ')' ' ' '-' to phone
	 * number if needed
	 */
	public static InputFilter usPhoneFilterPlus() {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				String newString = source.toString();

				// Pasted 10-digit numbers are formatted; 11-digit ones drop the first digit;
				// dashed numbers lose their dashes. Any other paste is kept as it is, unlike
				// usPhoneFilter.
				if (source.length() > 1) {
					// If the input has 10 digits, format and add parenthesis and dashes
					if ( newString.matches("^\\d{10}$")){
						newString = formatUSPhoneNumber(source.toString());
					
					} else if ( newString.matches("^\\d{11}$")) {
						//Remove first digit and format.
						newString = formatUSPhoneNumber(source.toString().substring(1));
					// If character set already has dashes but not parentheses, format.
					} else if (newString.contains("-") && !newString.contains("("))  {
						newString = formatUSPhoneNumber(source.toString().replace("-", ""));
					}
				} else {
					// check if input char is integer
					if (!newString.matches("^[0-9]+$")) {
						newString = "";
					}
					// check if length equals max
					else if (dest.length() > 13) {
						newString = "";
					} else {

						int dlength = dest.length();

						StringBuilder filteredStringBuilder = new StringBuilder();

						// append '(' if required
						if (dlength == 0) {
							filteredStringBuilder.append("(" + newString);
						}

						// append ')' if required
						if (dlength == 3) {
							filteredStringBuilder.append(newString + ") ");
						}

						// append '-' if required
						if (dlength == 8) {
							filteredStringBuilder.append(newString + "-");
						}

						// append ')' if required
						if (dlength == 4 && !dest.toString().contains(")")) {
							filteredStringBuilder.append(") " + newString);
						}

						// append ' ' if required
						if (dlength == 5 && !dest.toString().contains(" ")) {
							filteredStringBuilder.append(" " + newString);
						}

						// append '-' if required
						if (dlength == 9 && !dest.toString().contains("-")) {
							filteredStringBuilder.append("-" + newString);
						}

						if (!Utils.isNullOrEmpty(filteredStringBuilder.toString())) {
							newString = filteredStringBuilder.toString();
						}
					}
				}
				return newString;
			}
		};
		return filter;
	}
	
	// Format US Phone Number as (XXX) XXX-XXXX
	private static String formatUSPhoneNumber(String unformatted) {
		String usPhoneFormat = "(%s) %s-%s";
		String formattedNumber = unformatted;
		
		//Only if phone number is 10 digits.
		if (unformatted.length() == 10)	{
			formattedNumber = String.format(usPhoneFormat, unformatted.substring(0, 3), unformatted.substring(3, 6), unformatted.substring(6));
		}

		return formattedNumber;
	}
}
