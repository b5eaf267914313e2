// Stand-in for the Bukkit server API.
// Asynchronous tasks run here on the same tick clock as synchronous ones.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(plugin, task, currentTick + delay, period));
	}

	public void scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		scheduleSyncRepeatingTask(plugin, task, delay, period);
	}

	public void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t.plugin == plugin); }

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
		final Plugin plugin;
		final Runnable runnable;
		long next;
		final long period;

		Task(Plugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
