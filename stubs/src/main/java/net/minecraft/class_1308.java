// Stand-in for Minecraft 1.21.4 (not the game): MobEntity: its constructor sets up the goals; each tick runs the goal selector, then moves the mob a step along its navigation.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	private final class_1408 navigation = new class_1408(this);
	private final class_1333 lookControl = new class_1333(this);

	protected class_1308(class_1299<?> type, class_1937 world, float maxHealth) {
		super(type, world, maxHealth);
		method_5959();
	}

	protected void method_5959() {
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (method_5805()) {
			field_6201.tick();
			navigation.tick();
		}
	}

	public class_1355 getGoalSelector() {
		return field_6201;
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	/**
	 * Turns fully at once; the game limits each turn to the given maxima.
	 */
	public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
		lookAt(target.method_23317(), target.method_23318(), target.method_23321());
	}

	public boolean method_5974(double distanceSquared) {
		return true;
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}
}
