// Stand-in for Minecraft 1.21.4 (not the game): CreeperEntity.
package net.minecraft;

public class class_1548 extends class_1308 {
	public class_1548(class_1937 world) {
		super(new class_1299<class_1548>("Creeper"), world, 20.0F);
	}
}
