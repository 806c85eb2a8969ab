// Stand-in for Minecraft 1.21.4 (not the game): PassiveEntity, which may be a baby.
package net.minecraft;

public abstract class class_1296 extends class_1308 {
	private boolean baby;

	protected class_1296(class_1299<?> type, class_1937 world, float maxHealth) {
		super(type, world, maxHealth);
	}

	@Override
	public boolean method_6109() {
		return baby;
	}

	public void method_7217(boolean baby) {
		this.baby = baby;
	}
}
