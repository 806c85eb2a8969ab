package WoodLogs;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

/**
 * The overworld log blocks a cat can sharpen its claws on.
 */
public class WoodLogs {
	/**
	 * Identity comparison against six fixed block instances; any block not listed here returns
	 * false.
	 */
	public static boolean isLog(class_2248 block) {
		return block == class_2246.field_10431 || block == class_2246.field_10037 || block == class_2246.field_10511
				|| block == class_2246.field_10306 || block == class_2246.field_10533 || block == class_2246.field_10010;
	}
}
