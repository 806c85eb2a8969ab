// Stand-in for Minecraft 1.21.4 (not the game): BlockState, one per block.
package net.minecraft;

public class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_26215() {
		return block.air;
	}

	/**
	 * World and position are ignored here.
	 */
	public boolean method_26212(class_1922 world, class_2338 pos) {
		return block.solid;
	}

	public class_3610 method_26227() {
		return new class_3610(block.fluid);
	}
}
