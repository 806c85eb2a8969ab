// Stand-in for Minecraft 1.21.4 (not the game): DyeColor.
package net.minecraft;

public enum class_1767 {
	RED(0xFF0000);

	private final int signColor;

	class_1767(int signColor) {
		this.signColor = signColor;
	}

	public int method_16357() {
		return signColor;
	}
}
