// Stand-in for Minecraft 1.21.4 (not the game): MutableText: its own words, a style and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String content;
	private class_2583 style = class_2583.field_24360;
	private final List<class_2561> siblings = new ArrayList<>();

	public class_5250(String content) {
		this.content = content;
	}

	@Override
	public class_5250 method_27661() {
		class_5250 copy = new class_5250(content);
		copy.style = style;
		copy.siblings.addAll(siblings);
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(content);
		for (class_2561 sibling : siblings) {
			text.append(sibling.getString());
		}
		return text.toString();
	}

	@Override
	public class_2583 getStyle() {
		return style;
	}

	@Override
	public List<class_2561> getSiblings() {
		return siblings;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27693(String text) {
		return method_10852(class_2561.method_43470(text));
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		// Unlike the game, the new style keeps nothing of the old one, so an RGB colour set before
		// is lost.
		return method_10862(style.method_10977(formatting));
	}
}
