package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1451;
import org.junit.jupiter.api.Test;

/**
 * Checks that a tamed cat far from its owner sits and sleeps, but not when its wander mode is on
 * or when it is raining.
 */
class OwnerAwayTest {
	@Test
	void catSleepsWhenItsOwnerIsFarUnlessWanderingOrInTheRain() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(45, true);
		class_1451 wanderer = scene.cat(-45, true);
		Scene.mood(wanderer).enhancedCats$setWanderAround(true);
		scene.tick(1);
		assertTrue(cat.method_24345() && cat.method_16086());
		assertFalse(wanderer.method_24345() || wanderer.method_16086());

		Scene rainy = new Scene();
		class_1451 wet = rainy.cat(5, true);
		rainy.world.method_8519(1);
		rainy.tick(1);
		// Rain started a tick earlier, so moving the owner 55 blocks away leaves the cat standing
		// and awake.
		rainy.owner.method_5814(-50, 0, 0);
		rainy.tick(1);
		assertFalse(wet.method_24345() || wet.method_16086());
	}
}
