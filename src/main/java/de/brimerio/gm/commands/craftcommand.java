/*
 * Opens a virtual crafting table for a player who runs /craft with no arguments and holds
 * scmds.craft or scmds.*; console senders get no reply.
 */
package de.brimerio.gm.commands;

import de.brimerio.gm.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class craftcommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if(args.length == 0) {
				if (p.hasPermission("scmds.craft") || p.hasPermission("scmds.*")) {
					// With a null location and force set to true, the workbench opens without
					// needing a real crafting table block.
					p.openWorkbench(null, true);
					p.sendMessage(Main.prefix + "§2Hier kannst du craften!");
				}
			} else {
				p.sendMessage(Main.prefix + "§4Bite benutze /craft !");
			}
		}
		return true;
	}
}
