/*
 * Sends the cat to a free spot beside a block that HeatSourcesBlocks.isHeatSource accepts, then,
 * once it is within 2.0 of that spot, halts its navigation and calls method_16088(true).
 * method_6264 searches and stores targetPos, method_6269 paths to the centre of that cell,
 * method_6268 waits until the cat arrives, and method_6270 clears targetPos so the next start
 * searches again.
 */
package VelsaVel;

import HeatSourcesBlocks.HeatSourcesBlocks;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

public class SleepNearHeatSourceGoal extends class_1352 {
	
	private final class_1451 cat;
	private class_2338 targetPos;
	
	public SleepNearHeatSourceGoal(class_1451 cat) {
		this.cat = cat;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
	}
	
	@Override
	public boolean method_6264() {
		// No search runs while method_6113 holds, while the navigation's method_23966 is true, or
		// while the world's method_8530 is true.
		if (this.cat.method_6113() || this.cat.method_5942().method_23966() || this.cat.method_37908().method_8530()) {
			return false;
		}
		
		class_2338 origin = this.cat.method_24515();
		class_3218 world = (class_3218) this.cat.method_37908();
		
		// Scans every cell within 6 on each axis of the cat's block; the first heat source with an
		// empty neighbour standing on ground that passes method_26212 wins, and no later candidate
		// is checked.
		for (class_2338 pos : class_2338.method_25996(origin, 6, 6, 6)) {
			class_2248 block = world.method_8320(pos).method_26204();
			if (!HeatSourcesBlocks.isHeatSource(block)) { continue; }
			
				for (class_2350 direction : class_2350.values()) {
					class_2338 adjacent = pos.method_10093(direction);
					class_2338 ground = adjacent.method_10074();
					if (world.method_8320(adjacent).method_26215() &&
							world.method_8320(ground).method_26212(world, ground)) {
						this.targetPos = adjacent;
						return true;
					}
				}
		}
		
		return false;
	}
	
	@Override
	public void method_6269() {
		if(this.targetPos == null) return;
		this.cat.method_5942().method_6337(
				targetPos.method_10263() + 0.5,
				targetPos.method_10264(),
				targetPos.method_10260() + 0.5,
				1.0D
		);
	}
	
	@Override
	public void method_6268() {
		if (this.targetPos == null) return;
		
		if (!this.cat.method_24515().method_19771(targetPos, 2.0D)) { return; }
		
		this.cat.method_5942().method_6340();
		this.cat.method_16088(true);
	}
	
	@Override
	public boolean method_6266() {
		// Ends when targetPos is cleared, the cat sleeps, or the path gives out short of the spot;
		// the next start then paths again.
		return this.targetPos != null && !this.cat.method_6113()
				&& (this.cat.method_5942().method_23966() || this.cat.method_24515().method_19771(targetPos, 2.0D));
	}
	
	@Override
	public void method_6270() {
		this.targetPos = null;
	}
}
