/*
 * Checks part 001's shot in TBScene: one TNT is taken, sulphur is left, and the TNT block shows at
 * 0 62 0 on tick 20, then steps one block +X every 10 ticks to x 10, the last water block, where
 * it blows up and leaves dirt.
 */
package com.SolsaNia.TorpedoBoat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

public class TBFireListenerTest {

	@Test
	public void torpedoRunsTowardPlusXAndBlowsUpWhereTheWaterEnds() {
		// Facing x-, which part 001 does not heed
		TBScene s = new TBScene(90, 2, 12);
		s.fire();
		assertEquals(1, s.amount(Material.TNT));
		s.tick(19);
		assertEquals("", s.tnt());
		s.tick(1);
		assertEquals("0 62 0", s.tnt());
		s.tick(9);
		assertEquals("0 62 0", s.tnt());
		s.tick(1);
		assertEquals("1 62 0", s.tnt());
		// The block the TNT leaves turns to flowing WATER, not STATIONARY_WATER.
		assertEquals(Material.WATER, s.world.getBlockAt(0, 62, 0).getType());
		s.tick(200);
		assertEquals("", s.tnt());
		assertEquals(Material.DIRT, s.world.getBlockAt(10, 62, 0).getType());
		assertEquals("8.0 at 10 62 0", s.explosions());
		assertEquals(12, s.amount(Material.SULPHUR));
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
