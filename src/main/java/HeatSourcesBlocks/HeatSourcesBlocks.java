package HeatSourcesBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

/**
 * The blocks that give off heat, which a cat likes to sleep beside at night.
 */
public class HeatSourcesBlocks {
	/**
	 * Identity comparison against five fixed block instances; any block not listed here returns
	 * false.
	 */
	public static boolean isHeatSource(class_2248 block) {
		return block == class_2246.field_10181 || block == class_2246.field_17350 || block == class_2246.field_23860
				|| block == class_2246.field_10164 || block == class_2246.field_10092;
	}
}
