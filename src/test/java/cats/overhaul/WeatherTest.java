package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1451;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/**
 * Checks weather reactions. In rain a tamed cat heads to its owner and loses mood, while an
 * untamed cat goes under cover. In thunder the cat follows the owner, meows once and hides under a
 * block.
 */
class WeatherTest {
	@Test
	void rainSendsTamedCatsToTheOwnerAndUntamedCatsUnderCover() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(15, true);
		class_1451 stray = scene.cat(-3, false);
		// Two blocks stacked at x -8 give the stray its cover.
		scene.world.method_8501(new class_2338(-8, 0, 0), class_2246.field_10181.method_9564());
		scene.world.method_8501(new class_2338(-8, 1, 0), class_2246.field_10181.method_9564());
		scene.world.method_8519(1);
		scene.tick(11);
		// Eleven rainy ticks bring the mood score to 98.
		assertEquals(98.0, Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodScore(), 1e-9);
		assertTrue(cat.method_23317() < 11);
		assertTrue(scene.tickUntil(40, () -> stray.method_23317() == -8));
	}

	@Test
	void thunderMakesTheCatFollowTheOwnerMeowAndHide() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(10, true);
		scene.world.method_8519(1);
		scene.world.method_8496(1);
		scene.tick(1);
		// On the first thunder tick the cat's path target is the owner's x of 0.
		assertEquals(0, cat.method_5942().getTarget().field_1352);
		scene.world.method_8501(new class_2338(12, 1, 0), class_2246.field_10181.method_9564());
		scene.tick(79);
		assertEquals(1, scene.sounds(cat, class_3417.field_16438));
		assertEquals(98.2, Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodScore(), 1e-9);
		// The cat ends up under the block placed at (12,1,0).
		assertEquals(new class_2338(12, 0, 0), cat.method_24515());
	}
}
