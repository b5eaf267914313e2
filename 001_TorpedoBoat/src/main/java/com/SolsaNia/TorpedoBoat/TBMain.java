/*
 * Plugin entry point that logs on enable and disable and, when enabled, registers the
 * torpedo-firing listener with the server.
 */
package com.SolsaNia.TorpedoBoat;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TBMain extends JavaPlugin {
	public void onDisable() {
		System.out.print("[TorpedoBoat] Disabled TB!");
	}
	
	public void onEnable() {
		System.out.print("[TorpedoBoat] Enabled TB!");
		PluginManager pm = getServer().getPluginManager();
		// The listener keeps this plugin to schedule and cancel its repeating torpedo-movement
		// tasks.
		pm.registerEvents(new TBFireListener(this), this);
	}
}
