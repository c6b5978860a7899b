/*
 * Turns an address into display lines using per-country patterns read from the
 * country_format.properties asset. formatAddress loads the properties and picks the country code,
 * using US when the address has none. It takes that country's street-line pattern, adds street
 * lines via formatAddressLine, adds one city/state/postal line via formatCspLine and, when asked,
 * adds the country. The helpers share static fields set by formatAddress, so formatCspLine relies
 * on formatAddress having filled properties and countryCode first.
 */
package com.galberio.mobile.android.util;

import android.content.Context;
import android.util.Log;

import com.facebook.internal.Utility;
import com.galberio.mobile.webservices.common.AddressBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

public class AddressFormatter {
	private static final char COMMA = ',';
	private static final char CITY = 'c';
	private static final char POSTAL = 'p';
	private static final char STATE = 's';
	private static final char SPACE = ' ';
	private static final char PIPE = '|';

	private static AssetsPropertyReader assetsPropertyReader;
	private static Properties properties;
	private static String countryCode;
	private static String countryProperties;

	public static ArrayList<String> formatAddress(AddressBase address, boolean showCountry, Context context) throws Exception {
		Log.d("AddressFormatter", "entering formatAddress()");
		ArrayList<String> output			= new ArrayList<String>();
		assetsPropertyReader 				= new AssetsPropertyReader(context);
		properties 							= assetsPropertyReader.getProperties("country_format.properties");
		countryCode 						= (!Utils.isNullOrEmpty(address.getCountry())) ? address.getCountry() : "US";
		countryProperties 					= properties.getProperty(countryCode);
		// A country with no pattern, or an empty one, falls back to the US pattern.
		if(Utils.isNullOrEmpty(countryProperties)){
			countryProperties				= properties.getProperty("US");
		}
		formatAddressLine(countryProperties, output, address);
		output.add(formatCspLine(address));
		if(showCountry){
			output.add(address.getCountry());
		}
		Log.d("AddressFormatter", "exiting formatAddress()");
		return output;
	}

	private static void formatAddressLine(String format, ArrayList<String> out, AddressBase address) {
		try{
			// The pattern lists field names separated by '&', for example "addrln1&addrln2". Each
			// field that resolves to a non-empty value becomes one output line, in pattern order.
			StringTokenizer defaultfields = new StringTokenizer(format,"&");
			while (defaultfields.hasMoreTokens()){
				String line = defaultfields.nextToken();

				if(Utility.isNullOrEmpty(line)){
					continue;
				}

				String formattedLine = getFieldValue(line, address);

				if(Utility.isNullOrEmpty(formattedLine)){
					continue;
				}

				out.add(formattedLine);
			}
		}catch(Exception e){
			Log.d("AddressFormatter", "formatAddressLine() - " + e.toString());
		}
	}

	/**
	 * Uses the address-lines list when it is non-empty and the three single-line getters
	 * otherwise. A field name other than addrln1 to addrln3 gives an empty string. An index past
	 * the list's end also gives an empty string, because the exception it raises is caught below.
	 */
	private static String getFieldValue(String field, AddressBase address) {
		String line = "";
		try {
			if(address.getAddressLines() != null && !address.getAddressLines().isEmpty()) {
				List<String> lines = address.getAddressLines();
				if(field.equalsIgnoreCase("addrln1")){
					line = (!Utility.isNullOrEmpty(lines.get(0))) ? lines.get(0) : "";
				} else if(field.equalsIgnoreCase("addrln2")){
					line = (!Utility.isNullOrEmpty(lines.get(1))) ? lines.get(1) : "";
				} else if(field.equalsIgnoreCase("addrln3")){
					line = (!Utility.isNullOrEmpty(lines.get(2))) ? lines.get(2) : "";
				}
			} else {
				if(field.equalsIgnoreCase("addrln1")){
					line = (!Utility.isNullOrEmpty(address.getAddressLine1())) ? address.getAddressLine1() : "";
				} else if(field.equalsIgnoreCase("addrln2")){
					line = (!Utility.isNullOrEmpty(address.getAddressLine2())) ? address.getAddressLine2() : "";
				} else if(field.equalsIgnoreCase("addrln3")){
					line = (!Utility.isNullOrEmpty(address.getAddressLine3())) ? address.getAddressLine3() : "";
				}
			}
		} catch (Exception e) {
			Log.d("AddressFormatter", "getFieldValue() - " + e.toString());
			line = "";
		}
		return line;
	}

	private static String formatCspLine(AddressBase address) {
		StringBuffer buff = new StringBuffer();

		// The pattern is read one character at a time: c, s and p insert the city, state and
		// postal code when present, and a comma is copied as is. A pipe adds one space unless the
		// text is empty or already ends in a space, and any other character is ignored. With
		// "c,|s|p", Atlanta, GA and 30301 the result is "Atlanta, GA 30301".
		String csp = properties.getProperty("csp." + countryCode);
		if(Utils.isNullOrEmpty(csp)){
			csp = properties.getProperty("csp.US");
		}

		char[] cspChar = csp.toCharArray();

		for (char value : cspChar) {
		    switch(value){
		    case COMMA:
		    	buff.append(COMMA);
		    	break;
		    case CITY:
		    	if(!Utility.isNullOrEmpty(address.getCity())){
		    		buff.append(address.getCity());
		    	}
		    	break;
		    case POSTAL:
		    	if(!Utility.isNullOrEmpty(address.getPostalCode())){
		    		buff.append(address.getPostalCode());
		    	}
		    	break;
		    case STATE:
		    	if(!Utility.isNullOrEmpty(address.getStateProvince())){
		    		buff.append(address.getStateProvince());
		    	}
		    	break;
		    case PIPE:
		    	if(buff.length() > 0){
		    		char lastChar = buff.charAt(buff.length()-1);
		    		if(lastChar != SPACE){
		    			buff.append(SPACE);
		    		}
		    	}
		    	break;
		    }
		}
		// Trimming removes a space left by a trailing pipe, for example "Atlanta, GA " when the
		// postal code is empty.
		return buff.toString().trim();
	}

}
