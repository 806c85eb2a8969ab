// Stand-in for Minecraft 1.21.4 (not the game): AnimalEntity.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
	protected class_1429(class_1299<?> type, class_1937 world, float maxHealth) {
		super(type, world, maxHealth);
	}

	/** The stand-in has no love mode, so only the kind of animal is compared. */
	public boolean method_6474(class_1429 other) {
		return other != this && other.getClass() == getClass();
	}

	protected void method_61458() {
	}
}
