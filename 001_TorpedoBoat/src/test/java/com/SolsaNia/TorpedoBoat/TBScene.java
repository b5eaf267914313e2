package com.SolsaNia.TorpedoBoat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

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

/**
 * A server with TBMain enabled, and a player holding a map in a boat at (0, 64, 0) on still water
 * from -10 to 10 in x and z, 4 deep, with dirt around it. Both parts' tests use it.
 */
public class TBScene {
	public final Server server = new Server();
	public final World world = new World();
	public final Player player;
	public Action action = Action.RIGHT_CLICK_AIR;

	public TBScene(float yaw, int tnt, int sulphur) {
		server.getPluginManager().enablePlugin(new TBMain());
		for (int x = -11; x <= 11; x++)
			for (int z = -11; z <= 11; z++)
				for (int y = 59; y <= 63; y++)
					world.getBlockAt(x, y, z).setType(Math.abs(x) > 10 || Math.abs(z) > 10 || y == 59 ? Material.DIRT : Material.STATIONARY_WATER);
		Location at = new Location(world, 0, 64, 0);
		at.setYaw(yaw);
		player = new Player(at);
		new Boat(at).setPassenger(player);
		player.setItemInHand(new ItemStack(Material.MAP, 1));
		player.getInventory().addItem(new ItemStack(Material.TNT, tnt), new ItemStack(Material.SULPHUR, sulphur));
	}

	public void fire() { server.getPluginManager().callEvent(new PlayerInteractEvent(player, action)); }

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.getScheduler().tick();
	}

	// Where TNT blocks stand, as "x y z"
	public String tnt() {
		List<String> at = new ArrayList<>();
		for (Block block : world.getBlocks(Material.TNT))
			at.add(block.getX() + " " + block.getY() + " " + block.getZ());
		return String.join(", ", at);
	}

	// The explosions, as "power at x y z"
	public String explosions() {
		List<String> all = new ArrayList<>();
		for (World.Explosion e : world.getExplosions())
			all.add(e.power + " at " + e.location.getBlockX() + " " + e.location.getBlockY() + " " + e.location.getBlockZ());
		return String.join(", ", all);
	}

	public int amount(Material type) {
		int n = 0;
		for (ItemStack item : player.getInventory().getContents())
			if (item.getType() == type)
				n += item.getAmount();
		return n;
	}

	// Two torpedoes toward +X, fired 50 ticks apart: the second runs on after the first hits, to
	// the dirt that the first one left
	public static void assertAHitEndsOnlyItsOwnTorpedo() {
		TBScene s = new TBScene(270, 2, 0);
		s.fire();
		s.tick(50);
		s.fire();
		s.tick(200);
		assertEquals("", s.tnt());
		assertEquals("8.0 at 10 62 0, 8.0 at 9 62 0", s.explosions());
	}

	// Each case breaks one check of a shot: nothing is taken and no block changes
	public static void assertChecksStopAShot() {
		Map<String, Consumer<TBScene>> cases = new LinkedHashMap<>();
		cases.put("not in a boat", s -> s.player.leaveVehicle());
		cases.put("flowing water under the boat", s -> s.world.getBlockAt(0, 63, 0).setType(Material.WATER));
		cases.put("no still water on the -X side", s -> s.world.getBlockAt(-1, 63, 0).setType(Material.WATER));
		cases.put("left click", s -> s.action = Action.LEFT_CLICK_AIR);
		cases.put("no map in hand", s -> s.player.setItemInHand(new ItemStack(Material.AIR, 0)));
		cases.put("no TNT", s -> s.player.getInventory().removeItem(new ItemStack(Material.TNT, 1)));
		cases.forEach((name, breakCheck) -> {
			TBScene s = new TBScene(270, 1, 12);
			breakCheck.accept(s);
			int tnt = s.amount(Material.TNT);
			s.fire();
			s.tick(200);
			assertEquals(tnt, s.amount(Material.TNT), name);
			assertEquals(12, s.amount(Material.SULPHUR), name);
			assertEquals("", s.tnt() + s.explosions(), name);
			assertEquals(Material.STATIONARY_WATER, s.world.getBlockAt(-1, 62, 0).getType(), name);
		});
	}
}
