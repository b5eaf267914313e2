/*
 * Fires a TNT torpedo from a boat. When a player seated in a boat on still water right-clicks
 * while holding a map and carrying TNT, one TNT is taken, and gunpowder may be spent to choose a
 * shorter tick period. A repeating sync task then moves a TNT block one step per run along the
 * axis that TBFunctions derives from the player's yaw. Each run turns the block behind back into
 * water. When the next block ahead is not water, the current block becomes dirt, an explosion is
 * made there, and the task cancels itself by its stored id.
 */
package com.SolsaNia.TorpedoBoat;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class TBFireListener implements Listener{
	// References
	@SuppressWarnings("unused")
	private TBMain plugin;
	/**
	 * Recreated on every interaction event before use; the scheduled task reads it once, when its
	 * direction is set.
	 */
	private TBFunctions TBFunc;
	
	// Constructor
	public TBFireListener(TBMain instance){
		this.plugin = instance;
	}
	
	@EventHandler
	public void bTorpedoFireEvent(PlayerInteractEvent e){
		TBFunc = new TBFunctions();
		
		final Player iSender = e.getPlayer();
		
		// Events from players who are not in a vehicle, or whose vehicle is not a boat, fall
		// through with no effect.
		if(iSender.isInsideVehicle()){
			Entity userVehicle = iSender.getVehicle();
			if(userVehicle instanceof Boat){
				// Do torpedo detection
				final Boat userBoat = (Boat)userVehicle;
				Location boatLocation = userBoat.getLocation();
				final World boatWorld = userBoat.getWorld();
				Entity bPassenger = userBoat.getPassenger();
				
				if(bPassenger instanceof Player){
					// Water must be under the boat and under its x- side
					Block underBoat = boatWorld.getBlockAt(boatLocation.getBlockX(), boatLocation.getBlockY() - 1, boatLocation.getBlockZ());
					if(underBoat.getType()== Material.STATIONARY_WATER){
						Block leftBoat = boatWorld.getBlockAt(boatLocation.getBlockX()-1, boatLocation.getBlockY() - 1, boatLocation.getBlockZ());
						// The torpedo starts under that block, in water too
						Block startBlock = boatWorld.getBlockAt(boatLocation.getBlockX()-1, boatLocation.getBlockY() - 2, boatLocation.getBlockZ());
						// All three checks must pass: still water under the boat, still water one
						// block toward negative X, and flowing or still water one block below
						// that, which is the torpedo's start block.
						if(leftBoat.getType() == Material.STATIONARY_WATER && (startBlock.getType() == Material.WATER || startBlock.getType() == Material.STATIONARY_WATER)){
							// Fire torpedo
							if (((e.getAction()==Action.RIGHT_CLICK_AIR)|(e.getAction()==Action.RIGHT_CLICK_BLOCK))){
								if (iSender.getItemInHand().getType() == Material.MAP){
									if (iSender.getInventory().contains(Material.TNT)){
										// Remove TNT
										iSender.getInventory().removeItem(new ItemStack(Material.TNT, 1));
										iSender.updateInventory();
										
										// Determine player rocket fuel level
										long torpedoSpeed = 10;
										// Explosion power passed to createExplosion on impact.
										final float torpedoPower = 8;
										// torpedoSpeed is the repeat period in ticks, so a smaller
										// value is faster. With 12 or more gunpowder, 12 are taken
										// and the period is 1 tick. With 4 to 11, 4 are taken and
										// the period is 2 ticks. With fewer than 4, nothing is
										// taken and the period stays at 10 ticks.
										if (iSender.getInventory().contains(Material.SULPHUR,4)){
											if (iSender.getInventory().contains(Material.SULPHUR,12)){
												iSender.getInventory().removeItem(new ItemStack(Material.SULPHUR, 12));
												iSender.updateInventory();
												torpedoSpeed=1;
											}else{
												iSender.getInventory().removeItem(new ItemStack(Material.SULPHUR, 4));
												iSender.updateInventory();
												torpedoSpeed=2;
											}
										}
										
										
										// Launch torpedo
										final Location curLoc = new Location(boatWorld,boatLocation.getBlockX() -1, boatLocation.getBlockY() - 2, boatLocation.getBlockZ());
										// The task's id, so that it stops itself alone
										final int[] torpedoTask = new int[1];
										
										// The one-element array lets the anonymous Runnable read
										// an id that is assigned only after scheduling returns,
										// and cancelling that id stops only this torpedo. The
										// first run comes after 20 ticks, then one run every
										// torpedoSpeed ticks.
										torpedoTask[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){
											// The direction is fixed once, from the shooter's yaw
											// when the task object is built, so turning afterwards
											// does not steer the torpedo.
											String tDirection = TBFunc.yawToDirection(iSender.getLocation().getYaw());
											public void run(){
												if(tDirection==null){
													System.out.print("Direction = null!");
												}
												
												// Each branch looks one block ahead along its axis,
												// and water of either kind lets the torpedo advance.
												if(tDirection.equalsIgnoreCase("x+")){
													// Torpedo is going in X+ direction
													if(boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX() + 1, curLoc.getBlockY(),curLoc.getBlockZ()) ).getType()!=Material.WATER && boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX() + 1, curLoc.getBlockY(),curLoc.getBlockZ()) ).getType()!=Material.STATIONARY_WATER){
														// Torpedo hit something
														boatWorld.getBlockAt(curLoc).setType(Material.DIRT);
														boatWorld.createExplosion(curLoc, torpedoPower);
														
														// This stops this torpedo's task alone, which ends
														// the flight.
														plugin.getServer().getScheduler().cancelTask(torpedoTask[0]);
													}else{
														// Torpedo is clear to progress
														boatWorld.getBlockAt(curLoc).setType(Material.WATER);
														// curLoc is shifted in place and shared by all later
														// runs. For example, a torpedo at X 10 leaves water
														// at X 10 and puts TNT at X 11, so no TNT trail is
														// left behind.
														curLoc.setX(curLoc.getBlockX()+1);
														boatWorld.getBlockAt(curLoc).setType(Material.TNT);
													}
												
												}else if(tDirection.equalsIgnoreCase("x-")){
													// Torpedo is going in X- direction
													if(boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX() - 1, curLoc.getBlockY(),curLoc.getBlockZ()) ).getType()!=Material.WATER && boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX() - 1, curLoc.getBlockY(),curLoc.getBlockZ()) ).getType()!=Material.STATIONARY_WATER){
														// Torpedo hit something
														boatWorld.getBlockAt(curLoc).setType(Material.DIRT);
														boatWorld.createExplosion(curLoc, torpedoPower);
														plugin.getServer().getScheduler().cancelTask(torpedoTask[0]);
													}else{
														// Torpedo is clear to progress
														boatWorld.getBlockAt(curLoc).setType(Material.WATER);
														// Mirror of the x+ branch, stepping toward smaller
														// X.
														curLoc.setX(curLoc.getBlockX()-1);
														boatWorld.getBlockAt(curLoc).setType(Material.TNT);
													}
												
												}else if(tDirection.equalsIgnoreCase("z+")){
													// Torpedo is going in Z+ direction
													if(boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX(), curLoc.getBlockY(),curLoc.getBlockZ() + 1) ).getType()!=Material.WATER && boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX(), curLoc.getBlockY(),curLoc.getBlockZ() + 1) ).getType()!=Material.STATIONARY_WATER){
														// Torpedo hit something
														boatWorld.getBlockAt(curLoc).setType(Material.DIRT);
														boatWorld.createExplosion(curLoc, torpedoPower);
														plugin.getServer().getScheduler().cancelTask(torpedoTask[0]);
													}else{
														// Torpedo is clear to progress
														boatWorld.getBlockAt(curLoc).setType(Material.WATER);
														// The same pattern on the Z axis.
														curLoc.setZ(curLoc.getBlockZ()+1);
														boatWorld.getBlockAt(curLoc).setType(Material.TNT);
													}
												
												}else if(tDirection.equalsIgnoreCase("z-")){
													// Torpedo is going in Z- direction
													if(boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX(), curLoc.getBlockY(),curLoc.getBlockZ() - 1) ).getType()!=Material.WATER && boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX(), curLoc.getBlockY(),curLoc.getBlockZ() - 1) ).getType()!=Material.STATIONARY_WATER){
														// Torpedo hit something
														boatWorld.getBlockAt(curLoc).setType(Material.DIRT);
														boatWorld.createExplosion(curLoc, torpedoPower);
														plugin.getServer().getScheduler().cancelTask(torpedoTask[0]);
													}else{
														// Torpedo is clear to progress
														boatWorld.getBlockAt(curLoc).setType(Material.WATER);
														curLoc.setZ(curLoc.getBlockZ()-1);
														boatWorld.getBlockAt(curLoc).setType(Material.TNT);
													}
												}
												
											}
										}, 20L, torpedoSpeed); // End repeating task launch, start\delay|repeat
									}
								}
							}
						}
						
					}
				}
				
			}
		}
	}
}
