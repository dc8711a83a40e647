/*
 * Sends a private message from the sender to a player named exactly. Delivery is skipped when the
 * recipient's name is in Main.msgtoggle, the names that switched messages off. Both sides see the
 * text framed with the two names, and a blocked send answers the sender instead.
 */
package de.brimerio.gm.commands;

import de.brimerio.gm.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msgcommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String message = "";
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("scmds.msg.write") || p.hasPermission("scmds.msg.*") || p.hasPermission("scmds.*")) {
				if (args.length >= 2) {
					// getPlayerExact needs the full name to match, so partial names are reported
					// as not online.
					Player target = p.getServer().getPlayerExact(args[0]);
					if (target != null) {
						if (!Main.msgtoggle.contains(target.getName())) {
							// Words from index 1 onward are joined, each followed by a space.
							// ["name","hi","there"] gives "hi there ".
							for (int i = 1; i < args.length; i++) {
								message += args[i] + " ";
							}
							target.sendMessage("§6[§7" + p.getName() + "§6 ->§c mir§6]§f " + message);
							p.sendMessage("§6[§cmir§6 ->§7 " + target.getName() + "§6]§f" + message);
							message = "";
						} else {
							p.sendMessage(Main.prefix + "§4Der Spieler nimmt keine privaten Nachrichten an!");
							return true;
						}
					} else {
						p.sendMessage(Main.prefix + "§4Der Spieler§6 " + args[0] + "§4ist nicht online!");
					}
				} else {
					p.sendMessage(Main.prefix + "§4Bitte benutze /msg [Playername] <message>");
				}
			} else {
				p.sendMessage(Main.prefix + "§4Dazu hast du keine Rechte!");
			}
		}
		return true;
	}

}
