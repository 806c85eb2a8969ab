// Stand-in for Minecraft 1.21.4 (not the game): ActionResult; PASS and SUCCESS are instances of its nested classes.
package net.minecraft;

public interface class_1269 {
	class_9859 field_5811 = new class_9859();
	class_9860 field_5812 = new class_9860();

	final class class_9859 implements class_1269 {
	}

	final class class_9860 implements class_1269 {
	}
}
