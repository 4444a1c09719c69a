/*
 * On each join, a task scheduled through the BCUtils plugin sends the configured Admin BCNotify
 * text to the joining player if they hold bc.notify.
 */
package com.ij;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BCUtilsPlayerListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoinEvent(PlayerJoinEvent e) {

		// runTask runs this on the main thread on the next tick, after the join event has
		// finished.
		new BukkitRunnable() {

			public void run() {

				Player player = e.getPlayer();

				if (player.hasPermission("bc.notify")) {
					player.sendMessage(Main.config.getString("Admin BCNotify")
							.replaceAll("(&([a-folmn0-9]))", "\u00A7$2"));
				}

			}

		}.runTask(Bukkit.getServer().getPluginManager()
				.getPlugin("BCUtils"));
		
	}

}
