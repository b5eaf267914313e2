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

/**
 * Fires a TNT torpedo from a boat when its rider right-clicks holding a map.
 */
public class TBFireListener implements Listener {
	
	private TBMain plugin;
	
	public TBFireListener(TBMain instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void bTorpedoFireEvent(PlayerInteractEvent e) {
		// Get the player that triggered the event
        final Player iSender = e.getPlayer();
        // Check player is in a boat
        final Boat userBoat;
        // Only riders of a boat that sits over still water, with still water to its -X side, can
        // fire.
        if(iSender.isInsideVehicle()) {
                Entity userVehicle = iSender.getVehicle();
                if(userVehicle instanceof Boat) {
                        userBoat = (Boat) userVehicle;
                        // Get location of the boat
                        final Location boatLocation = userBoat.getLocation();
                        // Get the world the boat is in
                        final World boatWorld = userBoat.getWorld();
                        // Get the passenger in the boat to check they are a player
                        Entity bPassenger = userBoat.getPassenger();
                        // The passenger must be a player, not just any entity.
                        if(bPassenger instanceof Player) {
                        		// Block under the boat
                                Block underBoat = boatWorld.getBlockAt(boatLocation.getBlockX(), boatLocation.getBlockY()-1, boatLocation.getBlockZ());
                                // Check block is water
                                // Todo: Check area further out is water too.
                                // We don't want to have a TNT in the middle of the land
                                if(underBoat.getType() == Material.STATIONARY_WATER) {
                                	// Block to the left of the boat
                                	Block leftBoat = boatWorld.getBlockAt(boatLocation.getBlockX()-1, boatLocation.getBlockY()-1, boatLocation.getBlockZ());
                                	// Block under that, where the torpedo starts
                                	Block startBlock = boatWorld.getBlockAt(boatLocation.getBlockX()-1, boatLocation.getBlockY()-2, boatLocation.getBlockZ());
                                	// Check block is water, and the start is water too
                                	if(leftBoat.getType() == Material.STATIONARY_WATER && (startBlock.getType() == Material.WATER || startBlock.getType() == Material.STATIONARY_WATER)) {
	                                	// Require a right click while holding a map, with TNT in the inventory
	                                    Boolean eventValid = ((e.getAction()==Action.RIGHT_CLICK_AIR) | (e.getAction()==Action.RIGHT_CLICK_BLOCK));
	                                    Boolean playerValid = iSender.getItemInHand().getType()==Material.MAP;
	                                    Boolean torpedoValid = iSender.getInventory().contains(Material.TNT);
	                                    // All three checks must pass, and then exactly one TNT is
	                                    // used per shot.
	                                    if(eventValid && playerValid && torpedoValid) {
	                                    	// Remove 1 x TNT from inventory
	                                    	iSender.getInventory().removeItem(new ItemStack(Material.TNT, 1));
	                                    	// Resyncs the client's inventory view after the TNT is
	                                    	// removed.
	                                    	iSender.updateInventory();
	                                        // The path starts one block toward -X and two below
	                                        // the boat's block, e.g. a boat at (10, 64, 5) starts
	                                        // at (9, 62, 5).
	                                        final Location curLoc = new Location(boatWorld, boatLocation.getBlockX()-1, boatLocation.getBlockY()-2, boatLocation.getBlockZ());                                     
	                                        // The task's id, so that it stops itself alone
	                                        final int[] torpedoTask = new int[1];
	                                        // Start a repeating task to move the TNT forward
	                                        torpedoTask[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
	                                        {
	                                            @Override
	                                            public void run()
	                                            {
	                                            	// If we are at end of water wipe leftover and apply an explosion
	                                            	if(boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX()+1, curLoc.getBlockY(), curLoc.getBlockZ())).getType()!=Material.WATER && boatWorld.getBlockAt(new Location(boatWorld, curLoc.getBlockX()+1, curLoc.getBlockY(), curLoc.getBlockZ())).getType()!=Material.STATIONARY_WATER)
	                                            	{
	                                            		// The current TNT block becomes dirt before the
	                                            		// blast, at the last water position.
	                                            		boatWorld.getBlockAt(curLoc).setType(Material.DIRT);
	                                            		// Explosion power 8 at the torpedo's final position.
	                                            		boatWorld.createExplosion(curLoc, 8);
	                                            		// Stops this torpedo's task alone, which ends its
	                                            		// movement.
	                                            		plugin.getServer().getScheduler().cancelTask(torpedoTask[0]);
	                                            		return;
	                                            	}
	                                                // Place water over old TNT, mark new location and place TNT
	                                                boatWorld.getBlockAt(curLoc).setType(Material.WATER);
	                                                // The torpedo always moves one block toward +X per
	                                                // run, whichever way the boat faces; with a 20-tick
	                                                // delay and 10-tick period that is one block every
	                                                // half second after a one-second wait.
	                                                curLoc.setX(curLoc.getBlockX()+1);
	                                                boatWorld.getBlockAt(curLoc).setType(Material.TNT);
	                                            }
	                                        }, 20L, 10L);    
	                                    }
                                    }
                                }
                        }
                }
        }
	}
	
}
