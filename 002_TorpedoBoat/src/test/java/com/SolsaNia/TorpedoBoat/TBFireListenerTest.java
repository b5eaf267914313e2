/*
 * Checks part 002's shot: yaw sets the heading, the TNT block shows on tick 20 and blows up on the
 * last water block ahead, and sulphur sets the step time.
 */
package com.SolsaNia.TorpedoBoat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

public class TBFireListenerTest {

	@Test
	public void torpedoFollowsTheHeadingToTheFirstBlockThatIsNotWater() {
		// yaw, first step x z, last water position x z; all at y 62
		int[][] headings = {{0, -1, 1, -1, 10}, {90, -2, 0, -10, 0}, {180, -1, -1, -1, -10}, {270, 0, 0, 10, 0}};
		// Yaw 180: TNT at -1 62 -1 on tick 20, ending at -1 62 -10, the last water before the dirt
		// at z -11.
		for (int[] h : headings) {
			TBScene s = new TBScene(h[0], 1, 0);
			s.fire();
			assertEquals(0, s.amount(Material.TNT));
			s.tick(20);
			assertEquals(h[1] + " 62 " + h[2], s.tnt());
			s.tick(200);
			assertEquals("", s.tnt());
			assertEquals("8.0 at " + h[3] + " 62 " + h[4], s.explosions());
			assertEquals(Material.DIRT, s.world.getBlockAt(h[3], 62, h[4]).getType());
		}
	}

	@Test
	public void sulphurSetsTheSpeed() {
		// sulphur, left after the shot, ticks a step
		int[][] fuel = {{12, 0, 1}, {4, 0, 2}, {3, 3, 10}};
		// With 3 sulphur none is taken and a step takes 10 ticks; 4 are all taken for 2 ticks a
		// step, 12 for 1.
		for (int[] f : fuel) {
			TBScene s = new TBScene(270, 1, f[0]);
			s.fire();
			assertEquals(f[1], s.amount(Material.SULPHUR));
			s.tick(20 + f[2] - 1);
			assertEquals("0 62 0", s.tnt());
			s.tick(1);
			assertEquals("1 62 0", s.tnt());
		}
	}

	@Test
	public void aHitEndsOnlyItsOwnTorpedo() {
		TBScene.assertAHitEndsOnlyItsOwnTorpedo();
	}

	@Test
	public void checksStopAShot() {
		TBScene.assertChecksStopAShot();
	}
}
