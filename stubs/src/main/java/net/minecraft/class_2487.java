// Stand-in for Minecraft 1.21.4 (not the game): NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public void method_10549(String key, double value) {
		values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public double method_10574(String key) {
		// Reads only values put as doubles; the game converts any stored number.
		return values.get(key) instanceof Double value ? value : 0.0;
	}

	public boolean method_10577(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	public String method_10558(String key) {
		return values.get(key) instanceof String value ? value : "";
	}
}
