// Stand-in for Minecraft 1.21.4 (not the game): StatusEffectInstance.
package net.minecraft;

public class class_1293 {
	public final class_6880<class_1291> type;
	/**
	 * Public and mutable here, unlike Minecraft's private duration.
	 */
	public int duration;
	public final int amplifier;
	public final boolean ambient;
	public final boolean visible;

	public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}
}
