// Stand-in for Minecraft 1.21.4 (not the game): ParticleTypes.
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_11201 = new class_2400();
	public static final class_2400 field_11211 = new class_2400();
	public static final class_2400 field_11224 = new class_2400();
	public static final class_2400 field_11227 = new class_2400();
	public static final class_2400 field_11231 = new class_2400();
	public static final class_2400 field_11232 = new class_2400();
	public static final class_2400 field_28479 = new class_2400();
}
