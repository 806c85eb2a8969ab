// Stand-in for Minecraft 1.21.4 (not the game): VillagerEntity, with its inventory.
package net.minecraft;

public class class_1646 extends class_1296 {
	private final class_1277 inventory = new class_1277();

	public class_1646(class_1937 world) {
		super(new class_1299<class_1646>("Villager"), world, 20.0F);
	}

	public class_1277 method_35199() {
		return inventory;
	}
}
