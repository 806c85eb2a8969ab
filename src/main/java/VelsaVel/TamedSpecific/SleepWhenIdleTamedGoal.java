/*
 * A goal that calls method_16088(true) on the cat for a random span and clears it afterward. It
 * mirrors SitWhenIdleTamedGoal but omits the method_16086 check and uses a per-call chance of
 * 0.0001.
 */
package VelsaVel.TamedSpecific;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;

public class SleepWhenIdleTamedGoal extends class_1352 {
    private final class_1451 cat;
    private int intervalTicks = 0;
    private int cooldownTicks = 0;

    public SleepWhenIdleTamedGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }
    private void resetInterval() {
        intervalTicks = 20 * (6 + cat.method_59922().method_43048(6));
    }
    private void resetCooldown() {
        // The cooldown is 20 * (12 + draw) ticks; a draw of 4 gives 320. It is set each time the
        // goal starts and used up one per method_6264 call, blocking restarts until it reaches 0.
        cooldownTicks = 20 * (12 + cat.method_59922().method_43048(6));
    }
    @Override
    public boolean method_6264(){
        if (cooldownTicks > 0) {
            cooldownTicks--;
            return false;
        }
        return !cat.method_5942().method_23966() && cat.method_6181() && (Math.random()<0.0001);
    }
    public boolean method_6266() {
        // Continue sleeping while conditions are met
        return --intervalTicks > 0 && cat.method_35057() != null && cat.method_24516(cat.method_35057(), 16.0);
    }
    @Override
    public void method_6269() {
        resetInterval();
        resetCooldown();
        cat.method_16088(true);
    }
    @Override
    public void method_6270() {
        cat.method_16088(false);
    }
}
