// Stand-in for the Bukkit server: a player who joined with a ping and permissions; what they receive is printed.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	private final EntityPlayer handle = new EntityPlayer();
	private final Collection<String> permissions;
	private final PrintStream out;

	public CraftPlayer(String name, int ping, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.handle.ping = ping;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/**
	 * Only join-listed permissions; no ops or defaults, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public static class EntityPlayer {

		public int ping;

	}

}
