// Stand-in for the Bukkit server API: a task that runs on the server's thread once the current event is done.
package org.bukkit.scheduler;

import java.util.ArrayDeque;
import java.util.Queue;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private static final Queue<Runnable> pending = new ArrayDeque<Runnable>();

	/**
	 * Bukkit throws if scheduled twice.
	 */
	public void runTask(Plugin plugin) {
		pending.add(this);
	}

	public static void runPending() {
		for (Runnable task; (task = pending.poll()) != null;) {
			task.run();
		}
	}

}
