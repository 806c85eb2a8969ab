// The example (not part of the mod): plays the game's part in a small server world of the stand-in.
package example;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.standin.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Starts the loader (which runs the mod's entrypoint), builds a world with an owner and three cats,
 * ticks it, has the owner use a cod and prints what happened to each cat.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Loader.start();
		System.out.println();
		class_3218 world = new class_3218();
		class_3222 owner = new class_3222(world);
		world.method_8649(owner);
		class_1451[] cats = {cat(world, owner, "Tom", 6), cat(world, owner, "Luna", 60), cat(world, null, "Stray", 8)};
		for (int tick = 0; tick < 20; tick++) {
			world.tick();
		}
		System.out.println("After 20 ticks:");
		describe(owner, cats);
		owner.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8429));
		class_1269 result = UseItemCallback.EVENT.invoker().interact(owner, world, class_1268.field_5808);
		System.out.println("The owner uses a cod: " + (result == class_1269.field_5812 ? "SUCCESS" : "PASS"));
		for (int tick = 0; tick < 20; tick++) {
			world.tick();
		}
		System.out.println("20 ticks later:");
		describe(owner, cats);
	}

	private static class_1451 cat(class_3218 world, class_3222 owner, String name, double x) {
		class_1451 cat = new class_1451(class_1299.field_16281, world);
		cat.method_5665(class_2561.method_43470(name));
		cat.method_5814(x, 0, 0);
		if (owner != null) {
			cat.method_6173(true, true);
			cat.method_6170(owner);
		}
		world.method_8649(cat);
		return cat;
	}

	private static void describe(class_3222 owner, class_1451[] cats) {
		for (class_1451 cat : cats) {
			System.out.printf("  %-28s %5.1f blocks from the owner, sitting %s, sleeping pose %s%n",
					cat.method_5797().getString(), cat.method_5739(owner), cat.method_24345(), cat.method_16086());
		}
	}
}
