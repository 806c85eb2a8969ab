// Stand-in for Minecraft 1.21.4 (not the game): EntityType, a named type.
package net.minecraft;

public class class_1299<T> {
	public static final class_1299<class_1451> field_16281 = new class_1299<>("Cat");
	public final String name;

	public class_1299(String name) {
		this.name = name;
	}
}
