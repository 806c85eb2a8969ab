// Stand-in for Minecraft 1.21.4 (not the game): SoundEvents.
package net.minecraft;

/**
 * These events carry no id; only identity tells them apart.
 */
public class class_3417 {
	public static final class_3414 field_14589 = new class_3414();
	public static final class_3414 field_14675 = new class_3414();
	public static final class_3414 field_14741 = new class_3414();
	public static final class_3414 field_14878 = new class_3414();
	public static final class_3414 field_14879 = new class_3414();
	public static final class_3414 field_14938 = new class_3414();
	public static final class_3414 field_15051 = new class_3414();
	public static final class_3414 field_16438 = new class_3414();
	public static final class_3414 field_16439 = new class_3414();
	public static final class_3414 field_19152 = new class_3414();
}
