package VelsaVel;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Lets two baby cats play: one picks a nearby baby cat, follows it and now and then hops toward it
 * with particles.
 */
public class BabyCatsPlayGoal extends class_1352 {

	private final class_1451 cat;
	private class_1451 playmate;
	private int playTimer;
	private int cooldownTicks;

	public BabyCatsPlayGoal(class_1451 cat) {
		this.cat = cat;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405,
				class_1352.class_4134.field_18406));
	}

	/**
	 * Resets the cooldown timer before cats can play again.
	 * The cooldown ranges from 12 to 17 seconds.
	 */
	private void resetCooldown() {
		// Random bound 6 gives 0..5, so 240 to 340 ticks; the same counter also caps how long a
		// play session runs.
		this.cooldownTicks = 20 * (12 + this.cat.method_59922().method_43048(6));
	}

	/**
	 * Determines if the baby cat should initiate play.
	 * Checks if the cat is a baby, not sleeping, and after the cooldown has expired,
	 * looks for a nearby baby cat to play with.
	 *
	 * @return true if a playmate is found and the conditions are met;
	 *  false otherwise.
	 */
	public boolean method_6264() {
		if (!this.cat.method_6109() || this.cat.method_6113()) {
			return false;
		}
		// Counts down only while start checks are being polled, so the wait is measured in checks,
		// not wall ticks.
		if (this.cooldownTicks > 0) {
			this.cooldownTicks--;
			return false;
		}

		// Searches a box grown by 6 blocks on each side; the filter leaves out the cat itself and
		// sleeping or adult cats.
		List<class_1451> nearbyCats = this.cat.method_37908()
				.method_8390(class_1451.class,
						this.cat.method_5829().method_1014(6.0D),
						other -> other != this.cat && other.method_6109() && !other.method_6113());

		if (nearbyCats.isEmpty()) return false;
		// Random pick among candidates; size is at least 1 here, so the bound is valid.
		this.playmate = nearbyCats.get(
				this.cat.method_59922().method_43048(nearbyCats.size()));
		return true;
	}

	/**
	 * Called when the goal is started.
	 * Resets the cooldown and initializes the play timer.
	 */
	public void method_6269() {
		// Resetting here makes the cooldown serve as the session length, which method_6266 counts
		// down.
		this.resetCooldown();
		this.playTimer = 0;
	}

	/**
	 * Executes the play logic each tick.
	 *
	 * The cats look at each other, approach within a certain distance,
	 * and play sounds and particles. At certain intervals, one cat may jump
	 * toward the other, simulating playful movement.
	 */
	public void method_6268() {
		if (this.playmate == null || !this.playmate.method_5805()) return;

		this.cat.method_5988().method_6226(this.playmate, 10.0F, 10.0F);
		this.cat.method_5942().method_6335(this.playmate, 1.0D);

		// Play a sound every second
		if (this.playTimer % 20 == 0) {
			this.cat.method_5783(class_3417.field_15051, 0.5F, 1.0F + this.cat.method_59922().method_43057());
		}

		// Every 2 seconds: jump towards playmate if too close
		if (this.playTimer % 40 == 0 && this.cat.method_5739(this.playmate) < 2.0D) {

			// Jump toward the playmate
			this.cat.method_18799(this.cat.method_5720().method_1021(0.5D).method_1031(0.0D, 0.3D, 0.0D));

			// Spawn particles above both cats
			((class_3218) this.cat.method_5770()).method_65096(class_2398.field_11211,
					this.cat.method_23317(),
					this.cat.method_23318() + 0.5D,
					this.cat.method_23321(),
					3, 0.0D, 0.3D, 0.0D, 0.3D);
			((class_3218) this.playmate.method_5770()).method_65096(class_2398.field_11211,
					this.playmate.method_23317(),
					this.playmate.method_23318() + 0.5D,
					this.playmate.method_23321(),
					3, 0.0D, 0.3D, 0.0D, 0.3D);
		}

		this.playTimer++;
	}

	/**
	 * Called every tick to check if the goal should continue.
	 * The play continues while the playmate is alive and cooldown is not expired.
	 *
	 * @return true if play should continue, false otherwise.
	 */
	public boolean method_6266() {
		// Pre-decrement shares the counter with the start cooldown; once it hits 0 the next start
		// check can pass at once.
		return this.playmate != null && this.playmate.method_5805() && (--this.cooldownTicks > 0);
	}

	/**
	 * Called when the goal is stopped.
	 * Clears the playmate reference to stop interaction.
	 */
	public void method_6270() {
		// Nothing else is reset here; playTimer and cooldown are set again on start.
		this.playmate = null;
	}
}
