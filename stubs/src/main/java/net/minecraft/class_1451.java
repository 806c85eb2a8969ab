// Stand-in for Minecraft 1.21.4 (not the game): CatEntity: the mixin's target, declaring each method the mixin injects into or shadows.
package net.minecraft;

/**
 * Unlike the game's cat, this one always reports a red collar and despawns without checking its
 * age.
 */
public class class_1451 extends class_1321 {
	private boolean inSleepingPose;

	public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
		super(type, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
	}

	@Override
	protected void method_5959() {
		super.method_5959();
	}

	@Override
	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		return super.method_5992(player, hand);
	}

	public class_1767 method_16096() {
		// Always red; the game reads the cat's own collar colour.
		return class_1767.RED;
	}

	@Override
	public boolean method_6474(class_1429 other) {
		return super.method_6474(other);
	}

	@Override
	protected void method_61458() {
		method_5783(class_3417.field_16439, 1.0F, 1.0F);
	}

	@Override
	public boolean method_5974(double distanceSquared) {
		// The game also requires age over 2400 ticks.
		return !method_6181();
	}

	public boolean method_16086() {
		return inSleepingPose;
	}

	public void method_16088(boolean inSleepingPose) {
		this.inSleepingPose = inSleepingPose;
	}
}
