/*
 * Lets a player opt out of or back into private messages with the argument on or off. It removes
 * or adds the player's name in Main.msgtoggle, which msgcommand checks before delivering. A
 * request that changes nothing gets an "already" reply and leaves the set alone.
 */
package de.brimerio.gm.commands;

import de.brimerio.gm.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msgtogglecommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (p.hasPermission("scmds.msg.toggle") || p.hasPermission("scmds.msg.*") || p.hasPermission("scmds.*")) {
				if (args.length == 1) {
					switch(args[0]) {
					case "on":
						// "on" means receiving again, so it removes the name from the blocked set,
						// while "off" below adds it.
						if (Main.msgtoggle.contains(p.getName())) {
							Main.msgtoggle.remove(p.getName());
							p.sendMessage(Main.prefix + "§2Du erhälst nun  private Nachrichten!");
						} else {
							p.sendMessage(Main.prefix + "§4Du erhälst bereits Nachrichten!");
						}
						break;
					case "off":
						if (!Main.msgtoggle.contains(p.getName())) {
							Main.msgtoggle.add(p.getName());
							p.sendMessage(Main.prefix + "§2Du errhälst nun§c keine§2 privaten Nachrichten!");
						} else {
							p.sendMessage(Main.prefix + "§2Du erhälst bereits§c keine§2 Nachrichten!");
						}
						break;
					}
				} else if (args.length==0) {
					p.sendMessage(Main.prefix + "§4Bitte benutze /togglemsg !");
				}	else if (args.length>=1) {
					p.sendMessage(Main.prefix + "§4Bitte benutze /togglemsg !");
				}
			}
		}
		return true;
	}

}
