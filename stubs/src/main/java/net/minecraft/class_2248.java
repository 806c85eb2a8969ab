// Stand-in for Minecraft 1.21.4 (not the game): Block: whether it is air, a full solid block, and its fluid.
package net.minecraft;

public class class_2248 {
	final boolean air;
	final boolean solid;
	final class_6862<class_3611> fluid;
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(boolean air, boolean solid, class_6862<class_3611> fluid) {
		this.air = air;
		this.solid = solid;
		this.fluid = fluid;
	}

	public class_2680 method_9564() {
		return defaultState;
	}
}
