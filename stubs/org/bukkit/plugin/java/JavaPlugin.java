// Stand-in for the Bukkit API, not the real one: a plug-in, enabled by the stand-in server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The command as plugin.yml declares it, or null for a name it lacks. */
	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}
}
