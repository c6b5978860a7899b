/*
 * Jackson deserializer that chooses a concrete subclass of T from the field names in the incoming
 * JSON object. Callers map a field name to each subclass with register. Then deserialize reads the
 * object into a tree, takes the first field in document order whose name is registered, and binds
 * the tree to that class. register calls must come before the deserialize calls that rely on them.
 */
package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CustomDeserializer<T> extends StdDeserializer<T> {

	private Map<String, Class<? extends T>> registry = new HashMap<String, Class<? extends T>>();
	private static final long serialVersionUID = 1L;

	public CustomDeserializer(Class<T> vc) {
		super(vc);
	}

	/**
	 * Registering the same name twice keeps only the later class.
	 */
	public void register(String name, Class<? extends T> clazz) {
		System.out.print("in register");
		registry.put(name, clazz);
	}

	@Override
	public T deserialize(JsonParser jp,
			DeserializationContext ctxt) {

		try {
			System.out.println("Got in!");
			// The cast requires the parser's codec to be an ObjectMapper. readTree consumes the
			// whole object, which is why it is rebound from the tree afterwards.
			ObjectMapper mapper = (ObjectMapper) jp.getCodec();
			ObjectNode root = (ObjectNode) mapper.readTree(jp);
			Class<? extends T> instanceClass = null;
			Iterator<Map.Entry<String, JsonNode>> iter = root.fields();
			System.out.println("Got in!");

			// the first field name found in the registry decides the concrete type
			while (iter.hasNext()) {
				String name = iter.next().getKey();
				System.out.println("Got in if looping! name:  "+name +"registery"+registry.entrySet());

				if (registry.containsKey(name)) {
					instanceClass = registry.get(name);
					break;
				}
			}
			if (instanceClass == null) {
				throw JsonMappingException.from(ctxt, "No registered unique properties found for polymorphic deserialization");
			}
			return mapper.treeToValue(root, instanceClass);
		}  catch (Throwable t) {
			// Every failure is rethrown unchanged, including JsonMappingException and the
			// ClassCastException from non-object input, even though deserialize declares no
			// checked exceptions.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * The unchecked cast lets any Throwable escape without a throws clause. It always throws, and
	 * the return type only lets callers write "throw sneakyThrow(t)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
