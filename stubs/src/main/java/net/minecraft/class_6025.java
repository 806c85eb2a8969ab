// Stand-in for Minecraft 1.21.4 (not the game): Tameable.
package net.minecraft;

public interface class_6025 {
	class_1309 method_35057();

	class_1924 method_48926();
}
