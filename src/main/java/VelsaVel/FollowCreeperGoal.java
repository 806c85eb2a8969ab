/*
 * Makes the cat chase the nearest living entity of type class_1548 inside a box around it,
 * re-pathing at speed 1.1 each tick while facing it. method_6264 picks the target. method_6266
 * drops it once it dies or is more than 15.0 away. method_6270 clears it, halts navigation, plays
 * a sound and sets a 20-tick cooldown that later method_6264 calls count down.
 */
package VelsaVel;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1548;
import net.minecraft.class_238;
import net.minecraft.class_3417;

public class FollowCreeperGoal extends class_1352 {
	
	private final class_1451 cat;
	private class_1548 targetCreeper;
	private int cooldownTicks = 0;
	
	public FollowCreeperGoal(class_1451 cat) {
		this.cat = cat;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}
	
	@Override
	public boolean method_6264() {
		// Post-decrement: after method_6270 sets 20, calls see 20 down to 1 and refuse, so the
		// 21st call searches; the counter keeps dropping below zero on later calls.
		if (cooldownTicks-- > 0) return false;

		// The box reaches 10 blocks each way on x and z and 5 on y from the cat's position.
		class_238 searchArea = new class_238(
				this.cat.method_19538().method_1031(-10, -5, -10),
				this.cat.method_19538().method_1031(10, 5, 10)
		);
		
		List<class_1548> creepers = this.cat.method_37908()
				.method_8390(
						class_1548.class,
						searchArea,
						class_1309::method_5805
				);
		
		this.targetCreeper = creepers.stream()
				.min(Comparator.comparingDouble(creeper -> creeper.method_5858(this.cat)))
				.orElse(null);
		
		return this.targetCreeper != null;
	}
	
	@Override
	public boolean method_6266() {
		return this.targetCreeper != null
				&& this.targetCreeper.method_5805()
				&& this.cat.method_5739(targetCreeper) <= 15.0D;
	}
	
	@Override
	public void method_6269() {
		this.cat.method_5942().method_6335(this.targetCreeper, 1.1D);
	}
	
	@Override
	public void method_6268() {
		if (this.targetCreeper == null || !this.targetCreeper.method_5805()) return;
		
		this.cat.method_5942().method_6335(this.targetCreeper, 1.1D);
		this.cat.method_5951(this.targetCreeper, 30.0F, 30.0F);
	}
	
	@Override
	public void method_6270() {
		this.targetCreeper = null;
		this.cooldownTicks = 20;
		this.cat.method_5942().method_6340();
		this.cat.method_5783(class_3417.field_14938, 1.0f, 1.0f);
	}
}
