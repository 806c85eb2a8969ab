// Stand-in for Minecraft 1.21.4 (not the game): BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public static class_2338 ofFloored(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_2338 method_10069(int x, int y, int z) {
		return new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
	}

	public class_2338 method_10084() {
		return method_10069(0, 1, 0);
	}

	public class_2338 method_10074() {
		return method_10069(0, -1, 0);
	}

	public class_2338 method_10093(class_2350 direction) {
		return method_10069(direction.x, direction.y, direction.z);
	}

	private static final Map<String, List<class_2338>> OFFSETS = new ConcurrentHashMap<>();

	/** Every position in the box around the center, nearest (by block steps) first. */
	public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
		// Each position is its own new object, where the game hands out one reused mutable
		// position.
		List<class_2338> offsets = OFFSETS.computeIfAbsent(rangeX + "," + rangeY + "," + rangeZ, key -> {
			List<class_2338> sorted = new ArrayList<>();
			for (int x = -rangeX; x <= rangeX; x++) {
				for (int y = -rangeY; y <= rangeY; y++) {
					for (int z = -rangeZ; z <= rangeZ; z++) {
						sorted.add(new class_2338(x, y, z));
					}
				}
			}
			sorted.sort(Comparator.comparingInt(pos -> Math.abs(pos.method_10263()) + Math.abs(pos.method_10264())
					+ Math.abs(pos.method_10260())));
			return sorted;
		});
		List<class_2338> positions = new ArrayList<>(offsets.size());
		for (class_2338 offset : offsets) {
			positions.add(center.method_10069(offset.method_10263(), offset.method_10264(), offset.method_10260()));
		}
		return positions;
	}
}
