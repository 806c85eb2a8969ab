package cats.overhaul;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import Interfaces.CatMoodAccessor;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.standin.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;

/** A server world with an owner at the origin, after the loader has started the mod. */
class Scene {
	static {
		// Runs once per JVM, before any Scene builds a world; a reflection failure stops the class
		// from loading.
		try {
			Loader.start();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	final class_3218 world = new class_3218();
	/**
	 * The owner stands at the origin, so a cat's x is also its distance from the owner.
	 */
	final class_3222 owner = add(new class_3222(world), 0, 0, 0);

	<T extends class_1297> T add(T entity, double x, double y, double z) {
		entity.method_5814(x, y, z);
		world.method_8649(entity);
		return entity;
	}

	class_1451 cat(double x, boolean tamed) {
		class_1451 cat = add(new class_1451(class_1299.field_16281, world), x, 0, 0);
		cat.method_6173(tamed, true);
		// Untamed cats get no owner; every tamed cat shares this scene's owner.
		cat.method_6170(tamed ? owner : null);
		return cat;
	}

	static CatMoodAccessor mood(class_1451 cat) {
		return (CatMoodAccessor) cat;
	}

	static <T extends class_1352> T goal(class_1451 cat, Class<T> type) {
		// First goal of the type in the selector; throws if the cat has none.
		return cat.getGoalSelector().getGoals().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	/** Ticks until the condition holds, at most the given number of ticks; tells whether it held. */
	boolean tickUntil(int ticks, BooleanSupplier condition) {
		// The condition is checked before each tick, so one that already holds costs no tick; the
		// final check covers the last tick.
		for (int i = 0; i < ticks && !condition.getAsBoolean(); i++) {
			world.tick();
		}
		return condition.getAsBoolean();
	}

	/**
	 * Runs a scene, and again in a new scene (at most five times) while the run tells that a chance
	 * idle sit or sleep (priority 5) took the movement controls from the goal under test.
	 */
	static void retried(Predicate<Scene> run) {
		for (int attempt = 0; attempt < 5; attempt++) {
			// A fresh scene on every attempt, so nothing from a spoiled run carries over.
			if (run.test(new Scene())) {
				return;
			}
		}
		fail("an idle sit or sleep broke in on every run");
	}

	class_1269 use(class_1792 item) {
		// Replaces the main-hand stack, then fires the use event as the owner.
		owner.method_6122(class_1268.field_5808, new class_1799(item));
		return UseItemCallback.EVENT.invoker().interact(owner, world, class_1268.field_5808);
	}

	long sounds(class_1297 source, class_3414 sound) {
		return world.sounds.stream().filter(s -> s.source() == source && s.sound() == sound).count();
	}
}
