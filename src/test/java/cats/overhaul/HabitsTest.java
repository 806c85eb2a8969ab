package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1422;
import net.minecraft.class_1451;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/**
 * Checks everyday cat habits: hunting a fish on dry land but not in water, and again once rain has
 * passed; looking at and meowing once at a near owner; the head item chosen by the date window;
 * and purring regeneration onto the owner.
 */
class HabitsTest {
	@Test
	void catHuntsFishOutOfWaterOnlyAndAgainAfterTheRain() {
		Scene.retried(scene -> {
			class_1451 hunter = scene.cat(5, false);
			// Five ticks of rain and then a clear sky, so the hunt has to start again once the
			// rain is over.
			scene.world.method_8519(1);
			scene.tick(5);
			scene.world.method_8519(0);
			// A chance idle sit or sleep during those ticks would hold the cat in place, so the
			// scene is tried again.
			if (hunter.method_6172() || hunter.method_16086()) {
				return false;
			}
			class_1422 fish = scene.add(new class_1422(scene.world), 10, 0, 0);
			assertTrue(scene.tickUntil(40, () -> !fish.method_5805()));
			return true;
		});

		Scene pond = new Scene();
		class_1451 cat = pond.cat(5, false);
		class_1422 swimming = pond.add(new class_1422(pond.world), 10, 0, 0);
		// Water is placed at the fish's spot, so after 40 ticks the fish is still alive and the
		// cat has not left x 5.
		pond.world.method_8501(new class_2338(10, 0, 0), class_2246.field_10382.method_9564());
		pond.tick(40);
		assertTrue(swimming.method_5805());
		assertEquals(5, cat.method_23317());
	}

	@Test
	void catLooksAtANearOwnerAndMeows() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, true);
		scene.tick(60);
		assertEquals(1, scene.sounds(cat, class_3417.field_14589));
		// The owner is at the origin and the cat at x 5, so facing the owner gives a look vector
		// with an x of -1.
		assertEquals(-1, cat.method_5720().field_1352, 1e-6);
		scene.owner.method_5814(-20, 0, 0);
		scene.tick(60);
		// With the owner 25 blocks away no second meow comes, and the count stays at one.
		assertEquals(1, scene.sounds(cat, class_3417.field_14589));
	}

	@Test
	void headItemFollowsTheHalloweenWindow() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, false);
		cat.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8429));
		scene.tick(100);
		LocalDate today = LocalDate.now();
		class_1792 head = cat.getEquippedStack(class_1304.field_6169).method_7909();
		// The expected head item depends on the day the test runs, because this check reads the
		// system clock.
		if (today.getMonthValue() == 10 && today.getDayOfMonth() >= 23 || today.getMonthValue() == 11 && today.getDayOfMonth() <= 2) {
			assertTrue(head == class_1802.field_8693 || head == class_1802.field_17519);
		} else {
			assertSame(class_1802.field_8162, head);
		}
	}

	@Test
	void sleepingCatPurrsRegenerationOntoItsOwner() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(3, true);
		cat.method_16088(true);
		scene.tick(1);
		assertTrue(Scene.mood(cat).enhancedCats$getPurring());
		// After one tick the owner's effect lasts 50 ticks and exactly two particles of this type
		// are recorded.
		assertEquals(50, scene.owner.getEffect(class_1294.field_5924).duration);
		assertEquals(2, scene.world.particles.stream().filter(p -> p.type() == class_2398.field_28479).count());
	}
}
