/*
 * Copies each typed msg command to every online player named in the shared spy list, tagged with
 * the sender's name.
 */
package de.brimerio.gm.listener;

import de.brimerio.gm.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class spycommandListener implements Listener {
	
	@EventHandler
	public void onPrivateChat(PlayerCommandPreprocessEvent e) {
		String cmd = e.getMessage();
		String sender = e.getPlayer().getName();
		
		// Five characters or fewer, as in "/msg ", leave nothing to relay and keep the substring
		// below in range.
		if (cmd.length() <= 5) {
			return;
		}
		
		if (cmd.substring(1, 4).equals("msg")) {
			for (int i = 0; i < Main.spyallowed.size();i++) {
				Player p = e.getPlayer().getServer().getPlayerExact(Main.spyallowed.get(i));
				// spies who are not online right now get nothing
				if (p == null) {
					continue;
				}
				// Dropping the first four characters turns "/msg Bob hi" into " Bob hi", leading
				// space included.
				p.sendMessage("§0[§4Socialspy§0]§1" + sender + "§4 ->§7 " + cmd.substring(4));
			}
		}
	}
}
