// Stand-in for Minecraft 1.21.4 (not the game): GoalSelector: each tick stops goals that should not continue, starts those whose controls are free or held by a goal of lower priority (a higher number) and that can start, then ticks the running ones.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
	private final List<Entry> entries = new ArrayList<>();
	private final Map<class_1352.class_4134, Entry> controls = new EnumMap<>(class_1352.class_4134.class);

	private static final class Entry {
		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	public void method_6277(int priority, class_1352 goal) {
		entries.add(new Entry(priority, goal));
	}

	public List<class_1352> getGoals() {
		List<class_1352> goals = new ArrayList<>();
		for (Entry entry : entries) {
			goals.add(entry.goal);
		}
		return goals;
	}

	public boolean isRunning(class_1352 goal) {
		for (Entry entry : entries) {
			if (entry.goal == goal) {
				return entry.running;
			}
		}
		return false;
	}

	private static void stop(Entry entry) {
		entry.running = false;
		entry.goal.method_6270();
	}

	private boolean canTakeControls(Entry entry) {
		for (class_1352.class_4134 control : entry.goal.getControls()) {
			Entry holder = controls.get(control);
			// A holder of lower priority is always displaced here; the game also needs its
			// canStop() to be true.
			if (holder != null && holder.running && holder.priority <= entry.priority) {
				return false;
			}
		}
		return true;
	}

	public void tick() {
		for (Entry entry : entries) {
			if (entry.running && !entry.goal.method_6266()) {
				stop(entry);
			}
		}
		controls.values().removeIf(holder -> !holder.running);
		for (Entry entry : entries) {
			if (!entry.running && canTakeControls(entry) && entry.goal.method_6264()) {
				for (class_1352.class_4134 control : entry.goal.getControls()) {
					Entry holder = controls.put(control, entry);
					if (holder != null && holder.running) {
						stop(holder);
					}
				}
				entry.running = true;
				entry.goal.method_6269();
			}
		}
		for (Entry entry : entries) {
			if (entry.running) {
				entry.goal.method_6268();
			}
		}
	}
}
