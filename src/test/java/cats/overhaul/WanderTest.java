package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import VelsaVel.WanderAroundHomeGoal;
import net.minecraft.class_1268;
import net.minecraft.class_1451;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

/**
 * Checks that an interaction from a sneaking owner toggles wander mode, with a message each time,
 * and that the wander goal picks targets around where the cat stands. An interaction without
 * sneaking wakes a sleeping cat without toggling the mode.
 */
class WanderTest {
	@Test
	void sneakingOwnerTogglesWanderModeAndTheCatWandersAroundWhereItStands() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(30, true);
		WanderAroundHomeGoal goal = Scene.goal(cat, WanderAroundHomeGoal.class);
		scene.owner.method_5660(true);
		cat.method_5992(scene.owner, class_1268.field_5808);
		assertEquals("Wander Around Mode Activated!", scene.owner.messages.get(0).getString());
		assertTrue(Scene.mood(cat).enhancedCats$getWanderAround());

		// After 19 ticks the goal runs but has no path yet; on the 20th tick a target appears.
		scene.tick(19);
		assertTrue(cat.getGoalSelector().isRunning(goal));
		assertFalse(cat.method_5942().method_23966());
		scene.tick(1);
		class_243 target = cat.method_5942().getTarget();
		assertEquals(0, target.field_1351);
		// The target lies within 11 blocks of the centre of the block the cat stands on, 30.5 and
		// 0.5, at ground level.
		assertTrue(Math.abs(target.field_1352 - 30.5) <= 11 && Math.abs(target.field_1350 - 0.5) <= 11);
		scene.tick(400);
		assertEquals(0, cat.method_23318());
		assertTrue(cat.method_23317() != 30 || cat.method_23321() != 0);

		cat.method_5992(scene.owner, class_1268.field_5808);
		assertEquals("Wander Around Mode Deactivated!", scene.owner.messages.get(1).getString());
		scene.tick(1);
		assertFalse(cat.getGoalSelector().isRunning(goal));
		// Turning wander off stops the goal and its path on the next tick.
		assertFalse(cat.method_5942().method_23966());

		scene.owner.method_5660(false);
		cat.method_16088(true);
		cat.method_5992(scene.owner, class_1268.field_5808);
		assertFalse(cat.method_16086());
		assertEquals(2, scene.owner.messages.size());
	}
}
