// Stand-in for the Bukkit server API: who types a command.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String permission);

}
