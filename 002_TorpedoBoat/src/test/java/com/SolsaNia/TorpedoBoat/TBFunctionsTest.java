/*
 * Pins yawToDirection at yaws 0, 90, 180 and 270, and shows that 360 and -1, just outside that
 * span, both give x+.
 */
package com.SolsaNia.TorpedoBoat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class TBFunctionsTest {

	@Test
	public void yawToDirectionAtItsBounds() {
		TBFunctions f = new TBFunctions();
		assertEquals("z+", f.yawToDirection(0));
		assertEquals("x-", f.yawToDirection(90));
		assertEquals("z-", f.yawToDirection(180));
		assertEquals("x+", f.yawToDirection(270));
		assertEquals("x+", f.yawToDirection(360));
		assertEquals("x+", f.yawToDirection(-1));
	}
}
