// Stand-in for Minecraft 1.21.4 (not the game): EntityPassengersSetS2CPacket.
package net.minecraft;

public class class_2752 implements class_2596 {
	public final class_1297 entity;

	public class_2752(class_1297 entity) {
		this.entity = entity;
	}
}
