/*
 * Lets a cat whose mood score is at least 100 and whose method_24345 is false chase the nearest
 * item entity close by, knocking it around and gaining mood. method_6264 picks targetItem, and
 * method_6269 starts movement and sets a random session length. method_6268 re-targets each tick,
 * plays a sound every 30 ticks and bonks the item when close. method_6266 ends the session, and
 * method_6270 clears the target.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatMoodAccessor;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class PlayWithItemsGoal extends class_1352 {
    private final class_1451 cat;
    private final CatMoodAccessor moodAccessor;
    private class_1542 targetItem;
    private int intervalTicks; // Random limit on how long a play session lasts
    private int playTick;
    public PlayWithItemsGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
        moodAccessor = (CatMoodAccessor) cat;
    }
    private void resetInterval() {
        // The session runs 20 ticks per unit. For example, a draw of 2 gives 20 * (16 + 2) = 360
        // ticks.
        intervalTicks = 20 * (16 + cat.method_59922().method_43048(6));
    }

    @Override
    public boolean method_6264() {
        if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()<100 || cat.method_24345()) {
            return false;
        }
        // The box reaches 5 blocks from the cat's position on every axis, 10 across.
        class_238 searchArea = new class_238(
                cat.method_19538().method_1031(-5, -5, -5),
                cat.method_19538().method_1031(5, 5, 5)
        );
        List<class_1542> items = cat.method_37908().method_8390(
                class_1542.class,
                searchArea,
                itemEntity -> true // Include all item entities
        );
        // Keeps the item with the smallest method_5858 to the cat. An empty list gives null, so
        // the goal does not start.
        this.targetItem = items.stream()
                .min(Comparator.comparingDouble(itemEntity -> itemEntity.method_5858(cat)))
                .orElse(null);
        return this.targetItem != null;
    }
    public boolean method_6266() {
        // Play stops if the item is gone or its method_5858 reaches 20.0. The pre-decrement makes
        // each check consume one tick of intervalTicks, so a value of 1 ends the session on the
        // next check.
        return this.targetItem != null
                && this.targetItem.method_5805()
                && this.cat.method_5858(this.targetItem) < 20.0
                && --intervalTicks > 0
                && !cat.method_24345();
    }

    @Override
    public void method_6269(){
        playTick = 0;
        this.cat.method_5942().method_6335(this.targetItem, 1.3D);
        this.resetInterval();
    }
    @Override
    public void method_6268(){
        if (this.targetItem != null && this.targetItem.method_5805()){
            this.cat.method_5942().method_6335(this.targetItem, 1.3D);
            this.cat.method_5951(this.targetItem, 30.0F, 30.0F);
            // Play a sound every 30 ticks
            playTick++;
            if (playTick >= 30) {
                playTick = 0;
                cat.method_5783(class_3417.field_14741, 1.0F, 1.0F);
            }
            // Increase mood when close to the item
            if (this.cat.method_5858(this.targetItem) < 2){
                double moodGain = moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() <= 1.0 ? 0.02 : 4.3;
                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()+moodGain);
                // Bonks the items to somewhere else
                class_243 velocity = switch ((int) (Math.random() * 4)) {
                    case 0 -> new class_243(0.5, 0.5, 0);
                    case 1 -> new class_243(-0.5, 0.5, 0);
                    case 2 -> new class_243(0, 0.5, 0.5);
                    default -> new class_243(0, 0.5, -0.5);
                };
                this.targetItem.method_60491(velocity);
                ((class_3218) this.cat.method_5770()).method_65096(
                    class_2398.field_11211,
                    this.targetItem.method_23317(),
                    this.targetItem.method_23318() + 0.5,
                    this.targetItem.method_23321(),
                    3,
                    0,
                    0.3,
                    0,
                    0.3 // speed
                );
            }
        }
    }
    @Override
    public void method_6270() {
        this.targetItem = null;
        this.cat.method_5942().method_6340();
    }
}
