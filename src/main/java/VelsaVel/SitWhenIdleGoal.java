package VelsaVel;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;

/**
 * Makes an untamed, idle cat sit for a short random time now and then.
 */
public class SitWhenIdleGoal extends class_1352 {
	
	/** The cat entity this goal applies to. */
	private final class_1451 cat;
	
	/** Timer to control how long the cat stays sitting. */
	private int intervalTicks = 0;
	
	/** Cooldown to prevent sitting frequently. */
	private int cooldownTicks = 0;
	
	/**
	 * Constructor for {@link SitWhenIdleGoal}.
	 *
	 * @param cat the cat entity to apply this goal to
	 */
	public SitWhenIdleGoal(class_1451 cat) {
		this.cat = cat;
		// Claims only the movement control, so looking and other goals can still run.
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
	}
	
	/**
	 * Resets the sitting duration interval to a random value between 6 to 11 seconds.
	 */
	private void resetInterval() {
		// Bound 6 gives 6 to 11 seconds, 120 to 220 ticks.
		this.intervalTicks = 20 * (6 + this.cat.method_59922().method_43048(6));
	}
	
	/**
	 * Resets the cooldown period before the cat can sit again,
	 * to a random value between 12 to 17 seconds.
	 */
	private void resetCooldown() {
		this.cooldownTicks = 20 * (12 + this.cat.method_59922().method_43048(6));
	}
	
	/**
	 * Determines if the cat should start sitting.
	 * The cat sits if:
	 *  - It is not currently under cooldown,
	 *  - It is not moving,
	 *  - It is not tamed,
	 *  - It is not sleeping,
	 *  - A random chance (~0.07% per tick) occurs.
	 *
	 * @return true if the cat should sit, false otherwise
	 */
	@Override
	public boolean method_6264() {
		// Counts only start checks, so the real wait depends on how often checks run.
		if (this.cooldownTicks > 0) { this.cooldownTicks--; return false; }
		
		// 0.0007 per check is about one start every 1430 checks on average.
		return !this.cat.method_5942().method_23966()
				&& !this.cat.method_6181()
				&& !this.cat.method_16086()
				&& Math.random() < 0.0007D;
	}
	
	/**
	 * Determines if the cat should continue sitting.
	 * The cat stops sitting if the interval timer expires.
	 *
	 * @return true if still sitting, false otherwise
	 */
	@Override
	public boolean method_6266() {
		// Pre-decrement: a 120 tick interval gives 119 more ticks of sitting.
		return --this.intervalTicks > 0;
	}
	
	/**
	 * Starts the sitting behavior: sets the timer and cooldown, and orders the cat to sit.
	 */
	@Override
	public void method_6269() {
		this.resetInterval();
		// Cooldown is set at start, so it starts counting down only after this goal ends.
		this.resetCooldown();
		this.cat.method_6179(true); // Set the cat to sit
	}
	
	/**
	 * Stops the sitting behavior: tells the cat to stand up.
	 */
	@Override
	public void method_6270() {
		this.cat.method_6179(false); // Stand up
	}
}
