// Stand-in for Minecraft 1.21.4 (not the game): FishEntity.
package net.minecraft;

public class class_1422 extends class_1308 {
	public class_1422(class_1937 world) {
		super(new class_1299<class_1422>("Fish"), world, 3.0F);
	}
}
