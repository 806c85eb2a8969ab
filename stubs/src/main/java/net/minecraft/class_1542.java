// Stand-in for Minecraft 1.21.4 (not the game): ItemEntity, a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
	public final class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(new class_1299<class_1542>("Item"), world);
		this.stack = stack;
		method_5814(x, y, z);
	}
}
