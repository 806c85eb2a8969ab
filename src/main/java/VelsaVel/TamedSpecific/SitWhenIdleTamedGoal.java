/*
 * A goal that calls method_6179(true) on the cat for a random span, rarely and only after a
 * cooldown. It clears that state when the span ends, when the owner is null, or when the owner
 * fails the method_24516 check at 16.0.
 */
package VelsaVel.TamedSpecific;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;

public class SitWhenIdleTamedGoal extends class_1352 {
    private final class_1451 cat;
    private int intervalTicks = 0;
    private int cooldownTicks = 0;

    public SitWhenIdleTamedGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }
    private void resetInterval() {
        // The span is 20 * (6 + draw) ticks; a draw of 3 gives 180. method_6266 counts it down
        // once per call.
        intervalTicks = 20 * (6 + cat.method_59922().method_43048(6));
    }
    private void resetCooldown() {
        cooldownTicks = 20 * (12 + cat.method_59922().method_43048(6));
    }
    @Override
    public boolean method_6264(){
        // The cooldown is set on every start and drops by one only on each method_6264 call.
        if (cooldownTicks > 0) {
            cooldownTicks--;
            return false;
        }
        return !cat.method_5942().method_23966() && cat.method_6181() && !cat.method_16086() && (Math.random()<0.0002);
    }
    public boolean method_6266() {
        // Continue sitting while conditions are met
        return --intervalTicks > 0 && cat.method_35057() != null && cat.method_24516(cat.method_35057(), 16.0);
    }
    @Override
    public void method_6269() {
        resetInterval();
        resetCooldown();
        cat.method_6179(true);
    }
    @Override
    public void method_6270() {
        cat.method_6179(false);
    }
}
