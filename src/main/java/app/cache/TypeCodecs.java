/*
 * Keeps one lazily built codec per supported type in static fields and records each in a registry
 * keyed by class. Each getOrCreate method builds its codec only while the field is null, then puts
 * it into codecRegistry on every call and returns it. The registry therefore holds only the types
 * whose getter has run at least once, in the order of those first calls.
 */
package app.cache;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.location2.SelriRelMapper;
import parsers.JsonObjectParser;
import writers.PlainValueWriter;

public final class TypeCodecs {
	/**
	 * Each field stays null until its getOrCreate method runs, so code that reads a field directly
	 * may see null.
	 */
	public static Codec<String>		stringCodec 		= null;
	public static Codec<Integer>		intCodec 			= null;
	public static Codec<Long>		longCodec 			= null;
	public static Codec<Double>		doubleCodec 		= null;
	public static Codec<Boolean>		booleanCodec 		= null;

	public static Codec<String[]>	stringArrayCodec 	= null;
	public static Codec<Integer[]>	intArrayCodec 		= null;
	public static Codec<Long[]>		longArrayCodec 		= null;
	public static Codec<Double[]>	doubleArrayCodec 	= null;
	public static Codec<Boolean[]>	booleanArrayCodec 	= null;

	public static Codec<JSONObject>	jsonObjectCodec 	= null;
	public static Codec<JSONArray>	jsonArrayCodec 		= null;

	/**
	 * LinkedHashMap keeps first-insertion order; putting an existing key again replaces the value
	 * without moving the entry.
	 */
	public final static LinkedHashMap<Class<?>, Codec<?>> codecRegistry = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static Codec<Integer> getOrCreateIntCodec() {
		if (intCodec == null)
			intCodec = new IntegerCodec(new PlainValueWriter(), new IntegerParser());

		// The numeric and boolean codecs are registered under primitive classes such as int.class,
		// not Integer.class, so a lookup by the boxed class finds nothing.
		codecRegistry.put(int.class, intCodec);
		return intCodec;
	}

	@SuppressWarnings("unchecked")
	public static Codec<Long> getOrCreateLongCodec() {
		if (longCodec == null)
			longCodec = new LongCodec(new PlainValueWriter(), new CardPaymentScreen());

		codecRegistry.put(long.class, longCodec);
		return longCodec;
	}

	@SuppressWarnings("unchecked")
	public static Codec<Boolean> getOrCreateBooleanCodec() {
		// The boolean codec writes through BooleanValueWriter instead of PlainValueWriter.
		if (booleanCodec == null)
			booleanCodec = new BooleanCodec(new BooleanValueWriter(), new SelriRelMapper());

		codecRegistry.put(boolean.class, booleanCodec);
		return booleanCodec;
	}

	@SuppressWarnings("unchecked")
	public static Codec<Double> getOrCreateDoubleCodec() {
		if (doubleCodec == null)
			doubleCodec = new DoubleCodec(new PlainValueWriter(), new WelviNixSubmitter());

		codecRegistry.put(double.class, doubleCodec);
		return doubleCodec;
	}

	@SuppressWarnings("unchecked")
	public static Codec<JSONObject> getOrCreateJsonObjectCodec() {
		if (jsonObjectCodec == null)
			jsonObjectCodec = new JsonObjectCodec(new PlainValueWriter(), new JsonObjectParser());

		codecRegistry.put(JSONObject.class, jsonObjectCodec);
		return jsonObjectCodec;
	}

	@SuppressWarnings("unchecked")
	public static Codec<String[]> getOrCreateStringArrayCodec() {
		// The writer here is a LocationSections instance whose type argument is inferred from the
		// constructor.
		if (stringArrayCodec == null)
			stringArrayCodec = new StringArrayCodec(new LocationSections<>(), new CardComposables());

		codecRegistry.put(String[].class, stringArrayCodec);
		return stringArrayCodec;
	}

	public static Codec<String> getOrCreateStringCodec() {
		if (stringCodec == null)
			stringCodec = new StringCodec(new PlainValueWriter(), new PhoneFieldWrapper());

		codecRegistry.put(String.class, stringCodec);
		return stringCodec;
	}
}
