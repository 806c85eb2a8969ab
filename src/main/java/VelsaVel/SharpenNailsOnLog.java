package VelsaVel;

import WoodLogs.WoodLogs;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Makes the cat walk to an open spot beside a log and scratch it for up to three seconds.
 */
public class SharpenNailsOnLog extends class_1352 {
	
	private final class_1451 cat;
	private class_2338 targetPos;
	private int scratchTimer = 0;
	private int intervalTicks;
	private int cooldownTicks;
	
	public SharpenNailsOnLog(class_1451 cat) {
		this.cat = cat;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}
	
	/**
	 * Resets the timer limiting how long the goal may run.
	 * The interval ranges from 13 to 18 seconds.
	 */
	private void resetInterval() {
		// 260 to 360 ticks; bounds the whole run, including the walk to the log.
		this.intervalTicks = 20 * (13 + this.cat.method_59922().method_43048(6));
	}
	
	/**
	 * Resets the cooldown timer to prevent frequent log scratching.
	 * The cooldown lasts from 32 to 37 seconds.
	 */
	private void resetCooldown() {
		// 640 to 740 start checks before another search; set on start, not on stop.
		this.cooldownTicks = 20 * (32 + this.cat.method_59922().method_43048(6));
	}
	
	/*
	 * Determines if the cat should start sharpening its nails on a log.
	 * Scans the blocks within 6 blocks of the cat for a suitable target.
	 *
	 * @return true if a log with a valid adjacent space is found;
	 * false otherwise.
	 */
	@Override
	public boolean method_6264() {
		// Skips while sleeping or while the navigator is still on a path.
		if (this.cat.method_6113() || this.cat.method_5942().method_23966()) { return false; }
		
		if (this.cooldownTicks > 0) {
			this.cooldownTicks--;
			return false;
		}
		
		class_2338 origin = this.cat.method_24515();
		class_3218 world = (class_3218) this.cat.method_37908();
		
		// Scans a 13x13x13 cube, so up to 2197 block lookups per check once cooldown ends.
		for (class_2338 pos : class_2338.method_25996(origin, 6, 6, 6)) {
			class_2248 block = world.method_8320(pos).method_26204();
			
			if (WoodLogs.isLog(block)) {
				for (class_2350 direction : class_2350.values()) {
					class_2338 adjacent = pos.method_10093(direction);
					class_2338 ground = adjacent.method_10074();
					
					// The spot beside the log must be air with a solid-topped block under it so
					// the cat can stand there.
					if (world.method_8320(adjacent).method_26215() &&
							world.method_8320(ground)
									.method_26212(world, ground)) {
						this.targetPos = adjacent;
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Orders upon start.
	 * Moves the cat to the valid position adjacent to the log.
	 */
	@Override
	public void method_6269() {
		// Guards against a start with no target found.
		if(this.targetPos == null) return;
		this.cat.method_5942().method_6337(
				targetPos.method_10263() + 0.5,
				targetPos.method_10264(),
				targetPos.method_10260() + 0.5,
				1.0D
		);
		this.resetInterval();
		this.resetCooldown();
	}
	
	/**
	 * Executes the scratching behavior each tick.
	 * The cat stops moving, crouches, plays sounds, looks at the log,
	 * and visually scratches the log periodically.
	 *
	 * After 3 seconds of scratching, the goal ends.
	 */
	@Override
	public void method_6268() {
		if (this.targetPos == null) return;
		
		// Waits until the cat stands within 1 block of the target before scratching.
		if (!this.cat.method_24515().method_19771(targetPos, 1.0D)) { return; }
		
		this.cat.method_5942().method_6340();
		this.cat.method_5660(true); // Crouch
		
		// Uses the entity age, so the sound and particles fire every half second whatever the
		// scratch count.
		if (this.cat.field_6012 % 10 == 0) {
			this.cat.method_5783(class_3417.field_14675, 0.8F, 1.2F);
			this.cat.method_6104(this.cat.method_6058()); // Swing hand animation
			
			// Turns to the first log found beside the target spot; break stops after one.
			for (class_2350 direction : class_2350.values()) {
				class_2338 possibleLog = this.targetPos.method_10093(direction);
				if (WoodLogs.isLog(this.cat.method_37908().method_8320(possibleLog).method_26204())) {

					this.cat.method_5988().method_20248(
							possibleLog.method_10263(), possibleLog.method_10264(), possibleLog.method_10260()
					);

					((class_3218) this.cat.method_5770()).method_65096(
							class_2398.field_11227,
							possibleLog.method_10263(),
							possibleLog.method_10264(),
							possibleLog.method_10260(),
							2, 0.3, 0.0, 0.3, 0.3
					);
					break;
				}
			}
		}
		
		this.scratchTimer++;
		
		// 60 scratching ticks; clearing targetPos makes method_6266 end the goal.
		if (this.scratchTimer >= 60) {
			this.targetPos = null;
			this.scratchTimer = 0;
			this.cat.method_5660(false); // Stop crouching
		}
	}
	
	@Override
	public boolean method_6266() {
		// Pre-decrement: the goal also ends once the interval runs out, even if the cat never
		// reached the log.
		return this.targetPos != null && !this.cat.method_6113() && (--this.intervalTicks > 0);
	}
	
	/**
	 * Resets state when the goal ends.
	 * Stops scratching, resets timer, and stops crouching.
	 */
	@Override
	public void method_6270() {
		this.targetPos = null;
		this.scratchTimer = 0;
		this.cat.method_5660(false);
	}
}
