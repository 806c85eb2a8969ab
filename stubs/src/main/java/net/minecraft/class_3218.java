// Stand-in for Minecraft 1.21.4 (not the game): ServerWorld, which ticks its entities.
package net.minecraft;

import java.util.ArrayList;

public class class_3218 extends class_1937 {
	public class_3218() {
		super(false);
	}

	public void method_29199(long timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	/**
	 * Returns the count, not how many players were sent it, as the game does.
	 */
	public int method_65096(class_2394 type, double x, double y, double z, int count, double deltaX, double deltaY,
			double deltaZ, double speed) {
		particles.add(new Particle(type, x, y, z, count));
		return count;
	}

	/** One game tick: every entity still in the world ticks once and the time of day moves on. */
	public void tick() {
		for (class_1297 entity : new ArrayList<>(entities)) {
			if (!entity.isRemoved()) {
				entity.method_5773();
			}
		}
		timeOfDay++;
	}
}
