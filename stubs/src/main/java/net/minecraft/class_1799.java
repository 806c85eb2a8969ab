// Stand-in for Minecraft 1.21.4 (not the game): ItemStack.
package net.minecraft;

/**
 * Stacks here hold only item and count, no components.
 */
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	private final class_1792 item;
	private int count;

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return isEmpty() ? class_1802.field_8162 : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
