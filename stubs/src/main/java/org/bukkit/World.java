// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	// Blocks by their coordinates; one never asked for is air
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Explosion> explosions = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(x, y, z));
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	// Nothing is blown away here: the explosion is only recorded, for the host to read
	public boolean createExplosion(Location location, float power) {
		return explosions.add(new Explosion(location.clone(), power));
	}

	public List<Explosion> getExplosions() { return explosions; }

	public List<Block> getBlocks(Material type) {
		List<Block> found = new ArrayList<>();
		for (Block block : blocks.values())
			if (block.getType() == type)
				found.add(block);
		return found;
	}

	public static class Explosion {
		public final Location location;
		public final float power;

		Explosion(Location location, float power) {
			this.location = location;
			this.power = power;
		}
	}
}
