// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location {
	private final World world;
	private double x, y, z;
	/**
	 * Only yaw is stored; Bukkit's Location also keeps pitch, which this stub lacks.
	 */
	private float yaw;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public void setX(double x) { this.x = x; }
	public void setZ(double z) { this.z = z; }
	public float getYaw() { return yaw; }
	public void setYaw(float yaw) { this.yaw = yaw; }

	public Location clone() {
		Location copy = new Location(world, x, y, z);
		copy.yaw = yaw;
		return copy;
	}
}
