// Stand-in for Minecraft 1.21.4 (not the game): Items.
package net.minecraft;

/**
 * Each item here holds only its name.
 */
public class class_1802 {
	public static final class_1792 field_8162 = new class_1792("air");
	public static final class_1792 field_8209 = new class_1792("salmon");
	public static final class_1792 field_8429 = new class_1792("cod");
	public static final class_1792 field_8693 = new class_1792("jack_o_lantern");
	public static final class_1792 field_17519 = new class_1792("carved_pumpkin");
}
