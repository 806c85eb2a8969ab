package VelsaVel;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;

/**
 * Puts an untamed, idle cat to sleep for a short random time.
 */
public class SleepWhenIdleGoal extends class_1352 {
	
	/** The cat entity this goal applies to. */
	private final class_1451 cat;
	
	/** Timer to control how long the cat stays asleep. */
	private int intervalTicks = 0;
	
	/** Cooldown to prevent sleeping frequently. */
	private int cooldownTicks = 0;
	
	/**
	 * Constructor for {@link SleepWhenIdleGoal}.
	 *
	 * @param cat the cat entity to apply this goal to
	 */
	public SleepWhenIdleGoal(class_1451 cat) {
		this.cat = cat;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
	}
	
	/**
	* Sets the duration interval for how long the cat stays asleep.
	* The duration is randomly set between 6 to 11 seconds.
	*/
	private void resetInterval() {
		// 120 to 220 ticks.
		this.intervalTicks = 20 * (6 + this.cat.method_59922().method_43048(6));
	}
	
	/**
	 * Sets the cooldown duration that prevents the cat from immediately sleeping again.
	 * The cooldown is randomly set between 12 to 17 seconds.
	 */
	private void resetCooldown() {
		this.cooldownTicks = 20 * (12 + this.cat.method_59922().method_43048(6));
	}
	
	/**
	 * Determines if the cat should start sleeping.
	 * <p>
	 * The cat will sleep if:
	 * <ul>
	 *     <li>It is not in cooldown</li>
	 *     <li>It is not moving</li>
	 *     <li>It is not tamed</li>
	 *     <li>A random chance occurs (approximately 0.01% per tick)</li>
	 * </ul>
	 *
	 * @return true if the goal should start, false otherwise
	 */
	@Override
	public boolean method_6264() {
		// Counts only start checks while the cooldown lasts.
		if (this.cooldownTicks > 0) { this.cooldownTicks--; return false; }
		
		// 0.0001 per check is about one start every 10000 checks on average.
		return !this.cat.method_5942().method_23966()
				&& !this.cat.method_6181()
				&& Math.random() < 0.0001D;
	}
	
	/**
	 * Determines if the goal should continue.
	 * The cat stops sleeping when the interval expires.
	 *
	 * @return true if the cat should continue sleeping, false otherwise
	 */
	@Override
	public boolean method_6266() {
		// Ends the goal after interval minus one ticks.
		return --this.intervalTicks > 0;
	}
	
	/**
	 * Starts the sleeping behavior: sets the cooldown and interval timers, and puts the cat to sleep.
	 */
	@Override
	public void method_6269() {
		this.resetInterval();
		// Cooldown is set at start and begins counting down only after the sleep ends.
		this.resetCooldown();
		this.cat.method_16088(true); // Put cat to sleep
	}
	
	/**
	 * Stops the sleeping behavior: wakes the cat up.
	 */
	@Override
	public void method_6270() {
		this.cat.method_16088(false); // Wake cat up
	}
}
