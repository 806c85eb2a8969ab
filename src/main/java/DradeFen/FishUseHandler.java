package DradeFen;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Registers a handler so holding one of two call items summons every owned cat of the player
 * nearby.
 */
public class FishUseHandler {
    public static void registerFishUseCallback() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);

            // Only react to the two call items
            if (stack.method_7909() != class_1802.field_8429 && stack.method_7909() != class_1802.field_8209) {
                // PASS lets other handlers and normal item use go ahead for every other item.
                return class_1269.field_5811; // Pass without modifying for any other item
            }

            // Proceed with the effect on server side
            if (!world.field_9236) { // Ensure this is running on the server side
                // Box grown by 1000 blocks in each direction, so this reaches nearly every loaded
                // cat.
                List<class_1451> cats = world.method_8390(class_1451.class, player.method_5829().method_1014(1000.0),
                        entity -> entity instanceof class_1451);

                // Loop through each cat found
                for (class_1451 cat : cats) {
                    // Skips untamed cats and cats with no owner or owner UUID, so the equals below
                    // cannot hit null.
                    if (!cat.method_6181() || cat.method_35057() == null || cat.method_35057().method_5667() == null) {continue;}
                    // Check if the cat's owner matches the player's UUID
                    if (cat.method_35057().method_5667().equals(player.method_5667())) {
                        // Cats within 20 blocks walk over and are woken and stood up; cats farther
                        // away are teleported to the player.
                        if (cat.method_24516(cat.method_35057(), 20.0)){
                            cat.method_5942().method_6335(cat.method_35057(), 1.0);
                            cat.method_5783(class_3417.field_16438, 1.0F, 1.0F);
                            ((class_3218) cat.method_37908()).method_65096(
                                    class_2398.field_11224,
                                    cat.method_23317(),
                                    cat.method_23318(),
                                    cat.method_23321(),
                                    2,
                                    0,
                                    0.0,
                                    0.0,
                                    0.3 // Particle speed
                            );
                            cat.method_16088(false);
                            cat.method_6179(false);
                        } else {
                            cat.method_6082(player.method_23317(), player.method_23318(), player.method_23321(), true); // Teleport the cat to the player
                            cat.method_5783(class_3417.field_14879, 1.0F, 1.0F);
                            cat.method_5783(class_3417.field_16438, 1.0F, 1.0F);
                        }
                    }
                }
            }

            // Returns SUCCESS for either call item, even when no cat responded.
            return class_1269.field_5812; // Return success to indicate interaction was handled
        });
    }
}
