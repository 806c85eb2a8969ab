package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Interfaces.CatMoodAccessor;
import net.minecraft.class_124;
import net.minecraft.class_1294;
import net.minecraft.class_1451;
import net.minecraft.class_1767;
import net.minecraft.class_2487;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/**
 * Checks the mood label and the mood bands. While the owner is near, the band and the score,
 * rounded to one decimal, are appended to the cat's custom name; the original name is kept aside
 * and restored when the owner leaves, even for a cat loaded with the label already saved in its
 * name. The band test sets scores through the accessor, ticks once and reads the band text. It
 * covers clamping to 0 and 200, each band's effects, and a one-point loss while the cat is hurt.
 */
class MoodTest {
	@Test
	void nameLabelShowsTheMoodWhileTheOwnerIsNear() {
		Scene scene = new Scene();
		// 1.5 blocks from the owner, close enough for the label to show.
		class_1451 cat = scene.cat(1.5, true);
		cat.method_5665(class_2561.method_43470("Tom"));
		CatMoodAccessor mood = Scene.mood(cat);
		mood.cats_overhaul_template_1_20_1$setMoodScore(57.25);
		scene.tick(1);
		class_2561 name = cat.method_5797();
		// A score of 57.25 shows as 57.3 once rounded to one decimal.
		assertEquals("Tom (Grumpy) (57.3%)", name.getString());
		assertTrue(mood.cats_overhaul_template_1_20_1$isMoodShowing());
		assertEquals("Tom", mood.cats_overhaul_template_1_20_1$getOriginalName().getString());
		assertEquals(class_1767.RED.method_16357(), name.getStyle().rgb);
		// The siblings at indexes 1 and 3 carry the same formatting.
		assertSame(class_124.field_1054, name.getSiblings().get(1).getStyle().formatting);
		assertSame(class_124.field_1054, name.getSiblings().get(3).getStyle().formatting);
		assertTrue(cat.isCustomNameVisible());

		// Saved while the label is on, so the stored name carries the Grumpy band.
		class_2487 saved = cat.method_5647(new class_2487());

		scene.owner.method_5814(10, 0, 0);
		scene.tick(1);
		assertEquals("Tom", cat.method_5797().getString());
		assertFalse(mood.cats_overhaul_template_1_20_1$isMoodShowing());

		// Loaded with the label it was saved with, in another band: the old label comes off too.
		class_1451 loaded = scene.cat(11.5, true);
		loaded.method_5651(saved);
		Scene.mood(loaded).cats_overhaul_template_1_20_1$setMoodScore(150);
		scene.tick(1);
		scene.owner.method_5814(30, 0, 0);
		scene.tick(1);
		assertEquals("Tom", loaded.method_5797().getString());
	}

	/**
	 * Sets the score, ticks once so the mood state updates, and returns the band text the cat now
	 * shows.
	 */
	private static String band(Scene scene, class_1451 cat, double score) {
		Scene.mood(cat).cats_overhaul_template_1_20_1$setMoodScore(score);
		scene.tick(1);
		return Scene.mood(cat).cats_overhaul_template_1_20_1$getMoodText().getString();
	}

	@Test
	void bandsClampAndTheirEffects() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, true);
		CatMoodAccessor mood = Scene.mood(cat);
		// With the sound timer at 179, a single tick plays the sound and resets the timer to 0,
		// while the cry timer moves from 79 to 80.
		mood.cats_overhaul_template_1_20_1$setSoundTick(179);
		mood.cats_overhaul_template_1_20_1$setCryTick(79);
		// 0.5 falls in the lowest band, which applies this effect.
		assertEquals("(Depressed)", band(scene, cat, 0.5));
		assertNotNull(cat.getEffect(class_1294.field_5909));
		// The depressed timers set through the accessor are the ones the state counts on.
		assertEquals(1, scene.sounds(cat, class_3417.field_16438));
		assertEquals(0, mood.cats_overhaul_template_1_20_1$getSoundTick());
		assertEquals(80, mood.cats_overhaul_template_1_20_1$getCryTick());
		assertTrue(scene.world.particles.stream().anyMatch(p -> p.type() == class_2398.field_11232));

		assertEquals("(Grumpy)", band(scene, cat, 1));
		assertEquals("(Neutral)", band(scene, cat, 101));
		// Two more ticks after reaching Neutral clear the depressed effect.
		scene.tick(2);
		assertNull(cat.getEffect(class_1294.field_5909));
		assertEquals("(Happy)", band(scene, cat, 101.5));
		// 101.5 and 199.6 both read Happy, and that band gives level-0 effects.
		assertEquals("(Happy)", band(scene, cat, 199.6));
		assertEquals(0, cat.getEffect(class_1294.field_5904).amplifier);
		assertEquals(0, cat.getEffect(class_1294.field_5924).amplifier);
		assertEquals("(Super happy)", band(scene, cat, 250));
		// 250 is clamped to 200, and below, -3 is clamped to 0.
		assertEquals(200, mood.cats_overhaul_template_1_20_1$getMoodScore());
		assertEquals(1, cat.getEffect(class_1294.field_5904).amplifier);
		assertEquals(1, cat.getEffect(class_1294.field_5907).amplifier);
		assertEquals("(Depressed)", band(scene, cat, -3));
		assertEquals(0, mood.cats_overhaul_template_1_20_1$getMoodScore());

		mood.cats_overhaul_template_1_20_1$setMoodScore(100);
		// Ten ticks at health 5 take exactly one point off a score of 100.
		cat.method_6033(5);
		scene.tick(10);
		assertEquals(99.0, mood.cats_overhaul_template_1_20_1$getMoodScore(), 1e-9);
	}
}
