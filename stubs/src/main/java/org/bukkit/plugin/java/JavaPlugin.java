// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;

	// The plugin manager hands the plug-in its server before enabling it
	public final void init(Server server) { this.server = server; }

	public Server getServer() { return server; }
}
