/*
 * Opens an online player's main inventory for the sender when given exactly one name and
 * scmds.invsee.others or a wildcard. Argument counts of zero or two get a usage hint.
 */
package de.brimerio.gm.commands;

import de.brimerio.gm.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class invseecommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (args.length == 1) {
				if (p.hasPermission("scmds.invsee.others") || p.hasPermission("scmds.invsee.*") || p.hasPermission("scmds.*")) {
					Player target = Bukkit.getPlayer(args[0]);
					// An unknown or offline name makes getPlayer return null, so the sender gets a
					// not-online reply instead of an inventory.
					if (Bukkit.getPlayer(args[0]) != null) {
						p.openInventory(target.getInventory());
						p.sendMessage(Main.prefix + "§2Inventar von: §6" + target.getName());
					} else {
						p.sendMessage(Main.prefix + "§4Der Spieler§6 " + args[0] + "§4 ist nicht online!");
					}
				} else {
					p.sendMessage(Main.prefix + "§4Dazu hast du keine Rechte!");
				}
			} else if (args.length<=2) {
				p.sendMessage(Main.prefix + "§4Bitte benutze /invsee [Playername]");
			}
		}
		return true;
	}
}
