package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import Interfaces.CatMoodAccessor;
import VelsaVel.BabyCatsPlayGoal;
import VelsaVel.FollowCreeperGoal;
import VelsaVel.SharpenNailsOnLog;
import VelsaVel.SitWhenIdleGoal;
import VelsaVel.SleepNearHeatSourceGoal;
import VelsaVel.SleepWhenIdleGoal;
import VelsaVel.TamedSpecific.LayDownOnOwnerLegGoal;
import VelsaVel.TamedSpecific.PlayWithItemsGoal;
import VelsaVel.TamedSpecific.SitWhenIdleTamedGoal;
import VelsaVel.TamedSpecific.SleepWhenIdleTamedGoal;
import VelsaVel.WanderAroundHomeGoal;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.standin.Loader;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

/**
 * Checks start-up. The loader returns a single entrypoint of the mod's class, and its fish
 * callback answers a cod use with success. Every cat spawned afterwards implements the mood
 * accessor and carries exactly the listed goals in that order, and no loader failure is recorded.
 */
class StartTest {
	@Test
	void loaderStartsTheModAndTheMixinGivesEveryCatItsState() throws Exception {
		Scene scene = new Scene();
		// Scene's static block has already called start; calling it again still returns one
		// entrypoint.
		List<ModInitializer> entrypoints = Loader.start();
		assertEquals(1, entrypoints.size());
		assertInstanceOf(MyMod.class, entrypoints.get(0));
		// The fish callback is registered: a cod use is answered by it.
		assertSame(class_1269.field_5812, scene.use(class_1802.field_8429));

		class_1451 cat = scene.cat(3, false);
		assertInstanceOf(CatMoodAccessor.class, cat);
		// The order matches the selector's goal list, so adding or moving a goal changes this
		// list.
		assertEquals(List.of(SleepNearHeatSourceGoal.class, SitWhenIdleGoal.class, SleepWhenIdleGoal.class,
				WanderAroundHomeGoal.class, SitWhenIdleTamedGoal.class, SleepWhenIdleTamedGoal.class,
				PlayWithItemsGoal.class, FollowCreeperGoal.class, SharpenNailsOnLog.class,
				LayDownOnOwnerLegGoal.class, BabyCatsPlayGoal.class),
				cat.getGoalSelector().getGoals().stream().map(Object::getClass).toList());
		assertTrue(Loader.FAILURES.isEmpty(), () -> Loader.FAILURES.toString());
	}
}
