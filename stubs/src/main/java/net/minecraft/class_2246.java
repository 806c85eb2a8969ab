// Stand-in for Minecraft 1.21.4 (not the game): Blocks.
package net.minecraft;

/**
 * Each block here holds only an air flag, a solid flag and a fluid tag.
 */
public class class_2246 {
	public static final class_2248 field_10124 = new class_2248(true, false, null);
	public static final class_2248 field_10382 = new class_2248(false, false, class_3486.field_15517);
	public static final class_2248 field_10164 = new class_2248(false, false, new class_6862<>());
	public static final class_2248 field_10431 = new class_2248(false, true, null);
	public static final class_2248 field_10037 = new class_2248(false, true, null);
	public static final class_2248 field_10511 = new class_2248(false, true, null);
	public static final class_2248 field_10306 = new class_2248(false, true, null);
	public static final class_2248 field_10533 = new class_2248(false, true, null);
	public static final class_2248 field_10010 = new class_2248(false, true, null);
	public static final class_2248 field_10181 = new class_2248(false, true, null);
	public static final class_2248 field_17350 = new class_2248(false, false, null);
	public static final class_2248 field_23860 = new class_2248(false, false, null);
	public static final class_2248 field_10092 = new class_2248(false, true, null);
}
