// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	// Returns the task's id, for cancelTask
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastId, task, currentTick + delay, period));
		return lastId;
	}

	public void cancelTask(int id) { tasks.removeIf(t -> t.id == id); }

	// The host advances the clock one tick and the tasks that are due run
	public void tick() {
		currentTick++;
		for (Task t : new ArrayList<>(tasks))
			if (tasks.contains(t) && t.next <= currentTick) {
				t.next += t.period;
				t.runnable.run();
			}
	}

	private static class Task {
		final int id;
		final Runnable runnable;
		long next;
		final long period;

		Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
