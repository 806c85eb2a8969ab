// Stand-in for Minecraft 1.21.4 (not the game): SimpleInventory, a list of stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1277 {
	public final List<class_1799> stacks = new ArrayList<>();

	/**
	 * Appends without merging and returns empty; Minecraft merges into fixed slots and returns the
	 * leftover.
	 */
	public class_1799 method_5491(class_1799 stack) {
		stacks.add(stack);
		return class_1799.field_8037;
	}

	public int method_18861(class_1792 item) {
		int count = 0;
		for (class_1799 stack : stacks) {
			if (stack.method_7909() == item) {
				count += stack.getCount();
			}
		}
		return count;
	}

	public class_1799 method_20631(class_1792 item, int count) {
		int removed = 0;
		for (class_1799 stack : stacks) {
			if (stack.method_7909() == item && removed < count) {
				int taken = Math.min(count - removed, stack.getCount());
				stack.setCount(stack.getCount() - taken);
				removed += taken;
			}
		}
		stacks.removeIf(class_1799::isEmpty);
		return removed == 0 ? class_1799.field_8037 : new class_1799(item, removed);
	}
}
