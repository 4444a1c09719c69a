/*
 * Handles the anonymous broadcast command. With no arguments it replies with usage or a permission
 * denial. With arguments it joins them into one line, expands & colour codes and sends that line
 * to every online player without naming the sender.
 */
package com.ij;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Abroadcast implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		if (args.length <= 0) {

			if (sender.hasPermission("bc.abroadcast")) {

				sender.sendMessage(ChatColor.AQUA + "Usage: "
						+ ChatColor.YELLOW + "/abroadcast (message) "
						+ ChatColor.AQUA
						+ "- Broadcasts a message anonymously.");

			} else if (args.length <= 0 && !sender.hasPermission("bc.abroadcast")) {

				sender.sendMessage(ChatColor.RED
						+ "You do not have permission to send anonymous broadcasts!");

			}

		}

		else if (args.length > 0) {

			StringBuilder message = new StringBuilder();
			// Words are rejoined with single spaces and trim removes the trailing one, so "/abc
			// &aHello world" broadcasts "§aHello world".
			for (int i = 0; i < args.length; i++) {
				message.append(args[i] + " ");
			}

			if (command.getName().equalsIgnoreCase("abroadcast")
					|| command.getName().equalsIgnoreCase("abc")) {

				if (sender.hasPermission("bc.abroadcast")) {

					for (Player p : Bukkit.getOnlinePlayers()) {
						p.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', message.toString().trim()));
					}

					return true;

				}

				else if (!sender.hasPermission("bc.abroadcast")) {

					sender.sendMessage(ChatColor.RED
							+ "You do not have permission to send anonymous broadcasts!");

					return true;

				}

			}

		}

		// Returning true in every path stops Bukkit from printing the command's registered usage
		// text.
		return true;

	}

}
