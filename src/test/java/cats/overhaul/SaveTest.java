package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Interfaces.CatMoodAccessor;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

/**
 * Checks the cat's save data: the score, original name and wander flag are written and read back,
 * and loading a compound without those keys keeps the values the cat already holds.
 */
class SaveTest {
	@Test
	void moodAndWanderModeAreSavedAndLoadedWithTheCat() {
		Scene scene = new Scene();
		class_1451 cat = scene.cat(5, true);
		// Before any tick has run, no MoodScore key is written.
		assertFalse(cat.method_5647(new class_2487()).method_10545("MoodScore"));
		cat.method_5665(class_2561.method_43470("Tom"));
		scene.tick(1);
		Scene.mood(cat).cats_overhaul_template_1_20_1$setMoodScore(150.5);
		Scene.mood(cat).enhancedCats$setWanderAround(true);
		class_2487 nbt = cat.method_5647(new class_2487());
		assertEquals(150.5, nbt.method_10574("MoodScore"));
		assertEquals("Tom", nbt.method_10558("OriginalName"));
		assertTrue(nbt.method_10577("CanW"));

		CatMoodAccessor loaded = Scene.mood(new class_1451(class_1299.field_16281, scene.world));
		((class_1451) loaded).method_5651(nbt);
		assertEquals(150.5, loaded.cats_overhaul_template_1_20_1$getMoodScore());
		assertTrue(loaded.enhancedCats$getWanderAround());
		assertEquals("Tom", loaded.cats_overhaul_template_1_20_1$getOriginalName().getString());

		// Loading an empty compound leaves the score at 42 and wander mode on instead of resetting
		// them.
		loaded.cats_overhaul_template_1_20_1$setMoodScore(42);
		((class_1451) loaded).method_5651(new class_2487());
		assertEquals(42, loaded.cats_overhaul_template_1_20_1$getMoodScore());
		assertTrue(loaded.enhancedCats$getWanderAround());
	}
}
