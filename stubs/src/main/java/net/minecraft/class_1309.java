// Stand-in for Minecraft 1.21.4 (not the game): LivingEntity: health, status effects (counted down each tick), hands and equipment.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private final float maxHealth;
	private float health;
	private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
	private final Map<Object, class_1799> equipment = new HashMap<>();
	public boolean handSwung;

	protected class_1309(class_1299<?> type, class_1937 world, float maxHealth) {
		super(type, world);
		this.maxHealth = maxHealth;
		this.health = maxHealth;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// An infinite (-1) duration ends after one tick here; Minecraft keeps it.
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}

	public float method_6032() {
		return health;
	}

	public float method_6063() {
		return maxHealth;
	}

	public void method_6033(float health) {
		this.health = Math.max(0.0F, Math.min(maxHealth, health));
	}

	public void method_6025(float amount) {
		method_6033(health + amount);
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0.0F;
	}

	public boolean method_6092(class_1293 effect) {
		// Always replaces and returns true; Minecraft may refuse or merge it.
		effects.put(effect.type, effect);
		return true;
	}

	public class_1293 getEffect(class_6880<class_1291> type) {
		return effects.get(type);
	}

	/** Hits the target for 3 points, a cat's attack damage. */
	public boolean method_6121(class_3218 world, class_1297 target) {
		if (target instanceof class_1309 living) {
			living.method_6033(living.method_6032() - 3.0F);
			return true;
		}
		return false;
	}

	public class_1799 method_5998(class_1268 hand) {
		return equipment.getOrDefault(hand, class_1799.field_8037);
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		equipment.put(hand, stack);
	}

	public class_1268 method_6058() {
		return class_1268.field_5808;
	}

	public void method_6104(class_1268 hand) {
		handSwung = true;
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public class_1799 getEquippedStack(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public boolean method_6109() {
		return false;
	}

	/** Sleeping in a bed; the stand-in has no beds. */
	public boolean method_6113() {
		return false;
	}

	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		// Always moves and succeeds; Minecraft needs ground and space, else false.
		method_5814(x, y, z);
		return true;
	}
}
