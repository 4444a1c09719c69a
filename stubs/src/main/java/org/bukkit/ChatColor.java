// Stand-in for the Bukkit server API: the colours BCUtils uses, handed on to BungeeCord's ChatColor.
package org.bukkit;

public enum ChatColor {

	/**
	 * Fewer colours than Bukkit's.
	 */
	AQUA, DARK_GRAY, GOLD, GRAY, GREEN, RED, WHITE, YELLOW;

	public String toString() {
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}

}
