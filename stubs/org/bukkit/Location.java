// Stand-in for the Bukkit API, not the real one: only the type, /craft passes null.
package org.bukkit;

public class Location {
}
