/*
 * Sends one online player a message that hides the sender. It acts only when the label is amsg and
 * the sender is a player, so console senders get no reply. The first argument names the target and
 * the rest form the text, which is colour-translated. The sender gets an echo showing the target's
 * name, while the target sees only an Anonymous tag.
 */
package com.ij;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Amsg implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		if (commandLabel.equalsIgnoreCase("amsg") && sender instanceof Player) {

			Player player = (Player) sender;

			// At least two arguments are needed, a target and one word of text, so "/amsg Steve"
			// alone shows usage.
			if (args.length <= 1) {

				if (sender.hasPermission("bc.amsg")) {

					player.sendMessage(ChatColor.AQUA + "Usage: "
							+ ChatColor.GOLD + "/amsg (player) (message) "
							+ ChatColor.AQUA
							+ "- Sends a player a message anonymously.");

				}

				else if (args.length <= 1 && !sender.hasPermission("bc.amsg")) {

					sender.sendMessage(ChatColor.RED
							+ "You do not have permission to send anonymous messages!");

				}

			} else if (args.length > 1) {

				StringBuilder message = new StringBuilder();
				// Starts at index 1 so the target name is left out of the text.
				for (int i = 1; i < args.length; i++) {
					message.append(args[i] + " ");
				}

				// Bukkit.getPlayer searches online players only, so an offline name yields null.
				Player target = Bukkit.getPlayer(args[0]);

				if (sender.hasPermission("bc.amsg")) {

					if (target == null) {

						sender.sendMessage(ChatColor.RED + "Player "
								+ args[0] + ChatColor.RED
								+ " is offline or non-existent!");
						return true;

					}

					else {

						sender.sendMessage(ChatColor.GREEN + "["
								+ ChatColor.GOLD + "me" + ChatColor.GREEN
								+ " \u00BB " + ChatColor.WHITE
								+ target.getName() + ChatColor.GREEN + "] "
								+ ChatColor.GREEN
								+ ChatColor.translateAlternateColorCodes('&',
										message.toString().trim()));

						target.sendMessage(ChatColor.GREEN + "["
								+ ChatColor.DARK_GRAY + "[" + ChatColor.GRAY
								+ "Anonymous" + ChatColor.DARK_GRAY + "]"
								+ ChatColor.GREEN + " \u00BB " + ChatColor.GOLD
								+ "me" + ChatColor.GREEN + "] "
								+ ChatColor.translateAlternateColorCodes('&',
										message.toString().trim()));

						return true;

					}
					
				}

				else if (!sender.hasPermission("bc.amsg")) {

					// Without bc.amsg both outcomes send the same denial, whether or not the
					// target is online.
					if (target == null) {

						sender.sendMessage(ChatColor.RED
								+ "You do not have permission to send anonymous messages!");
						return true;

					}

					else {

						sender.sendMessage(ChatColor.RED
								+ "You do not have permission to send anonymous messages!");

					}
					
				}
				
			}
			
		}

		return true;

	}

}
