/*
 * Implements private messaging and replying between players, with all output text taken from
 * Main.config templates. The message branch resolves the target from the first argument, fills the
 * sender and receiver templates, and records each player as the other's partner in the static
 * lastsent map. The reply branch looks up that partner and sends to them without changing the map.
 * Templates have &0-&9 and &a-&f codes turned into section-sign codes, while & codes in the
 * player's own text are expanded only for holders of bc.staffmsg or bc.colormsg.
 */
package com.ij;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BCMsg implements CommandExecutor {

	/**
	 * Shared by every instance and keyed by Player, so a message from A to B stores A to B and B
	 * to A, and a later message by either side overwrites their entry. This class only puts
	 * entries into it.
	 */
	public static HashMap<Player, Player> lastsent = new HashMap<Player, Player>();

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// All eight labels share one branch and are matched case-insensitively, so each alias
		// routed to this executor behaves the same.
		if (commandLabel.equalsIgnoreCase("bcmsg")
				|| commandLabel.equalsIgnoreCase("m")
				|| commandLabel.equalsIgnoreCase("msg")
				|| commandLabel.equalsIgnoreCase("pm")
				|| commandLabel.equalsIgnoreCase("tell")
				|| commandLabel.equalsIgnoreCase("w")
				|| commandLabel.equalsIgnoreCase("whisper")
				|| commandLabel.equalsIgnoreCase("message")) {

			if (sender instanceof Player) {

				Player player = (Player) sender;

				// Fewer than two arguments means there is no text after the target name, so the
				// usage template is shown instead.
				if (args.length <= 1) {

					// The regex captures the code character in group 2, so "&6Usage" becomes
					// "§6Usage". An & followed by any other character is left as is.
					player.sendMessage(Main.config.getString("BCMsg Usage")
							.replaceAll("(&([a-f0-9]))", "\u00A7$2"));

				} else if (args.length > 1) {

					StringBuilder message = new StringBuilder();
					// Index 0 is the target name, so the text starts at index 1: "/msg Steve hi
					// there" gives "hi there " and trim drops the trailing space.
					for (int i = 1; i < args.length; i++) {
						message.append(args[i] + " ");
					}

					Player targetplayer = Bukkit.getPlayer(args[0]);

					if (sender.hasPermission("bc.staffmsg")) {

						if (targetplayer == null) {

							// %TARGET is filled with the typed name because no player object
							// exists.
							sender.sendMessage(Main.config
									.getString("Offline Message")
									.replaceAll("(&([a-f0-9]))", "\u00A7$2")
									.replace("%SENDER", sender.getName())
									.replace("%TARGET", args[0]));
							return true;

						}

						else {

							// Template codes are converted before the placeholders are replaced,
							// so the regex never touches the player's name or text. The text's own
							// & codes are handled separately by translateAlternateColorCodes.
							sender.sendMessage(Main.config
									.getString("BCMsg Staff Sender Format")
									.replaceAll("(&([a-f0-9]))", "\u00A7$2")
									.replace("%SENDER", sender.getName())
									.replace("%TARGET",
											targetplayer.getName())
									.replace(
											"%MESSAGE",
											ChatColor.translateAlternateColorCodes(
													'&', message.toString()
															.trim())));

							targetplayer.sendMessage(Main.config
									.getString("BCMsg Staff Receiver Format")
									.replaceAll("(&([a-f0-9]))", "\u00A7$2")
									.replace("%SENDER", sender.getName())
									.replace("%TARGET",
											targetplayer.getName())
									.replace(
											"%MESSAGE",
											ChatColor.translateAlternateColorCodes(
													'&', message.toString()
															.trim())));

							// Both directions are stored so either player can answer with the
							// reply command.
							lastsent.put(targetplayer, player);
							lastsent.put(player, targetplayer);

							return true;

						}

					}

					else if (!sender.hasPermission("bc.staffmsg")) {

						if (targetplayer == null) {

							sender.sendMessage(Main.config
									.getString("Offline Message")
									.replaceAll("(&([a-f0-9]))", "\u00A7$2")
									.replace("%SENDER", sender.getName())
									.replace("%TARGET", args[0]));
							return true;

						}

						else {

							if (sender.hasPermission("bc.colormsg")
									|| !sender.hasPermission("bc.colormsg")) {

								// Without bc.colormsg the text is inserted raw, so "&cHi" arrives
								// as the literal characters &cHi.
								if (!sender.hasPermission("bc.colormsg")) {

									sender.sendMessage(Main.config
											.getString("BCMsg Sender Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%TARGET",
													targetplayer.getName())
											.replace(
													"%MESSAGE",
													message.toString().trim()));

									targetplayer.sendMessage(Main.config
											.getString("BCMsg Receiver Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%TARGET",
													targetplayer.getName())
											.replace(
													"%MESSAGE",
													message.toString().trim()));

									lastsent.put(targetplayer, player);
									lastsent.put(player, targetplayer);

									return true;

								}

								else if (sender.hasPermission("bc.colormsg")) {

									
									// With bc.colormsg the text's & codes become colours, the same
									// as for staff.
									sender.sendMessage(Main.config
											.getString("BCMsg Sender Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%TARGET",
													targetplayer.getName())
											.replace(
													"%MESSAGE",
													ChatColor.translateAlternateColorCodes(
															'&', message
																	.toString()
																	.trim())));

									targetplayer.sendMessage(Main.config
											.getString("BCMsg Receiver Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%TARGET",
													targetplayer.getName())
											.replace(
													"%MESSAGE",
													ChatColor.translateAlternateColorCodes(
															'&', message
																	.toString()
																	.trim())));

									lastsent.put(targetplayer, player);
									lastsent.put(player, targetplayer);

									return true;

								}

							}

						}

					}

				}

			}

		}

		else if (commandLabel.equalsIgnoreCase("bcreply")
				|| commandLabel.equalsIgnoreCase("r")
				|| commandLabel.equalsIgnoreCase("reply")) {

			if (sender instanceof Player) {

				Player player = (Player) sender;

				// Fetched before the argument check. It is null when this player has not sent or
				// received a message through this class.
				Player toreply = lastsent.get(player);

				// Any argument is enough, since the reply target is already known from the map.
				if (args.length <= 0) {

					player.sendMessage(Main.config.getString("BCReply Usage")
							.replaceAll("(&([a-f0-9]))", "\u00A7$2"));

				}

				else if (args.length > 0) {

					StringBuilder message = new StringBuilder();
					// Unlike the message branch, every argument is text, starting at index 0.
					for (int i = 0; i < args.length; i++) {
						message.append(args[i] + " ");
					}

					if (sender.hasPermission("bc.staffmsg")) {

						if (toreply == null) {

							sender.sendMessage(Main.config
									.getString("Reply null message").replaceAll(
											"(&([a-f0-9]))", "\u00A7$2"));
							return true;

						}

						else {

							// Reply templates use %LAST for the partner's name instead of %TARGET.
							sender.sendMessage(Main.config
									.getString("BCReply Staff Sender Format")
									.replaceAll("(&([a-f0-9]))", "\u00A7$2")
									.replace("%SENDER", sender.getName())
									.replace("%LAST", toreply.getName())
									.replace(
											"%MESSAGE",
											ChatColor.translateAlternateColorCodes(
													'&', message.toString()
															.trim())));

							toreply.sendMessage(Main.config
									.getString("BCReply Staff Receiver Format")
									.replaceAll("(&([a-f0-9]))", "\u00A7$2")
									.replace("%SENDER", sender.getName())
									.replace("%LAST", toreply.getName())
									.replace(
											"%MESSAGE",
											ChatColor.translateAlternateColorCodes(
													'&', message.toString()
															.trim())));

							// Replies do not update lastsent, so the partner pair stays whatever
							// the last message set.
							return true;

						}

					}

					else if (!sender.hasPermission("bc.staffmsg")) {

						if (toreply == null) {

							sender.sendMessage(Main.config
									.getString("Reply null message").replaceAll(
											"(&([a-f0-9]))", "\u00A7$2"));
							return true;

						}

						else {

							if (sender.hasPermission("bc.colormsg")
									|| !sender.hasPermission("bc.colormsg")) {

								// Follows the message branch: the text is raw without bc.colormsg
								// and colour-translated with it.
								if (!sender.hasPermission("bc.colormsg")) {

									sender.sendMessage(Main.config
											.getString("BCReply Sender Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%LAST",
													toreply.getName())
											.replace("%MESSAGE",
													message.toString().trim()));

									toreply.sendMessage(Main.config
											.getString("BCReply Receiver Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%LAST",
													toreply.getName())
											.replace("%MESSAGE",
													message.toString().trim()));

									return true;

								}

								else if (sender.hasPermission("bc.colormsg")) {

									sender.sendMessage(Main.config
											.getString("BCReply Sender Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%LAST",
													toreply.getName())
											.replace(
													"%MESSAGE",
													ChatColor.translateAlternateColorCodes(
															'&', message
																	.toString()
																	.trim())));

									toreply.sendMessage(Main.config
											.getString("BCReply Receiver Format")
											.replaceAll("(&([a-f0-9]))",
													"\u00A7$2")
											.replace("%SENDER",
													sender.getName())
											.replace("%LAST",
													toreply.getName())
											.replace(
													"%MESSAGE",
													ChatColor.translateAlternateColorCodes(
															'&', message
																	.toString()
																	.trim())));

									return true;

								}

							}

						}

					}

				}

			}

		}

		// Reached for console senders, unmatched labels and usage output. Returning true keeps
		// Bukkit from printing its own usage.
		return true;

	}

}
