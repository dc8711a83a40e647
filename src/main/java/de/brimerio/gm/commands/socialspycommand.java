/*
 * Toggles the sender's name in Main.spyallowed on each call without arguments. A name already
 * present is removed and reported as deactivated, and an absent one is added and reported as
 * activated. Calls with arguments get a usage reply. The permission is scmds.msg.spy, scmds.msg.*
 * or scmds.*.
 */
package de.brimerio.gm.commands;

import de.brimerio.gm.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class socialspycommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (p.hasPermission("scmds.msg.spy") || p.hasPermission("scmds.msg.*") || p.hasPermission("scmds.*")) {
				if (args.length == 0) {
					// Membership keyed by player name is the only state here, so a second call
					// undoes the first.
					if (Main.spyallowed.contains(p.getName())) {
						Main.spyallowed.remove(p.getName());
						p.sendMessage(Main.prefix + "§2Die Funktion §6Socialspy§2 ist nun§c§l deaktiviert§r§2 !");
					} else {
						Main.spyallowed.add(p.getName());
						p.sendMessage(Main.prefix + "§2Die Funktion §6Socialspy§2 ist nun §laktiviert §r§2 !");
					}
				} else {
					p.sendMessage(Main.prefix + "§4Bitte benutze /socialspy");
				}
			} else {
				p.sendMessage(Main.prefix + "§4Dazu hast du keine Rechte!");
			}
		}
		return true;
	}
}
