// Stand-in for the Bukkit server: loads the plug-in that plugin.yml names, then reads lines of input in which
// players join and type commands, as does the console, and prints what each of them receives. No Minecraft client connects.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final File pluginsFolder;
	private final PrintStream out;
	private final CommandSender console = new CommandSender() {

		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

	};

	public CraftServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		new CraftServer(new File("plugins"), new PrintStream(System.out, true, "UTF-8"))
				.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	public void run(BufferedReader in) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> pluginCommands = new HashMap<String, PluginCommand>();
		for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			pluginCommands.put(entry.getKey(), command);
			commands.put(entry.getKey().toLowerCase(), command);
			if (entry.getValue().get("aliases") != null) {
				for (String alias : (List<String>) entry.getValue().get("aliases")) {
					commands.put(alias.toLowerCase(), command);
				}
			}
		}
		pluginManager.addPlugin(name, plugin);
		plugin.init(this, name, new File(pluginsFolder, name), pluginCommands);
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
			if (words[0].equals("join") && words.length > 2) {
				CraftPlayer player = new CraftPlayer(words[1], Integer.parseInt(words[2]), Arrays.asList(words).subList(3, words.length), out);
				players.put(words[1].toLowerCase(), player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
				String label = words[1].substring(1);
				PluginCommand command = commands.get(label.toLowerCase());
				if (command == null) {
					sender.sendMessage("Unknown command. Type \"/help\" for help.");
				} else {
					command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				}
			} else if (!words[0].isEmpty()) {
				System.err.println("Not understood: " + line);
			}
			// Tasks passed to runTask run after each input line here; Bukkit runs them on the next
			// server tick.
			BukkitRunnable.runPending();
		}
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, finds a player here; Bukkit's getPlayer falls back to
		// the online player whose name starts with the given text, preferring the closest length.
		return players.get(name.toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

}
