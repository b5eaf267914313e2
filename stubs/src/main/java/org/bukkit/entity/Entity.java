// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final Location location;
	private Entity vehicle, passenger;

	public Entity(Location location) { this.location = location; }

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public Entity getVehicle() { return vehicle; }
	public boolean isInsideVehicle() { return vehicle != null; }
	public Entity getPassenger() { return passenger; }

	public boolean setPassenger(Entity passenger) {
		this.passenger = passenger;
		passenger.vehicle = this;
		return true;
	}

	/**
	 * Throws here when not in a vehicle; Bukkit returns false.
	 */
	public boolean leaveVehicle() {
		vehicle.passenger = null;
		vehicle = null;
		return true;
	}
}
