// Stand-in for Minecraft 1.21.4 (not the game): StatusEffects.
package net.minecraft;

public class class_1294 {
	/**
	 * Unregistered holders; Minecraft registers each effect.
	 */
	public static final class_6880<class_1291> field_5904 = new class_6880<>();
	public static final class_6880<class_1291> field_5907 = new class_6880<>();
	public static final class_6880<class_1291> field_5909 = new class_6880<>();
	public static final class_6880<class_1291> field_5924 = new class_6880<>();
}
