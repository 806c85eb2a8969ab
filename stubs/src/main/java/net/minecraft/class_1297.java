// Stand-in for Minecraft 1.21.4 (not the game): Entity: position, rotation, velocity, names, riding and sneaking.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Set down from a vehicle, an entity stands a block beside it. */
public abstract class class_1297 implements class_1275 {
	private final class_1299<?> type;
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	private final class_5819 random = new class_5819();
	public int field_6012;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	private class_243 velocity = new class_243(0, 0, 0);
	private class_2561 customName;
	private boolean customNameVisible;
	private boolean sneaking;
	private boolean removed;
	private class_1297 vehicle;
	public final List<class_1297> passengers = new ArrayList<>();

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public void method_5773() {
		field_6012++;
		if (vehicle != null) {
			method_5814(vehicle.x, vehicle.y + 1.0, vehicle.z);
		}
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public class_2338 method_24515() {
		return class_2338.ofFloored(x, y, z);
	}

	/**
	 * One 0.6 by 0.7 box for every entity; Minecraft uses the type's dimensions.
	 */
	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 0.7, z + 0.3);
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_1937 method_5770() {
		return world;
	}

	public class_5819 method_59922() {
		return random;
	}

	public UUID method_5667() {
		return uuid;
	}

	public double method_5858(class_1297 other) {
		double dx = other.x - x, dy = other.y - y, dz = other.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float method_5739(class_1297 other) {
		return (float) Math.sqrt(method_5858(other));
	}

	public boolean method_24516(class_1297 other, double radius) {
		return method_5858(other) < radius * radius;
	}

	public boolean method_43259(class_1297 other, double horizontal, double vertical) {
		double dx = other.x - x, dy = other.y - y, dz = other.z - z;
		return dx * dx + dz * dz < horizontal * horizontal && Math.abs(dy) < vertical;
	}

	public void method_5783(class_3414 sound, float volume, float pitch) {
		world.playSound(this, sound, volume, pitch);
	}

	public boolean isRemoved() {
		return removed;
	}

	public void discard() {
		removed = true;
	}

	public boolean method_5805() {
		return !removed;
	}

	/** In the stand-in, swimming is being in a water block. */
	public boolean method_5681() {
		return world.method_8320(method_24515()).method_26227().method_15767(class_3486.field_15517);
	}

	public void method_5660(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean method_5715() {
		return sneaking;
	}

	@Override
	public class_2561 method_5797() {
		return customName;
	}

	public void method_5665(class_2561 name) {
		this.customName = name;
	}

	public void method_5880(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	@Override
	public class_2561 method_5477() {
		// Falls back to the type's plain name as literal text; Minecraft uses the type's
		// translatable name.
		return customName != null ? customName : class_2561.method_43470(type.name);
	}

	public void lookAt(double targetX, double targetY, double targetZ) {
		double dx = targetX - x, dy = targetY - y, dz = targetZ - z;
		yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}

	/**
	 * Ignores the anchor and aims from the feet; Minecraft aims from the eyes or the feet, as the
	 * anchor says.
	 */
	public void method_5702(class_2183.class_2184 anchor, class_243 target) {
		lookAt(target.field_1352, target.field_1351, target.field_1350);
	}

	public class_243 method_5720() {
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad),
				Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_60491(class_243 velocity) {
		this.velocity = this.velocity.method_1019(velocity);
	}

	public class_243 getVelocity() {
		return velocity;
	}

	/**
	 * Refuses while already riding and ignores force; Minecraft first dismounts, then mounts the
	 * new vehicle.
	 */
	public boolean method_5873(class_1297 vehicle, boolean force) {
		if (vehicle == this || this.vehicle != null) {
			return false;
		}
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		method_5814(vehicle.x, vehicle.y + 1.0, vehicle.z);
		return true;
	}

	public void method_5848() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			method_5814(vehicle.x + 1.0, vehicle.y, vehicle.z);
			vehicle = null;
		}
	}

	public class_1297 getVehicle() {
		return vehicle;
	}

	/** Saves the custom name as plain text beside the entity's own data. */
	public class_2487 method_5647(class_2487 nbt) {
		// Saves no position, motion, rotation or UUID, unlike Minecraft, which also writes the
		// name as JSON text.
		if (customName != null) {
			nbt.method_10582("CustomName", customName.getString());
		}
		method_5652(nbt);
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
		if (nbt.method_10545("CustomName")) {
			customName = class_2561.method_43470(nbt.method_10558("CustomName"));
		}
		method_5749(nbt);
	}

	protected void method_5652(class_2487 nbt) {
	}

	protected void method_5749(class_2487 nbt) {
	}
}
