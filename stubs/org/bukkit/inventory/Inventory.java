// Stand-in for the Bukkit API, not the real one: an inventory is only its title here.
package org.bukkit.inventory;

public class Inventory {
	public final String title;

	public Inventory(String title) {
		this.title = title;
	}
}
