// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Boat extends Entity {
	public Boat(Location location) { super(location); }
}
