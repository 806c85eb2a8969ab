// Stand-in for Minecraft 1.21.4 (not the game): TameableEntity: tamed state, owner (a player in the world, found by UUID) and the sitting flags.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 implements class_6025 {
	private UUID ownerUuid;
	private boolean tamed;
	private boolean sitting;
	private boolean inSittingPose;

	protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
		super(type, world, 10.0F);
	}

	public boolean method_6181() {
		return tamed;
	}

	/**
	 * updateAttributes is ignored; the game updates the tamed attributes when it is true.
	 */
	public void method_6173(boolean tamed, boolean updateAttributes) {
		this.tamed = tamed;
	}

	public void method_6170(class_1657 owner) {
		this.ownerUuid = owner == null ? null : owner.method_5667();
	}

	@Override
	public class_1309 method_35057() {
		return ownerUuid == null ? null : method_37908().getPlayerByUuid(ownerUuid);
	}

	@Override
	public class_1924 method_48926() {
		return method_37908();
	}

	public boolean method_24345() {
		return sitting;
	}

	public void method_24346(boolean sitting) {
		this.sitting = sitting;
	}

	public boolean method_6172() {
		return inSittingPose;
	}

	public void method_6179(boolean inSittingPose) {
		this.inSittingPose = inSittingPose;
	}

	/** Moves the pet to a spot beside its owner. */
	public void method_60713() {
		class_1309 owner = method_35057();
		if (owner != null) {
			method_6082(owner.method_23317() + 1.0, owner.method_23318(), owner.method_23321(), false);
			method_5942().method_6340();
		}
	}
}
