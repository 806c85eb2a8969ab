package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Stand-in for Fabric API's UseItemCallback, run when a player uses the item in a hand: listeners
 * run in the order they registered and the first result that is not PASS is returned, PASS if none.
 */
@FunctionalInterface
public interface UseItemCallback {
	Event<UseItemCallback> EVENT = new Event<>(listeners -> (player, world, hand) -> {
		for (int i = 0; i < listeners.size(); i++) {
			class_1269 result = listeners.get(i).interact(player, world, hand);
			if (result != class_1269.field_5811) {
				return result;
			}
		}
		return class_1269.field_5811;
	});

	class_1269 interact(class_1657 player, class_1937 world, class_1268 hand);
}
