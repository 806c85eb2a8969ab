// Stand-in for Minecraft 1.21.4 (not the game): EntityNavigation: walks the mob in a straight line toward its target, 0.3 blocks a tick times the speed; an entity target is reached within one block.
package net.minecraft;

public class class_1408 {
	private final class_1308 mob;
	private class_243 target;
	private double reach;
	private double speed;

	public class_1408(class_1308 mob) {
		this.mob = mob;
	}

	/**
	 * Always true here; the game returns false when no path is found.
	 */
	public boolean method_6337(double x, double y, double z, double speed) {
		this.target = new class_243(x, y, z);
		this.reach = 0.0;
		this.speed = speed;
		return true;
	}

	public boolean method_6335(class_1297 entity, double speed) {
		this.target = entity.method_19538();
		this.reach = 1.0;
		this.speed = speed;
		return true;
	}

	public void method_6340() {
		target = null;
	}

	public boolean method_6357() {
		return target == null;
	}

	public boolean method_23966() {
		return target != null;
	}

	public class_243 getTarget() {
		return target;
	}

	void tick() {
		if (target == null || mob.getVehicle() != null) {
			return;
		}
		class_243 offset = target.method_1020(mob.method_19538());
		double left = offset.length() - reach;
		double step = 0.3 * speed;
		class_243 position = mob.method_19538().method_1019(offset.method_1029().method_1021(Math.max(0.0, Math.min(step, left))));
		mob.lookAt(target.field_1352, mob.method_23318(), target.field_1350);
		mob.method_5814(position.field_1352, position.field_1351, position.field_1350);
		if (left <= step) {
			target = null;
		}
	}
}
