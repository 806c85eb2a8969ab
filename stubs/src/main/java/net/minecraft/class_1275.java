// Stand-in for Minecraft 1.21.4 (not the game): Nameable.
package net.minecraft;

public interface class_1275 {
	class_2561 method_5477();

	class_2561 method_5797();
}
