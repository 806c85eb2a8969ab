// Stand-in for Minecraft 1.21.4 (not the game): EquipmentSlot.
package net.minecraft;

public enum class_1304 {
	/**
	 * Only one constant; the game's EquipmentSlot has several.
	 */
	field_6169
}
