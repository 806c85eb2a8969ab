// Stand-in for Minecraft 1.21.4 (not the game): Text.
package net.minecraft;

import java.util.List;

public interface class_2561 {
	String getString();

	class_2583 getStyle();

	List<class_2561> getSiblings();

	class_5250 method_27661();

	static class_2561 method_30163(String text) {
		// Game returns empty text for null.
		return method_43470(text);
	}

	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}
}
