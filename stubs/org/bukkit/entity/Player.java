// Stand-in for the Bukkit API, not the real one: an online player who keeps what the plug-in
// tells and opens for them, and prints it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

/**
 * Unlike Bukkit, this player can't be an operator, and a permission counts only if its exact name
 * was passed at join.
 */
public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private final Set<String> permissions;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final Inventory enderChest;
	private final Inventory inventory;
	public final List<String> messages = new ArrayList<>();
	public Inventory open;

	public Player(String name, Server server, Set<String> permissions) {
		this.name = name;
		this.server = server;
		this.permissions = permissions;
		enderChest = new Inventory(name + "'s ender chest");
		inventory = new Inventory(name + "'s inventory");
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public Server getServer() {
		return server;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory("crafting table"));
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + name + "] opens " + inventory.title);
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** A chat line: one that starts with "/" goes to the listeners, then to its command's executor. */
	public void chat(String line) {
		if (!line.startsWith("/")) {
			return;
		}
		server.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(this, line));
		String[] words = line.substring(1).split(" ");
		PluginCommand command = server.getPluginCommand(words[0]);
		if (command == null) {
			sendMessage("Unknown command");
		} else {
			// The boolean onCommand returns is ignored here, while Bukkit sends the usage from
			// plugin.yml when it is false.
			command.getExecutor().onCommand(this, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
