/*
 * While the cat's mood flag enhancedCats$getWanderAround is true, the cat keeps walking to random
 * spots near itself. Each tick that its navigation reports method_6357, a counter grows, and at 20
 * such ticks a new target is chosen, pathed to at speed 1.0 and marked with three particles. The
 * goal starts and continues on that flag alone, and stopping halts navigation.
 */
package VelsaVel;

import Interfaces.CatMoodAccessor;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class WanderAroundHomeGoal extends class_1352 {
	
	private final class_1451 cat;
	private int cooldownTicks = 0;
	
	private final CatMoodAccessor moodAccessor;
	
	public WanderAroundHomeGoal(class_1451 cat) {
		this.cat = cat;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
		// The cast throws ClassCastException unless the cat's type implements CatMoodAccessor.
		this.moodAccessor = (CatMoodAccessor) cat;
	}
	
	@Override
	public boolean method_6264() {
		return this.moodAccessor.enhancedCats$getWanderAround();
	}
	
	@Override
	public void method_6268() {
		if (!cat.method_5942().method_6357()) { return; }
		
		// Example: the first 19 idle ticks return here; the 20th reaches 20 and picks a target.
		// Ticks that leave at the check above do not count.
		if (++this.cooldownTicks < 20) { return; }
		
		class_2338 origin = cat.method_24515();
		// Bound 23 gives 0..22, so the offset is -11..+11 around the cat.
		int x = origin.method_10263() + cat.method_59922().method_43048(23) - 11;
		int z = origin.method_10260() + cat.method_59922().method_43048(23) - 11;
		// Aims at the cat's own level.
		int y = origin.method_10264();
		
		cat.method_5942().method_6337(x + 0.5D, y, z + 0.5D, 1.0D);
		
		((class_3218) this.cat.method_5770()).method_65096(
				class_2398.field_11211,
				x + 0.5D,
				y,
				z + 0.5D,
				3, 0.0D, 0.3D, 0.0D, 0.3D
		);
		
		cooldownTicks = 0;
	}
	
	@Override
	public boolean method_6266() {
		return this.moodAccessor.enhancedCats$getWanderAround();
	}
	
	@Override
	public void method_6270() {
		this.cat.method_5942().method_6340();
	}
}
