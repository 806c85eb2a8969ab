package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1451;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/**
 * Checks baby villagers with a cat: one picks up a cod, pets the cat and then feeds it; another
 * carries a fed cat and sets it down, and a hurt cat runs away. Each baby villager is spawned one
 * block from the cat, at x 6.
 */
class VillagerTest {
	private static class_1646 babyVillager(Scene scene) {
		class_1646 villager = scene.add(new class_1646(scene.world), 6, 0, 0);
		villager.method_7217(true);
		return villager;
	}

	@Test
	void babyVillagerGetsACodPetsAndFeedsTheCat() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, false);
		cat.method_6033(6);
		class_1646 villager = babyVillager(scene);
		// The villager has up to 1500 ticks to get one cod into its inventory, and it then holds
		// the cod in its main hand.
		assertTrue(scene.tickUntil(1500, () -> villager.method_35199().method_18861(class_1802.field_8429) == 1));
		assertSame(class_1802.field_8429, villager.method_5998(class_1268.field_5808).method_7909());
		assertTrue(scene.sounds(cat, class_3417.field_14741) > 0);
		// Petting may have raised the mood; no pet happens while the villager holds the cod.
		double mood = Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodScore();
		assertTrue(scene.tickUntil(130, () -> villager.method_35199().method_18861(class_1802.field_8429) == 0));
		// Feeding takes health from 6 to 8 and raises the mood by exactly 6.7.
		assertEquals(8, cat.method_6032());
		assertEquals(mood + 6.7, Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodScore(), 1e-9);
		assertTrue(villager.method_5998(class_1268.field_5808).isEmpty());
	}

	@Test
	void babyVillagerCarriesAFedCatSetsItDownAndAHurtCatRunsAway() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, false);
		class_1646 villager = babyVillager(scene);
		// The cod is put straight into the inventory instead of being found.
		villager.method_35199().method_5491(new class_1799(class_1802.field_8429));
		scene.tick(200);
		assertSame(villager, cat.getVehicle());
		// Health 5 makes the cat hurt: two ticks later it has left the ride, and 20 ticks after
		// that it is over 5 blocks away.
		cat.method_6033(5);
		scene.tick(2);
		assertNull(cat.getVehicle());
		scene.tick(20);
		assertTrue(cat.method_5739(villager) > 5);

		// Six villagers bring the one cod early enough to be fed before the ride at 200; with no
		// second cod, the cat is set down at 450.
		Scene crowd = new Scene();
		class_1451 carried = crowd.cat(5, false);
		for (int i = 0; i < 6; i++) {
			babyVillager(crowd);
		}
		// After 449 ticks the cat is still riding; one more tick sets it down at tick 450.
		crowd.tick(449);
		assertNotNull(carried.getVehicle());
		crowd.tick(1);
		assertNull(carried.getVehicle());
	}
}
