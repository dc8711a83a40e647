// Stand-in for the Bukkit server, not the real one: it loads the plug-in that plugin.yml names,
// keeps the online players and passes on what they type. Its main is the start:
// each argument "Name" or "Name=perm1,perm2" is an online player, each input line "Name text" a chat line.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.server = this;
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(name, this, Set.of(permissions));
		players.put(name, player);
		return player;
	}

	/** Reads plugin.yml, declares its commands, creates its main class and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		for (String arg : args) {
			String[] player = arg.split("=", 2);
			server.join(player[0], player.length > 1 ? player[1].split(",") : new String[0]);
		}
		server.load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			Player player = server.getPlayerExact(line[0]);
			try {
				if (player == null || line.length < 2) {
					System.out.println("Type: Name text (Name is an online player)");
				} else {
					player.chat(line[1]);
				}
			} catch (RuntimeException e) {
				System.out.println("[" + line[0] + "] " + e);
			}
		}
	}
}
