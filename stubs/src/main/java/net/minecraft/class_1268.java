// Stand-in for Minecraft 1.21.4 (not the game): Hand.
package net.minecraft;

public enum class_1268 {
	/**
	 * Only one constant; the game's Hand has two.
	 */
	field_5808
}
