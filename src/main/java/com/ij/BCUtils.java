/*
 * Prints a paged help screen for the plugin. No argument or "1" lists player commands, "2" lists
 * the admin commands with their permissions, and "3" shows plugin info. Any other argument, or
 * more than one argument, prints nothing. Colours come from the BungeeCord ChatColor, whose values
 * become section-sign codes when concatenated, so the strings display as colours through
 * CommandSender.sendMessage.
 */
package com.ij;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BCUtils implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {

		// The bare command shows the same player-command page as "/bcutils 1".
		if (args.length == 0) {

			// Each page opens with this framed BCUtils title and closes with a matching dashed
			// footer.
			sender.sendMessage(ChatColor.GRAY + "\u00BB-------"
					+ ChatColor.YELLOW + "BCUtils" + ChatColor.GRAY
					+ "-------\u00AB");
			sender.sendMessage(ChatColor.GOLD + "Commands:");

			// Command #1
			sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
					+ ChatColor.YELLOW + "/bcutils (1,2,3) " + ChatColor.AQUA
					+ "- BCUtils plugin info; organized by page #.");
			// Aliases here are display text only; this executor never reads them.
			sender.sendMessage(ChatColor.AQUA + "Aliases: " + ChatColor.YELLOW
					+ "/bcu");

			// Command #2
			sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
					+ ChatColor.YELLOW + "/bcmsg (player) (message) "
					+ ChatColor.AQUA + "- Sends a player a message.");
			// This alias line also lists /w and /whisper, which the page 1 copy below leaves out.
			// BCMsg accepts both labels.
			sender.sendMessage(ChatColor.AQUA
					+ "Aliases: "
					+ ChatColor.YELLOW
					+ "/m, /msg, /message, /pm, /tell, /w, /whisper");

			// Command #3
			sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
					+ ChatColor.YELLOW + "/bcreply (message) " + ChatColor.AQUA
					+ "- Replies to the player you last messaged.");
			sender.sendMessage(ChatColor.AQUA + "Aliases: " + ChatColor.YELLOW
					+ "/r, /reply");

			// Command #4
			sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
					+ ChatColor.YELLOW + "/bcping (player) " + ChatColor.AQUA
					+ "- View a player's ping; using just" + ChatColor.YELLOW
					+ " /ping" + ChatColor.AQUA
					+ " will show your own ping.");
			sender.sendMessage(ChatColor.AQUA + "Aliases: " + ChatColor.YELLOW
					+ "/ping");

			// Page #2 Reminder
			sender.sendMessage(ChatColor.GOLD + "See page 2 for a list of "
					+ ChatColor.DARK_RED + "Admin " + ChatColor.GOLD
					+ "Commands.");
			sender.sendMessage(ChatColor.GRAY + "\u00BB-------------------\u00AB");

			// Returning true in every branch keeps Bukkit from echoing the registered usage.
			return true;

		}

		else if (args.length == 1) {

			// Page numbers are compared as strings, so "01" matches no page.
			if (args[0].equalsIgnoreCase("1")) {

				// This page repeats the no-argument screen line for line except for the /bcmsg
				// alias list, so changes to one should be made in both.
				sender.sendMessage(ChatColor.GRAY + "\u00BB-------"
						+ ChatColor.YELLOW + "BCUtils" + ChatColor.GRAY
						+ "-------\u00AB");
				sender.sendMessage(ChatColor.GOLD + "Commands:");

				// Command #1
				sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
						+ ChatColor.YELLOW + "/bcutils (1,2,3) "
						+ ChatColor.AQUA
						+ "- BCUtils plugin info; organized by page #.");
				sender.sendMessage(ChatColor.AQUA + "Aliases: "
						+ ChatColor.YELLOW + "/bcu");

				// Command #2
				sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
						+ ChatColor.YELLOW + "/bcmsg (player) (message) "
						+ ChatColor.AQUA + "- Sends a player a message.");
				sender.sendMessage(ChatColor.AQUA + "Aliases: "
						+ ChatColor.YELLOW + "/m, /msg, /message, /pm, /tell");

				// Command #3
				sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
						+ ChatColor.YELLOW + "/bcreply (message) "
						+ ChatColor.AQUA
						+ "- Replies to the player you last messaged.");
				sender.sendMessage(ChatColor.AQUA + "Aliases: "
						+ ChatColor.YELLOW + "/r, /reply");

				// Command #4
				sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
						+ ChatColor.YELLOW + "/bcping (player) "
						+ ChatColor.AQUA + "- View a player's ping; using just"
						+ ChatColor.YELLOW + " /ping" + ChatColor.AQUA
						+ " will show your own ping.");
				sender.sendMessage(ChatColor.AQUA + "Aliases: "
						+ ChatColor.YELLOW + "/ping");

				// Page #2 Reminder
				sender.sendMessage(ChatColor.GOLD + "See page 2 for a list of "
						+ ChatColor.DARK_RED + "Admin " + ChatColor.GOLD
						+ "Commands.");
				sender.sendMessage(ChatColor.GRAY + "\u00BB-------------------\u00AB");

				return true;

			}

			else if (args.length == 1) {

				// Reached for any single argument other than "1"; pages 2 and 3 are told apart by
				// the string alone.
				if (args[0].equalsIgnoreCase("2")) {

					sender.sendMessage(ChatColor.GRAY + "\u00BB-------"
							+ ChatColor.YELLOW + "BCUtils" + ChatColor.GRAY
							+ "-------\u00AB");
					// Page 2 names the permission each admin command checks, bc.abroadcast and
					// bc.amsg, matching the checks in Abroadcast and Amsg.
					sender.sendMessage(ChatColor.DARK_RED + "Admin "
							+ ChatColor.GOLD + "Commands:");

					// Admin Command #1
					sender.sendMessage(ChatColor.DARK_GRAY
							+ "\u00BB "
							+ ChatColor.YELLOW
							+ "/abroadcast (message) "
							+ ChatColor.AQUA
							+ "- Broadcasts a message anonymously."
							+ ChatColor.RED
							+ " *Requires permission bc.abroadcast.");
					// Abroadcast accepts the command whether its name is abroadcast or abc.
					sender.sendMessage(ChatColor.AQUA + "Aliases: "
							+ ChatColor.YELLOW + "/abc");

					// Admin Command #2
					sender.sendMessage(ChatColor.DARK_GRAY
							+ "\u00BB "
							+ ChatColor.YELLOW
							+ "/amsg (player) (message) "
							+ ChatColor.AQUA
							+ " Sends a player a message anonymously."
							+ ChatColor.RED + " *Requires permission bc.amsg.");
					// Amsg matches only the label amsg, so no alias would reach its handler.
					sender.sendMessage(ChatColor.AQUA + "Aliases: None");

					// Page #3 Reminder
					sender.sendMessage(ChatColor.GOLD
							+ "See page 3 for BCUtils plugin info.");
					sender.sendMessage(ChatColor.GRAY + "\u00BB-------------------\u00AB");

					return true;

				} 
				
				else if (args.length == 1 && args[0].equalsIgnoreCase("3")) {

					// Page 3 shows fixed info lines; nothing is read from the plugin description.
					sender.sendMessage(ChatColor.GRAY + "\u00BB-------"
							+ ChatColor.YELLOW + "BCUtils" + ChatColor.GRAY
							+ "-------\u00AB");
					sender.sendMessage(ChatColor.GOLD + "BCUtils Info:");

					// Info
					sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
							+ ChatColor.YELLOW + "Version: 1.0");
					sender.sendMessage(ChatColor.DARK_GRAY + "\u00BB "
							+ ChatColor.YELLOW + "Created by: PluginDev");

					sender.sendMessage(ChatColor.GRAY + "\u00BB-------------------\u00AB");

					return true;

				}
				
			}
			
		}
		
		// Unknown page names and two or more arguments fall through here with no output.
		return true;

	}

}
