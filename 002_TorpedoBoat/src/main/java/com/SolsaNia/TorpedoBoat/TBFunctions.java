/*
 * Maps a yaw in degrees to one of four axis directions in 90-degree bands; any yaw outside 0 to
 * 360 yields x+.
 */
package com.SolsaNia.TorpedoBoat;

public class TBFunctions {
	public String yawToDirection(float xYaw){
		String sReturn = "x+";
		
		if (xYaw>=0 && xYaw<90){
			sReturn = "z+";
		}else if (xYaw>=90 && xYaw<180){
			sReturn = "x-";
		}else if (xYaw>=180 && xYaw<270){
			sReturn = "z-";
		}else if (xYaw>=270 && xYaw<360){
			sReturn = "x+";
		}
		return sReturn;
	}
}
