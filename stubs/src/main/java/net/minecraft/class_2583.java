// Stand-in for Minecraft 1.21.4 (not the game): Style, holding a formatting colour or an RGB colour.
package net.minecraft;

public class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null, null);
	public final class_124 formatting;
	public final Integer rgb;

	private class_2583(class_124 formatting, Integer rgb) {
		this.formatting = formatting;
		this.rgb = rgb;
	}

	public class_2583 method_10977(class_124 formatting) {
		return new class_2583(formatting, null);
	}

	public class_2583 method_36139(int rgb) {
		return new class_2583(null, rgb);
	}
}
