package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import VelsaVel.SharpenNailsOnLog;
import VelsaVel.SitWhenIdleGoal;
import VelsaVel.SleepNearHeatSourceGoal;
import VelsaVel.SleepWhenIdleGoal;
import VelsaVel.TamedSpecific.LayDownOnOwnerLegGoal;
import VelsaVel.TamedSpecific.SitWhenIdleTamedGoal;
import VelsaVel.TamedSpecific.SleepWhenIdleTamedGoal;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/**
 * Drives each cat goal through the Scene's ticking world and checks both when the goal starts and
 * what the cat does while it runs. The idle sit and sleep goals start by chance, so the idles
 * helper ticks until the goal runs and then measures how long the pose is held. Goals that a
 * chance idle sit or sleep can preempt run through Scene.retried, and their run returns false to
 * ask for a fresh scene.
 */
class GoalsTest {
	/**
	 * Asks the cat's goal selector whether this exact goal instance is running; Scene.goal
	 * supplies that instance.
	 */
	private static boolean running(class_1451 cat, class_1352 goal) {
		return cat.getGoalSelector().isRunning(goal);
	}

	/** Ticks until the selector starts the goal on its own chance, then checks the pose it holds for 6 to 11 seconds. */
	private static void idles(Scene scene, class_1451 cat, class_1352 goal, BooleanSupplier pose) {
		// 300,000 ticks is the cap on the chance start; if none of them starts the goal, the test
		// fails here.
		assertTrue(scene.tickUntil(300_000, () -> running(cat, goal)));
		assertTrue(pose.getAsBoolean());
		int ticks = 0;
		for (; running(cat, goal); ticks++) {
			scene.tick(1);
		}
		// At 20 ticks a second, 6 seconds is 120 ticks and 11 seconds is 220; the loop counts only
		// the ticks after the start, and the check accepts from 119.
		assertTrue(ticks >= 119 && ticks <= 220, "ran " + ticks);
		assertFalse(pose.getAsBoolean());
	}

	@Test
	void catSleepsBesideAHeatSourceAtNightOnly() {
		Scene day = new Scene();
		class_1451 awake = day.cat(5, false);
		// The block is one that HeatSourcesBlocks.isHeatSource accepts, placed three blocks from
		// the cat, but the world time stays at its start, so the cat never sleeps beside it.
		day.world.method_8501(new class_2338(8, 0, 0), class_2246.field_10181.method_9564());
		day.tick(20);
		assertFalse(running(awake, Scene.goal(awake, SleepNearHeatSourceGoal.class)) || awake.method_16086());

		Scene night = new Scene();
		// Time 13000 puts the world into night for the goal's night check.
		night.world.method_29199(13000);
		class_1451 cat = night.cat(5, false);
		night.world.method_8501(new class_2338(8, 0, 0), class_2246.field_10181.method_9564());
		night.tick(1);
		// The path gives out short of the spot: the goal lets go and paths again.
		cat.method_5942().method_6340();
		assertTrue(night.tickUntil(40, cat::method_16086));
		// The sleep spot is checked against the block above the heat source, (8,1,0), within a
		// radius of 2.
		assertTrue(cat.method_24515().method_19771(new class_2338(8, 1, 0), 2.0));
	}

	@Test
	void untamedCatSitsAndSleepsWhenIdleAndATamedOneDoesNot() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, false);
		idles(scene, cat, Scene.goal(cat, SitWhenIdleGoal.class), cat::method_6172);
		idles(scene, cat, Scene.goal(cat, SleepWhenIdleGoal.class), cat::method_16086);
		class_1451 tamed = scene.cat(-5, true);
		// All 20,000 start checks on a tamed cat return false, so the untamed idle goals never
		// begin for it however the chance falls.
		for (int i = 0; i < 20_000; i++) {
			assertFalse(Scene.goal(tamed, SitWhenIdleGoal.class).method_6264()
					|| Scene.goal(tamed, SleepWhenIdleGoal.class).method_6264());
		}
	}

	@Test
	void tamedCatSitsAndSleepsWhenIdleUntilItsOwnerGoesFar() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, true);
		idles(scene, cat, Scene.goal(cat, SleepWhenIdleTamedGoal.class), cat::method_16086);
		SitWhenIdleTamedGoal sit = Scene.goal(cat, SitWhenIdleTamedGoal.class);
		assertTrue(scene.tickUntil(300_000, () -> running(cat, sit)));
		assertTrue(cat.method_6172());
		// At -20 the owner is 25 blocks from the cat; one tick later the tamed sit goal has
		// stopped and the cat no longer sits.
		scene.owner.method_5814(-20, 0, 0);
		scene.tick(1);
		assertFalse(running(cat, sit) || cat.method_6172());
	}

	@Test
	void happyCatKnocksDroppedItemsAround() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, false);
		class_1542 item = scene.add(new class_1542(scene.world, 8, 0, 0, new class_1799(class_1802.field_8429)), 8, 0, 0);
		// The item starts 3 blocks from the cat, which must give it some velocity within 40 ticks.
		assertTrue(scene.tickUntil(40, () -> item.getVelocity().length() > 0));
		// The knock also changes the mood score, which must read exactly 104.3 afterwards.
		assertEquals(104.3, Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodScore(), 1e-9);

		Scene sad = new Scene();
		class_1451 grumpy = sad.cat(5, false);
		// A score of 99 keeps the cat out of the happy mood this goal needs, so the item stays
		// still and the cat stays at x 5.
		Scene.mood(grumpy).cats_overhaul_template_1_20_1$setMoodScore(99);
		class_1542 ignored = sad.add(new class_1542(sad.world, 8, 0, 0, new class_1799(class_1802.field_8429)), 8, 0, 0);
		sad.tick(40);
		assertEquals(0, ignored.getVelocity().length());
		assertEquals(5, grumpy.method_23317());
	}

	@Test
	void catFollowsACreeperAndHissesWhenItStops() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, false);
		class_1548 creeper = scene.add(new class_1548(scene.world), 13, 0, 0);
		// The creeper starts 8 blocks off; the cat must close to about a block within 40 ticks
		// without hissing.
		assertTrue(scene.tickUntil(40, () -> cat.method_5739(creeper) <= 1.01));
		assertEquals(0, scene.sounds(cat, class_3417.field_14938));
		// Setting the creeper's health to zero makes it stop; one tick later exactly one hiss is
		// recorded and the cat's path has finished.
		creeper.method_6033(0);
		scene.tick(1);
		assertEquals(1, scene.sounds(cat, class_3417.field_14938));
		assertFalse(cat.method_5942().method_23966());
	}

	@Test
	void catSharpensItsClawsBesideALog() {
		Scene.retried(scene -> {
			class_1451 cat = scene.cat(5, false);
			scene.world.method_8501(new class_2338(8, 0, 0), class_2246.field_10431.method_9564());
			// Either the pose read by method_5715 never starts or never ends in time, or the cat
			// ended up sitting or sleeping; in each case an idle goal broke in, so retried gets a
			// new scene.
			if (!scene.tickUntil(40, cat::method_5715)
					|| !scene.tickUntil(70, () -> !cat.method_5715()) || cat.method_6172() || cat.method_16086()) {
				return false;
			}
			assertEquals(new class_2338(8, 1, 0), cat.method_24515());
			// Six of these sounds are expected over the whole sharpening run.
			assertEquals(6, scene.sounds(cat, class_3417.field_14675));
			assertTrue(scene.world.particles.stream().anyMatch(p -> p.type() == class_2398.field_11227));
			scene.tick(1);
			// One tick after the pose is dropped, the goal is no longer running.
			assertFalse(running(cat, Scene.goal(cat, SharpenNailsOnLog.class)));
			return true;
		});
	}

	@Test
	void catLiesOnItsOwnersLegAndGetsUpAsItWas() {
		Scene scene = new Scene();
		// Half a block from the owner at the origin, close enough for the leg goal to start.
		class_1451 cat = scene.cat(0.5, true);
		LayDownOnOwnerLegGoal goal = Scene.goal(cat, LayDownOnOwnerLegGoal.class);
		// The cat is put in the sit state before the goal starts, so getting up must bring that
		// state back.
		cat.method_24346(true);
		scene.tick(20);
		assertTrue(running(cat, goal) && cat.method_16086() && Scene.mood(cat).enhancedCats$GetSitting());
		// Lying on the leg raises the mood score to 105.3.
		assertEquals(105.3, Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodScore(), 1e-9);
		scene.owner.method_5814(5, 0, 0);
		scene.tick(1);
		assertFalse(running(cat, goal) || cat.method_16086());
		assertTrue(cat.method_24345());

		// A second pass with sitting off: once the owner moves away, the cat is left not sitting,
		// as it was before.
		cat.method_24346(false);
		scene.owner.method_5814(0, 0, 0);
		scene.tick(1);
		assertTrue(running(cat, goal));
		scene.owner.method_5814(5, 0, 0);
		scene.tick(1);
		assertFalse(cat.method_24345());
	}

	@Test
	void babyCatsPlayTogether() {
		Scene.retried(scene -> {
			class_1451 kitten = scene.cat(5, false);
			class_1451 playmate = scene.cat(8, false);
			kitten.method_7217(true);
			playmate.method_7217(true);
			// 41 ticks give the play time to run; if the kitten sat or slept in that window, an
			// idle goal broke in and retried gets a new scene.
			if (scene.tickUntil(41, () -> kitten.method_6172() || kitten.method_16086())) {
				return false;
			}
			// Three play sounds, an upward velocity on the kitten and at least two particles of
			// this type are what the play leaves behind.
			assertEquals(3, scene.sounds(kitten, class_3417.field_15051));
			assertTrue(kitten.getVelocity().field_1351 > 0);
			assertTrue(scene.world.particles.stream().filter(p -> p.type() == class_2398.field_11211).count() >= 2);
			return true;
		});
	}
}
