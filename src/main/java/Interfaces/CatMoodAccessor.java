/*
 * Declares getters and setters for per-cat state that goal classes reach by casting the cat to
 * this interface. The state covers mood visibility, name and mood text, a mood score, tick
 * counters and several behaviour flags. Each getter has a matching setter.
 */
package Interfaces;

import net.minecraft.class_2561;

public interface CatMoodAccessor {
    public boolean cats_overhaul_template_1_20_1$isMoodShowing();
    public void cats_overhaul_template_1_20_1$setMoodShowing(boolean moodShowing);
    public class_2561 cats_overhaul_template_1_20_1$getOriginalName();
    public void cats_overhaul_template_1_20_1$setOriginalName(class_2561 originalName);
    public double cats_overhaul_template_1_20_1$getMoodScore();
    public void cats_overhaul_template_1_20_1$setMoodScore(double moodScore);
    public class_2561 cats_overhaul_template_1_20_1$getMoodText();
    public void cats_overhaul_template_1_20_1$setMoodText(class_2561 moodText);
    public boolean cats_overhaul_template_1_20_1$canChangeName();

    /**
     * Setter for the flag read by cats_overhaul_template_1_20_1$canChangeName. It has no prefix
     * like the other members, so implementers must provide it under exactly this name.
     */
    void setNameChanging(boolean canChangeName);
    public int cats_overhaul_template_1_20_1$getSoundTick();
    public void cats_overhaul_template_1_20_1$setSoundTick(int soundTick);
    public int cats_overhaul_template_1_20_1$getCryTick();
    public void cats_overhaul_template_1_20_1$setCryTick(int cryTick);
    // Added by Enhanced Cats
    public boolean enhancedCats$getPurring();
    public void enhancedCats$SetPurring(boolean purring);
    public boolean enhancedCats$GetSitting();
    public void enhancedCats$SetSitting(boolean sitting);
    public boolean enhancedCats$getWanderAround();
    public void enhancedCats$setWanderAround(boolean wanderAround);
    public boolean getIsReadyToFeed();
    public void setReadyToFeed(boolean isReadyToFeed);
}
