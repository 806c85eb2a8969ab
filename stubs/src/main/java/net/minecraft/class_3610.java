// Stand-in for Minecraft 1.21.4 (not the game): FluidState: the tag its fluid is in, or none.
package net.minecraft;

public class class_3610 {
	private final class_6862<class_3611> tag;

	public class_3610(class_6862<class_3611> tag) {
		this.tag = tag;
	}

	public boolean method_15767(class_6862<class_3611> tag) {
		return tag != null && tag == this.tag;
	}
}
