// Stand-in for Minecraft 1.21.4 (not the game): World: entities, blocks (air where none is set), weather and time, and the sounds and particles made in it, kept for reading.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922, class_1924 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private float rainGradient;
	private float thunderGradient;
	protected long timeOfDay;

	public record Sound(class_1297 source, class_3414 sound, float volume, float pitch) {
	}

	public record Particle(class_2394 type, double x, double y, double z, int count) {
	}

	protected class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	/**
	 * Always accepts, duplicates included; the game's server world can refuse an entity.
	 */
	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		return true;
	}

	@Override
	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.method_5829().intersects(box)
					&& predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	@Override
	public List<class_1657> method_18456() {
		List<class_1657> players = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (entity instanceof class_1657 player && !entity.isRemoved()) {
				players.add(player);
			}
		}
		return players;
	}

	public class_1657 getPlayerByUuid(UUID uuid) {
		for (class_1657 player : method_18456()) {
			if (player.method_5667().equals(uuid)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	/**
	 * Always true; the game returns false when nothing changes or the position is out of height.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (state.method_26215()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		return true;
	}

	public boolean method_22347(class_2338 pos) {
		return method_8320(pos).method_26215();
	}

	/** True when no block that is not air stands anywhere above the position. */
	public boolean method_8311(class_2338 pos) {
		for (class_2338 block : blocks.keySet()) {
			if (block.method_10263() == pos.method_10263() && block.method_10260() == pos.method_10260()
					&& block.method_10264() > pos.method_10264()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Fixed for every world; the game reads the dimension's height.
	 */
	public int method_31605() {
		return 384;
	}

	public void method_8519(float rainGradient) {
		this.rainGradient = rainGradient;
	}

	public void method_8496(float thunderGradient) {
		this.thunderGradient = thunderGradient;
	}

	public boolean method_8419() {
		return rainGradient > 0.2F;
	}

	public boolean method_8546() {
		return thunderGradient * rainGradient > 0.9F;
	}

	public long method_8532() {
		return timeOfDay;
	}

	/**
	 * The game judges day by sky darkness, not by time alone.
	 */
	public boolean method_8530() {
		return timeOfDay % 24000L < 12000L;
	}

	public void method_8406(class_2394 type, double x, double y, double z, double velocityX, double velocityY,
			double velocityZ) {
		particles.add(new Particle(type, x, y, z, 1));
	}

	void playSound(class_1297 source, class_3414 sound, float volume, float pitch) {
		sounds.add(new Sound(source, sound, volume, pitch));
	}
}
