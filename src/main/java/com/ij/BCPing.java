/*
 * Reports ping in chat: a player with no arguments sees their own; with a name, the sender sees
 * that player's ping, or the configured offline message if nobody online matches.
 */
package com.ij;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BCPing implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// A console sender with no arguments matches neither branch and gets no reply.
		if (args.length <= 0) {

			if (sender instanceof Player) {

				Player player = (Player) sender;

				player.sendMessage(ChatColor.AQUA + "Your ping: "
						+ ChatColor.YELLOW + Main.getPing(player) + "ms");

			}

		}

		else if (args.length > 0) {

			Player target = Bukkit.getPlayer(args[0]);

			if (target == null) {

				// Only '&' followed by a lowercase a-f or a digit is converted, so '&4Nobody
				// called %TARGET' for the name ghost becomes '§4Nobody called ghost'.
				sender.sendMessage(Main.config.getString("Offline Message")
						.replaceAll("(&([a-f0-9]))", "\u00A7$2")
						.replace("%SENDER", sender.getName())
						.replace("%TARGET", args[0]));

			}

			else {

				sender.sendMessage(ChatColor.AQUA + target.getName()
						+ "'s ping: " + ChatColor.YELLOW
						+ Main.getPing(target) + "ms");

			}

		}

		return true;

	}

}
