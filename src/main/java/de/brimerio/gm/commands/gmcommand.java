/*
 * Changes game modes for /gm. One digit sets the sender's own mode, and a digit plus a player name
 * sets that player's mode. Other argument counts get a usage reply. Each path checks its own
 * permission, and scmds.gm.* or scmds.* grants all of them. The digit maps 0 to SURVIVAL, 1 to
 * CREATIVE, 2 to ADVENTURE and 3 to SPECTATOR.
 */
package de.brimerio.gm.commands;

import de.brimerio.gm.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmcommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender; 
			// With no argument, holders of either gm permission get usage help rather than a
			// denial.
			if (args.length == 0) {
				if (p.hasPermission("scmds.gm.self") || p.hasPermission("scmds.gm.others") || p.hasPermission("scmds.gm.*") || p.hasPermission("scmds.*")) {
					p.sendMessage(Main.prefix + "§4Bitte benutze /gm <0/1/2/3>");
				} else {
					p.sendMessage(Main.prefix + "§4Dazu hast du keine Rechte!");
				}
			}
			if (args.length == 1) {
				if (p.hasPermission("scmds.gm.self") || p.hasPermission("scmds.gm.*") || p.hasPermission("scmds.*")) {
					// The regex must match the whole string, so only the single characters 0 to 3
					// reach parseInt and it cannot throw. "5", "01" or "c" become -1 and fall to
					// default.
					switch(args[0].matches("[0-3]") ? Integer.parseInt(args[0]) : -1) {
					case 0:
						// The message is built before setGameMode, so getGameMode still reports
						// the old mode, e.g. "von SURVIVAL zu CREATIVE".
						p.sendMessage(Main.prefix + "§2 Dein Gamemode wurde von§6 " + p.getGameMode() + "§2 zu §6SURVIVAL §2geändert!");
						p.setGameMode(GameMode.SURVIVAL);
						break;
					case 1:
						p.sendMessage(Main.prefix + "§2 Dein Gamemode wurde von§6 " + p.getGameMode() + "§2 zu §6CREATIVE §2geändert!");
						p.setGameMode(GameMode.CREATIVE);
						break;
					case 2:
						p.sendMessage(Main.prefix + "§2 Dein Gamemode wurde von§6 " + p.getGameMode() + "§2 zu §6ADVENTURE §2geändert!");
						p.setGameMode(GameMode.ADVENTURE);
						break;
					case 3:
						p.sendMessage(Main.prefix + "§2 Dein Gamemode wurde von§6 " + p.getGameMode() + "§2 zu §6SPECTATOR §2geändert!");
						p.setGameMode(GameMode.SPECTATOR);
						break;
					default:
						p.sendMessage(Main.prefix + "§4Bitte benutze /gm <0/1/2/3>");
					}
				} else {
					p.sendMessage(Main.prefix + "§4Dazu hast du keine Rechte!");
				}
			}
			if (args.length == 2) {
				if (p.hasPermission("scmds.gm.others") || p.hasPermission("scmds.gm.*") || p.hasPermission("scmds.*")) {
					if (Bukkit.getPlayer(args[1]) != null) {
						// The target is only fetched after the null check, so it is non-null
						// inside the switch.
						Player target = Bukkit.getPlayer(args[1]);
						// This uses the same digit parsing as the self path. An invalid mode only
						// answers the sender and leaves the target's mode unchanged.
						switch(args[0].matches("[0-3]") ? Integer.parseInt(args[0]) : -1) {
						case 0:
							// Both messages read target.getGameMode() before setGameMode runs, so
							// the target and the sender both see the old mode as the "von" value.
							target.sendMessage(Main.prefix + "§2Der Spieler§6 " + p.getName() + "§2 hat dein Gamemode von§6       " + target.getGameMode() + "§2 zu §6SURVIVAL §2geändert!");
							p.sendMessage(Main.prefix + "§2Du hast§6 " + target.getName() + "`s§2 Gamemode von§6 " + target.getGameMode() + "§2 zu        §6SURVIVAL geändert!");
							target.setGameMode(GameMode.SURVIVAL);
							break;
						case 1:
							target.sendMessage(Main.prefix + "§2Der Spieler§6 " + p.getName() + "§2 hat dein Gamemode von§6       " + target.getGameMode() + "§2 zu §6CREATIVE §2geändert!");
							p.sendMessage(Main.prefix + "§2Du hast§6 " + target.getName() + "`s§2 Gamemode von§6 " + target.getGameMode() + "§2 zu        §6CREATIVE geändert!");
							target.setGameMode(GameMode.CREATIVE);
							break;
						case 2:
							target.sendMessage(Main.prefix + "§2Der Spieler§6 " + p.getName() + "§2 hat dein Gamemode von§6       " + target.getGameMode() + "§2 zu §6ADVENTURE §2geändert!");
							p.sendMessage(Main.prefix + "§2Du hast§6 " + target.getName() + "`s§2 Gamemode von§6 " + target.getGameMode() + "§2 zu        §6ADVENTURE geändert!");
							target.setGameMode(GameMode.ADVENTURE);
							break;
						case 3:
							target.sendMessage(Main.prefix + "§2Der Spieler§6 " + p.getName() + "§2 hat dein Gamemode von§6      " + target.getGameMode() + "§2 zu §6SPECTATOR §2geändert!");
							p.sendMessage(Main.prefix + "§2Du hast§6 " + target.getName() + "`s§2 Gamemode von§6 " + target.getGameMode() + "§2 zu        §6SPECTATOR geändert!");
							target.setGameMode(GameMode.SPECTATOR);
							break;
						default:
							p.sendMessage(Main.prefix + "§4Bitte benutze /gm <0/1/2/3>");
						}
					} else {
						p.sendMessage(Main.prefix + "§4Der Spieler§6 " + args[1] + "§4 ist nicht online!");
					}
				} else {
					p.sendMessage(Main.prefix + "§4Dazu hast du keine Rechte!");
				}
			} else if (args.length >= 2) {
				p.sendMessage(Main.prefix + "§6§4Bitte benutze /gm <0/1/2/3>");
			}
		}
		// Returning true keeps Bukkit from adding the command's usage text to these replies.
		return true;
	}
}
