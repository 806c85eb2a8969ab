/*
 * A goal bound to one cat. method_6264 looks up the owner and stores it for every later call. On
 * start the goal saves the cat's method_24345 state and calls method_16088(true). Each tick a
 * counter advances, and every 20 ticks one particle spawns above the cat and the mood score rises
 * through CatMoodAccessor. On end it clears method_16088 and restores the saved state.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatMoodAccessor;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class LayDownOnOwnerLegGoal extends class_1352 {
    private final class_1451 cat;
    private class_1657 owner;
    private final CatMoodAccessor moodAccessor;
    /**
     * Ticks since the last particle; it is reset to 0 on reaching 20, so the effect fires once
     * every 20 calls to method_6268.
     */
    private int particletick = 0;
    private boolean sitting = false;
    public LayDownOnOwnerLegGoal(class_1451 cat) {
        this.cat = cat;
        // The cat passed in must implement CatMoodAccessor, or this cast throws ClassCastException
        // and construction fails.
        this.moodAccessor = (CatMoodAccessor) cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        this.owner = (class_1657) this.cat.method_35057();
        if (this.cat.method_6113() || this.cat.method_5942().method_23966() || !this.cat.method_6181() || this.cat.method_5681()) {return false;}
        if (this.owner != null){
            if(this.owner.method_24516(cat, 2.0)) {return true;}
        }
        return false;
    }


    @Override
    public void method_6269() {
        if ((this.owner != null)){
            // Records whether the cat was sitting so method_6270 can restore that state afterwards.
            sitting = cat.method_24345(); //Storing a bool for the state of sitting
            cat.method_5942().method_6340();
            cat.method_16088(true);
        }
    }

    @Override
    public void method_6268() {
        particletick++;
        if (this.particletick >= 20){
            ((class_3218) this.cat.method_5770()).method_65096(
                    class_2398.field_11201,
                    this.cat.method_23317(),
                    this.cat.method_23318() + 0.5,
                    this.cat.method_23321(),
                    1,
                    0,
                    0.3,
                    0,
                    0.3
            );
            // Scores at or below 1.0 grow slowly and higher ones jump. For example, 1.0 becomes
            // 1.008, and 1.008 then becomes 6.308.
            if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() <=1.0){
                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()+0.008);
            } else {
                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()+5.3);
            }
            particletick = 0;
        }
    }

    @Override
    public boolean method_6266() {
        return this.owner.method_43259(cat,1.0,1.0);
    }


    @Override
    public void method_6270() {
        cat.method_16088(false);
        cat.method_24346(sitting);
    }
}
