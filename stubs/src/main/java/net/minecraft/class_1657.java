// Stand-in for Minecraft 1.21.4 (not the game): PlayerEntity: keeps the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
	public final List<class_2561> messages = new ArrayList<>();

	protected class_1657(class_1937 world) {
		super(new class_1299<class_1657>("Player"), world, 20.0F);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}
}
