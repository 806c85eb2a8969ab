// Stand-in for Minecraft 1.21.4 (not the game): LookControl: turns the mob toward what it is told to look at.
package net.minecraft;

public class class_1333 {
	private final class_1308 mob;

	public class_1333(class_1308 mob) {
		this.mob = mob;
	}

	/**
	 * Turns at once; the game turns gradually over ticks.
	 */
	public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
		method_20248(target.method_23317(), target.method_23318(), target.method_23321());
	}

	public void method_20248(double x, double y, double z) {
		mob.lookAt(x, y, z);
	}
}
