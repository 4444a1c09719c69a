/*
 * Handles a testreply/testr command that answers the player stored as the sender's partner in the
 * instance map lastsent, using fixed chat layouts rather than configured templates. Holders of
 * bc.staffmsg always get & codes translated and are shown to the receiver with a Staff tag. Other
 * senders get codes translated only with bc.colormsg. The map must be assigned before the command
 * runs, since it is read without a null check.
 */
package com.ij;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BCReply implements CommandExecutor {

	/**
	 * Separate from BCMsg.lastsent. This class only reads it, so pairs must be put in by whoever
	 * supplies the map.
	 */
	public HashMap<Player, Player> lastsent;

	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {

		if (commandLabel.equalsIgnoreCase("testreply") || commandLabel.equalsIgnoreCase("testr")) {

			if (sender instanceof Player) {

				Player player = (Player) sender;
				// Null when the sender has no recorded partner, which the branches below report
				// instead of sending.
				Player toreply = lastsent.get(player);

				if (args.length <= 0) {

					player.sendMessage(ChatColor.AQUA + "Usage: "
							+ ChatColor.YELLOW + "/reply (message) "
							+ ChatColor.AQUA
							+ "- Replies to the player you last messaged.");

				}

				else if (args.length > 0) {

					StringBuilder message = new StringBuilder();
					// Every argument is message text, so "/testr see &ayou" becomes "see &ayou"
					// after trim.
					for (int i = 0; i < args.length; i++) {
						message.append(args[i] + " ");
					}

					if (sender.hasPermission("bc.staffmsg")) {

						if (toreply == null) {

							sender.sendMessage(ChatColor.RED + "Currently nobody in which you can reply to.");
							return true;

						}

						else {

							sender.sendMessage(ChatColor.GREEN + "["
									+ ChatColor.GOLD + "me" + ChatColor.GREEN
									+ " \u00BB " + ChatColor.WHITE
									+ toreply.getName() + ChatColor.GREEN
									+ "] " + ChatColor.GREEN
									+ ChatColor.translateAlternateColorCodes(
											'&', message.toString().trim()));

							// The receiver sees the sender's name behind a gold Staff tag, so
							// staff replies are marked as such.
							toreply.sendMessage(ChatColor.GREEN
									+ "["
									+ ChatColor.DARK_GRAY
									+ "["
									+ ChatColor.GOLD
									+ "Staff"
									+ ChatColor.DARK_GRAY
									+ "] "
									+ ChatColor.WHITE
									+ sender.getName()
									+ ChatColor.GREEN
									+ " \u00BB "
									+ ChatColor.GOLD
									+ "me"
									+ ChatColor.GREEN
									+ "] "
									+ ChatColor.translateAlternateColorCodes(
											'&', message.toString().trim()));

							return true;

						}

					}

					else if (!sender.hasPermission("bc.staffmsg")) {

						if (toreply == null) {

							sender.sendMessage(ChatColor.RED + "Player "
									+ args[0] + ChatColor.RED
									+ " is offline or non-existent!");
							return true;

						}

						else {

							// Without bc.colormsg the text is shown as typed, with & codes left
							// literal.
							if (!sender.hasPermission("bc.colormsg")) {

								sender.sendMessage(ChatColor.GREEN
										+ "["
										+ ChatColor.GOLD
										+ "me"
										+ ChatColor.GREEN
										+ " \u00BB "
										+ ChatColor.WHITE
										+ toreply.getName()
										+ ChatColor.GREEN
										+ "] "
										+ ChatColor.GREEN
										+ message.toString().trim()
										);

								// Non-staff receivers see the sender's name without any tag.
								toreply.sendMessage(ChatColor.GREEN
										+ "["
										+ ChatColor.WHITE
										+ sender.getName()
										+ ChatColor.GREEN
										+ " \u00BB "
										+ ChatColor.GOLD
										+ "me"
										+ ChatColor.GREEN
										+ "] "
										+ ChatColor.GREEN
										+ message.toString().trim()
										);

								return true;

							}

							else if (sender.hasPermission("bc.colormsg")) {

								// With bc.colormsg the text's & codes are expanded, as in the
								// staff branch, but no Staff tag is added.
								sender.sendMessage(ChatColor.GREEN
										+ "["
										+ ChatColor.GOLD
										+ "me"
										+ ChatColor.GREEN
										+ " \u00BB "
										+ ChatColor.WHITE
										+ toreply.getName()
										+ ChatColor.GREEN
										+ "] "
										+ ChatColor.translateAlternateColorCodes('&', message.toString().trim())
										);

								toreply.sendMessage(ChatColor.GREEN
										+ "["
										+ ChatColor.WHITE
										+ sender.getName()
										+ ChatColor.GREEN
										+ " \u00BB "
										+ ChatColor.GOLD
										+ "me"
										+ ChatColor.GREEN
										+ "] "
										+ ChatColor.translateAlternateColorCodes('&', message.toString().trim())
										);

								return true;

							}

						}

					}

				}

			}

		}

		// Console senders and other labels fall through here silently.
		return true;

	}

}
