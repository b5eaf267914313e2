// Plays the server's part for one TorpedoBoat plug-in jar on the Bukkit stand-in of stubs/.
// Arguments: yaw, TNT count, sulphur count [, material in hand [, action]]
import java.util.Properties;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class TorpedoBoatExample {
	public static void main(String[] args) throws Exception {
		// A missing argument falls back to yaw 270, 1 TNT, no sulphur, a map and a right click; a
		// name outside its enum makes valueOf throw IllegalArgumentException.
		float yaw = args.length > 0 ? Float.parseFloat(args[0]) : 270;
		int tnt = args.length > 1 ? Integer.parseInt(args[1]) : 1;
		int sulphur = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		Material inHand = args.length > 3 ? Material.valueOf(args[3]) : Material.MAP;
		Action action = args.length > 4 ? Action.valueOf(args[4]) : Action.RIGHT_CLICK_AIR;

		// Load the plug-in that plugin.yml names, and enable it
		Properties yml = new Properties();
		// Properties takes a colon as separator, so the YAML line main: pkg.Class reads as key
		// main; without plugin.yml on the class path the stream is null and load throws.
		yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		Server server = new Server();
		Plugin plugin = (Plugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		// The stub's enablePlugin casts to JavaPlugin, so the main class must extend it and have
		// an accessible no-argument constructor.
		server.getPluginManager().enablePlugin(plugin);
		System.out.println();

		// Still water from -10 to 10 in x and z, 4 deep, with dirt around and under it
		World world = new World();
		for (int x = -11; x <= 11; x++)
			for (int z = -11; z <= 11; z++)
				for (int y = 59; y <= 63; y++)
					world.getBlockAt(x, y, z).setType(Math.abs(x) > 10 || Math.abs(z) > 10 || y == 59 ? Material.DIRT : Material.STATIONARY_WATER);
		Location at = new Location(world, 0, 64, 0);
		at.setYaw(yaw);
		Player player = new Player(at);
		new Boat(at).setPassenger(player);
		player.setItemInHand(new ItemStack(inHand, 1));
		player.getInventory().addItem(new ItemStack(Material.TNT, tnt), new ItemStack(Material.SULPHUR, sulphur));
		System.out.println("A player in a boat at 0 64 0, yaw " + yaw + ", holding " + inHand + ", with " + tnt + " TNT and " + sulphur + " sulphur: " + action);
		// The shot comes before any tick, so whatever it schedules is timed from tick 0 of the
		// stub scheduler.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));

		String last = "";
		for (int tick = 1; tick <= 400; tick++) {
			// The count before the tick marks where this tick's explosions start in the list, for
			// the subList below.
			int explosions = world.getExplosions().size();
			server.getScheduler().tick();
			String now = tntBlocks(world);
			// A standing torpedo prints once, on the tick it arrives; an empty result is skipped
			// but still stored in last.
			if (!now.isEmpty() && !now.equals(last))
				System.out.println("tick " + tick + ": TNT at " + now);
			last = now;
			for (World.Explosion e : world.getExplosions().subList(explosions, world.getExplosions().size()))
				System.out.println("tick " + tick + ": explosion of power " + e.power + " at " + e.location.getBlockX() + " " + e.location.getBlockY() + " " + e.location.getBlockZ());
		}
		if (world.getExplosions().isEmpty())
			System.out.println("no explosion");
		System.out.println("TNT blocks left: " + (last.isEmpty() ? "none" : last));
		System.out.print("inventory:");
		// Only materials with a count above zero are listed, so spent TNT or sulphur drops out.
		for (ItemStack item : player.getInventory().getContents())
			System.out.print(" " + item.getAmount() + " " + item.getType());
		System.out.println();
		server.getPluginManager().disablePlugin(plugin);
		System.out.println();
	}

	/**
	 * World keeps blocks in a HashMap, so several TNT blocks come out in no set order.
	 */
	static String tntBlocks(World world) {
		String at = "";
		for (Block block : world.getBlocks(Material.TNT))
			at += (at.isEmpty() ? "" : ", ") + block.getX() + " " + block.getY() + " " + block.getZ();
		return at;
	}
}
