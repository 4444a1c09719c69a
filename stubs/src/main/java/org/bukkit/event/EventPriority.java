// Stand-in for the Bukkit server API: the priority BCUtils gives its handler.
package org.bukkit.event;

public enum EventPriority {

	/**
	 * Bukkit also has lower priorities.
	 */
	HIGHEST

}
