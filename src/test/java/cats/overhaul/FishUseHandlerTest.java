/*
 * Checks the fish-use callback. When the owner uses a cod in a server world, it calls the owner's
 * tamed cats to the owner, wakes one that sits or sleeps, and returns success. Strays, another
 * player's cat and any cat in a client world stay where they are. Other items pass through. Last,
 * it counts reads of the owner's hand to show that each tamed cat registers its owner-call
 * listener once, not once per tick.
 */
package cats.overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class FishUseHandlerTest {
	@Test
	void codCallsTheOwnersCatsOnTheServerOnly() {
		Scene scene = new Scene();
		class_1451 near = scene.cat(10, true);
		class_1451 far = scene.cat(30, true);
		class_1451 stray = scene.cat(8, false);
		class_1451 othersCat = scene.cat(5, true);
		// This cat gets a different owner placed 60 blocks away, so the cod call must skip cats
		// that belong to someone else.
		othersCat.method_6170(scene.add(new class_3222(scene.world), 60, 0, 0));
		near.method_6179(true);
		near.method_16088(true);

		assertSame(class_1269.field_5812, scene.use(class_1802.field_8429));
		assertFalse(near.method_6172() || near.method_16086());
		assertTrue(near.method_5942().method_23966());
		// The far cat at 30 blocks is moved onto the owner at once, to distance zero, while the
		// near one at 10 has to path there within 60 ticks.
		assertEquals(0.0, far.method_5739(scene.owner), 1e-6);
		assertTrue(scene.tickUntil(60, () -> near.method_5739(scene.owner) <= 1.01));
		assertEquals(8.0, stray.method_23317(), 1e-6);
		assertEquals(5.0, othersCat.method_23317(), 1e-6);

		// Any other item passes on to the other listeners and the normal use.
		assertSame(class_1269.field_5811, scene.use(class_1802.field_8693));
		assertSame(class_1269.field_5811, scene.use(class_1802.field_8162));

		// The anonymous world is built with the client flag set: the handler still answers success
		// here, but it moves no cat and starts no path.
		class_1937 client = new class_1937(true) {
		};
		class_3222 player = new class_3222(client);
		client.method_8649(player);
		class_1451 clientCat = new class_1451(class_1299.field_16281, client);
		clientCat.method_5814(30, 0, 0);
		clientCat.method_6173(true, true);
		clientCat.method_6170(player);
		client.method_8649(clientCat);
		player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8209));
		assertSame(class_1269.field_5812, UseItemCallback.EVENT.invoker().interact(player, client, class_1268.field_5808));
		assertEquals(30.0, clientCat.method_23317(), 1e-6);
		assertFalse(clientCat.method_5942().method_23966());

		// A tamed cat listens for its owner's call once, however many ticks it lives.
		int[] handLooks = {0};
		class_3222 counted = scene.add(new class_3222(scene.world) {
			@Override
			public class_1799 method_5998(class_1268 hand) {
				handLooks[0]++;
				return super.method_5998(hand);
			}
		}, -60, 0, 0);
		scene.cat(-60, true).method_6170(counted);
		// Ten ticks let the cat's listener be set up; if the cat registered again on every tick,
		// the count below would be well above two.
		scene.tick(10);
		counted.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8693));
		handLooks[0] = 0;
		UseItemCallback.EVENT.invoker().interact(counted, scene.world, class_1268.field_5808);
		// One look by the fish handler and one by the cat's own listener.
		assertEquals(2, handLooks[0]);
	}
}
