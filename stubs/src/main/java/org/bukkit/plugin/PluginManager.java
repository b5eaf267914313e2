// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server) { this.server = server; }

	/**
	 * The plugin is ignored here; Bukkit registers the listener under it.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	// Hands the event to each @EventHandler method whose parameter takes it
	public void callEvent(Event event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).init(server);
		plugin.onEnable();
	}

	/**
	 * Bukkit also drops the plugin's listeners and tasks here.
	 */
	public void disablePlugin(Plugin plugin) { plugin.onDisable(); }
}
