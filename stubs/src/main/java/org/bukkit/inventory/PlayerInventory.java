// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
	private final Map<Material, Integer> amounts = new EnumMap<>(Material.class);

	public boolean contains(Material type) { return contains(type, 1); }

	// At least amount items of that type in all
	public boolean contains(Material type, int amount) { return amounts.getOrDefault(type, 0) >= amount; }

	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			amounts.merge(item.getType(), item.getAmount(), Integer::sum);
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items)
			amounts.put(item.getType(), Math.max(0, amounts.getOrDefault(item.getType(), 0) - item.getAmount()));
	}

	/**
	 * Bukkit gives one entry per slot, null when empty; this gives one stack per material held.
	 */
	public ItemStack[] getContents() {
		return amounts.entrySet().stream().filter(e -> e.getValue() > 0)
				.map(e -> new ItemStack(e.getKey(), e.getValue())).toArray(ItemStack[]::new);
	}
}
