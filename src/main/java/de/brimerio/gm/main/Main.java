/*
 * Server entry point that, on enable, binds seven command names to their executors and registers
 * the listener that copies private messages to spies; the chat prefix and name lists sit in public
 * static fields, kept only in memory.
 */
package de.brimerio.gm.main;

import de.brimerio.gm.commands.craftcommand;
import de.brimerio.gm.commands.echestcommand;
import de.brimerio.gm.commands.gmcommand;
import de.brimerio.gm.commands.invseecommand;
import de.brimerio.gm.commands.msgcommand;
import de.brimerio.gm.commands.msgtogglecommand;
import de.brimerio.gm.commands.socialspycommand;
import de.brimerio.gm.listener.spycommandListener;

import java.util.ArrayList;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String prefix = "§6[§3SimpleCmds§6]";
	
	/**
	 * Exact names the listener looks up; a duplicate gives that spy one copy per entry.
	 */
	public static ArrayList<String> spyallowed = new ArrayList<String>();
	public static ArrayList<String> msgtoggle = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		// getCommand returns null for a name missing from plugin.yml, so each name here must be
		// declared there.
		this.getCommand("gm").setExecutor(new gmcommand());
		this.getCommand("craft").setExecutor(new craftcommand());
		this.getCommand("echest").setExecutor(new echestcommand());
		this.getCommand("invsee").setExecutor(new invseecommand());
		this.getCommand("msg").setExecutor(new msgcommand());
		this.getCommand("socialspy").setExecutor(new socialspycommand());
		this.getCommand("togglemsg").setExecutor(new msgtogglecommand());
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new spycommandListener(), this);
	}

}
