/*
 * Extends the cat entity through Mixin with per-cat state and behaviour: a HEAD hook on tick calls
 * a fixed run of helpers for baby-villager play and feeding, fish hunting, rain and storm
 * reactions, owner calls and a mood score. The @Unique fields become state carried by each cat,
 * reached both directly and through CatMoodAccessor, which this class implements and into which
 * the helpers cast the cat. For tamed cats, ManageMood clamps the score to 0..200, MoodSystem
 * picks a band and showMoodStatus writes it into the name. Flags such as gothurt and IsRainedOn
 * are set late in one tick and read by helpers early in the next.
 */
package Mixins;

import VelsaVel.BabyCatsPlayGoal;
import VelsaVel.FollowCreeperGoal;
import VelsaVel.SharpenNailsOnLog;
import VelsaVel.SitWhenIdleGoal;
import VelsaVel.SleepNearHeatSourceGoal;
import VelsaVel.SleepWhenIdleGoal;
import VelsaVel.TamedSpecific.LayDownOnOwnerLegGoal;
import VelsaVel.TamedSpecific.PlayWithItemsGoal;
import VelsaVel.TamedSpecific.SitWhenIdleTamedGoal;
import VelsaVel.TamedSpecific.SleepWhenIdleTamedGoal;
import VelsaVel.WanderAroundHomeGoal;

import Interfaces.CatMoodAccessor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1321;
import net.minecraft.class_1422;
import net.minecraft.class_1429;
import net.minecraft.class_1451;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2752;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1451.class)
public abstract class CatEntityMixin extends class_1321 implements CatMoodAccessor {

    @Override
    public boolean cats_overhaul_template_1_20_1$isMoodShowing() {
        return moodShowing;
    }

    @Override
    public void cats_overhaul_template_1_20_1$setMoodShowing(boolean showing) {
        this.moodShowing = showing;
    }

    @Override
    public class_2561 cats_overhaul_template_1_20_1$getOriginalName() {
        return originalName;
    }

    @Override
    public void cats_overhaul_template_1_20_1$setOriginalName(class_2561 originalName) {
        this.originalName = originalName;
    }

    @Override
    public double cats_overhaul_template_1_20_1$getMoodScore() {
        return moodScore;
    }

    @Override
    public void cats_overhaul_template_1_20_1$setMoodScore(double moodScore) {
        this.moodScore = moodScore;
    }

    @Override
    public class_2561 cats_overhaul_template_1_20_1$getMoodText() {
        return moodText;
    }

    @Override
    public void cats_overhaul_template_1_20_1$setMoodText(class_2561 moodText) {
        this.moodText = moodText;
    }


    @Override
    public boolean cats_overhaul_template_1_20_1$canChangeName() {
        return nameChanging;
    }

    @Override
    public void setNameChanging(boolean canChangeName) {
        this.nameChanging = canChangeName;
    }

    @Override
    public int cats_overhaul_template_1_20_1$getSoundTick() {
        return soundTick;
    }

    @Override
    public void cats_overhaul_template_1_20_1$setSoundTick(int Sound) {
        this.soundTick = Sound;
    }


    @Override
    public int cats_overhaul_template_1_20_1$getCryTick() {
        return cryTick;
    }

    @Override
    public void cats_overhaul_template_1_20_1$setCryTick(int cry) {
        this.cryTick = cry;
    }

    @Override
    public boolean enhancedCats$getPurring() {
        return Purring;
    }

    @Override
    public void enhancedCats$SetPurring(boolean purring) {
        this.Purring = purring;
    }

    @Override
    public void enhancedCats$SetSitting(boolean sitting) {
        this.Sitting = sitting;
    }

    @Override
    public boolean enhancedCats$GetSitting() {
        return Sitting;
    }

    /**
     * Writes the same isWanderaround field that switchMode toggles, that the NBT hooks save as
     * CanW and that handleOwnerDisconnected reads to decide whether a far-off owner puts the cat
     * to sleep.
     */
    @Override
    public void enhancedCats$setWanderAround(boolean isWanderaround) {
        
        this.isWanderaround = isWanderaround;
    }
    @Override
        public boolean enhancedCats$getWanderAround() {
        
            return isWanderaround;
        }

    @Override
    public boolean getIsReadyToFeed() {
        return isReadyToFeed;
    }

    @Override
    public void setReadyToFeed(boolean isReadyToFeed) {
        this.isReadyToFeed = isReadyToFeed;
    }
    
    
    /**
     * Counts ticks spent in the Grumpy band; GrumpyState puffs particles and resets it at 140.
     */
    @Unique
    private int GrumpyTick = 0;

    /**
     * Set only by the mood state methods and read on later ticks: while true, a fed cat gains 0.04
     * instead of 6.7 mood, the cat stops facing and meowing at its owner, and it does not start
     * chasing fish.
     */
    @Unique
    private boolean isDepressed = false;

    @Unique
    private int cryTick = 0;

    @Unique
    private int soundTick = 0;

    /**
     * True while the name carries the mood suffix; showMoodStatus checks it so the name is
     * rewritten once when the owner comes within 2 blocks and once when the owner leaves, not on
     * every tick.
     */
    @Unique
    private boolean moodShowing = false;
    @Unique
    boolean nameChanging = false;

    /**
     * Ticks since the last timed drop or petting bonus; onTick advances it for every cat, but only
     * ManageMood, which runs for tamed cats, turns it into a drop.
     */
    @Unique
    private float moodTimer = 0;

    /**
     * Worked example: a tamed cat left alone loses 30 each time moodTimer reaches this, so from
     * the initial 100 it goes to 70, 40, 10 and then clamps to 0, entering the Depressed band
     * after four periods, 384000 ticks.
     */
    @Unique
    private static final int MAX_TIMER = 96000; // 4 in game days...

    @Unique
    private class_2561 moodText;

    /**
     * Starts at 100, inside the Neutral band. Petting, feeding, rain, storms and injury move it,
     * and only ManageMood clamps it, so an untamed cat's score is not held to 0..200.
     */
    @Unique
    private double moodScore = 100;

    @Unique
    private int tickCounter = 0;

    
    
    /**
     * pettick counts play ticks toward the next pet, villagerhappy counts every tick toward the
     * carry at 200 and the drop-off at 450, and tiredofplaying counts every tick; villager play is
     * allowed while it is under 800, so its starting value of 200 gives the first session 600
     * ticks.
     */
    @Unique
       int pettick = 0, villagerhappy = 0, tiredofplaying = 200;

    /**
     * Holds the owner's most recent positions, one per tamed tick; Trackownerpos drops the oldest
     * before adding once 20 are held, so it never grows past 20.
     */
    @Unique
    private final Queue<class_243> ownerPositions = new LinkedList<>();

    /**
     * notinmoodtoplay blocks carries and fish chases, gotpickedup marks a cat carried by a
     * villager, gothurt makes the cat flee villagers, isbusyhunting keeps the villager code from
     * starting play or feeding during a chase, and isbusyplaying is set by the villager code.
     */
    @Unique
       boolean notinmoodtoplay = false, gotpickedup = false,
            gothurt = false, isbusyplaying = false, isbusyhunting = false;

    @Unique
       int hurttick = 0;

    @Unique
       boolean endplaytime = false;

    @Unique
       int codtick = 0;

    /**
     * likedvillager is set once an untamed cat is fed and is required before a villager can carry
     * it; hascod is one flag for every villager in range, marking that cod has been handed out and
     * not yet fed.
     */
    @Unique
    boolean likedvillager = false, hascod = false;
    @Unique
    int begforfood = 0, coddelay = 0, saturationtick = 0;

    @Unique
    boolean isfull = false, isReadyToFeed = false;
    @Unique
    int particletick = 0;

    @Unique
    int meowtick = 0;

    @Unique
    boolean wanderaround = false;

    /**
     * Recomputed every tick in onTick after the tamed helpers have run, so RainyDay and
     * IsAfraidOfStorm act on the previous tick's value.
     */
    @Unique
    boolean IsRainedOn = false;

    /**
     * HissTick is advanced both by RainyDay and by GrumpyState, so a grumpy cat out in light rain
     * reaches the 120 hiss check in about 60 ticks instead of 120.
     */
    @Unique
    int StormParticleAndSoundTick = 0, HissTick = 0;

    /**
     * Refreshed only for untamed cats while it rains or thunders, true when the cat's block has
     * open sky; for tamed cats it is false, and RainyDayUntamed moves the cat only while it is
     * true.
     */
    @Unique
    boolean IsBelowRain = false;

    /**
     * Counts ticks the cat spends under cover while it rains or thunders; it is not cleared when
     * the cat goes back out, so 120 such ticks in total, not in a row, trigger the reset.
     */
    @Unique
    int WaitTick = 0;

    /**
     * Starts false and is not written to NBT, so each cat object registers at most one listener,
     * and a cat object created on load registers its own.
     */
    @Unique
    boolean ownerCallRegistered = false;

    @Unique
    private class_2561 originalName;
    /**
     * True while the suffix from showMoodStatus is in the name; ManageMood skips refreshing
     * originalName during that time so the suffixed name is not stored as the original.
     */
    @Unique
    private boolean SavedName = false;

    @Unique
    private int HappyTick = 0, SuperHappy = 0;

    @Unique
    private boolean Purring = false, Sitting = false;

    /**
     * Required because the mixin extends class_1321, whose constructor takes these two values;
     * Mixin merges this class into the target rather than constructing it.
     */
    protected CatEntityMixin(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
    }


    @Shadow protected abstract void method_5959();

    @Shadow public abstract class_1269 method_5992(class_1657 player, class_1268 hand);
    @Shadow public abstract class_1767 method_16096();
    @Shadow public abstract boolean method_6474(class_1429 other);

    @Shadow protected abstract void method_61458();

    @Shadow public abstract boolean method_5974(double distance);

    /**
     * Saved as CanW; while true, handleOwnerDisconnected does not put the cat to sleep when the
     * owner is far away.
     */
    @Unique
    public boolean isWanderaround = false; // walking around your home instead...

    /**
     * Runs at the start of every cat tick. Helpers for every cat run first, the tamed-only block
     * next, then the weather, pose, hunger and hunting flags; moving a helper across these groups
     * changes which tick's flag values it reads.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo info) {
        class_1451 cat = (class_1451) (Object) this;

        moodTimer++;
        
        LookatOwnerAndMeow(cat);

        BabyvillagerAnnoysCat(cat);

        AddPumpkinOnCat(cat);

        IsSitting(cat);

        IsPurring(cat);

        FixCatState(cat);

        if (cat.method_6181()) {
            ManageMood(cat);
            // Keeps a tamed cat's custom name visible on every tick, so the label written by
            // showMoodStatus shows above the cat.
            cat.method_5880(true);
            handleOwnerDisconnected(cat);
            RainyDay(cat);
            IsAfraidOfStorm(cat);
            MoodSystem(cat);
            IsInjured(cat);
            // Registers the cat's use-item listener once, on its first tamed tick.
            ownerIsCalling(cat);

        }

        // True when the cat's block has open sky and it rains or thunders.
        IsRainedOn = cat.method_37908().method_8311(cat.method_24515()) &&
                (cat.method_37908().method_8419() || cat.method_37908().method_8546());

        // Untamed cats look for shelter here, while tamed ones do it through RainyDay; IsBelowRain
        // is refreshed only on this path and reset to false otherwise.
        if ((cat.method_37908().method_8546() || cat.method_37908().method_8419()) && !cat.method_6181()) {

            RainyDayUntamed(cat);
            IsBelowRain = cat.method_37908().method_8311(cat.method_24515());

        } else {
            IsBelowRain = false;
        }

        if (!cat.method_37908().method_8311(cat.method_24515()) &&
                (cat.method_37908().method_8419() || cat.method_37908().method_8546())
        ) {
            WaitTick++;
        }

        if (WaitTick >= 120) {
            IsRainedOn = false;
            WaitTick = 0;
        }

        tickCounter++;

        if (tickCounter == 500) {
            tickCounter = 0;

            if (cat.method_6181()) {

            }
        }

        // Together with the tamed check below, a sitting or sleeping pose sets notinmoodtoplay for
        // any cat.
        if ((cat.method_6172() || cat.method_16086()) && !cat.method_6181()) {
            notinmoodtoplay = true;
        }

        if (isfull) {
            saturationtick++;
        }

        if (saturationtick >= 380) {
            isfull = false;
        }

        if (cat.method_6032() == cat.method_6063()) {
            gothurt = false;
        }

        if ((cat.method_6172() || cat.method_16086()) && cat.method_6181()) {
            notinmoodtoplay = true;
        }

        if (endplaytime) {
            cat.method_5848();
        }

        // Overrides the full-health check above: gothurt is true only while the cat is below max
        // health and also marked as carried (gotpickedup).
        gothurt = (cat.method_6063() > cat.method_6032() && gotpickedup);

        if (cat.method_6181()) {
            // method_35057 may give null when the owner is not loaded; Trackownerpos returns early
            // in that case.
            Trackownerpos((class_1657) cat.method_35057());
        }

        // Hunting runs unless the cat is in both poses at once. Example: a cat that sits but is
        // not asleep still reaches cathuntsfish with notinmoodtoplay true, so it chases and
        // strikes nothing; the flag is then cleared, so the villager code early in the next tick
        // sees false unless the cat is in both poses.
        if (!cat.method_16086() || !cat.method_6172()) {
            cathuntsfish(cat);
            notinmoodtoplay = false;
        }

    }

    /**
     * Uses the 40-block radius: when a loaded owner is farther than that, the cat is not soaked
     * and wander mode is off, its pose setters put it sitting in sleeping pose on every such tick
     * and notinmoodtoplay is set.
     */
    @Unique
    public void handleOwnerDisconnected(class_1451 cat) {
        class_1657 owner = (class_1657) cat.method_35057();
        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;
        boolean sleepnearby = owner != null && !owner.method_24516(cat, 40);
        // Assigned here but never read.
        wanderaround = owner != null && !owner.method_24516(cat, 20); 

        if (sleepnearby && !IsRainedOn && !moodAccessor.enhancedCats$getWanderAround()) {
            cat.method_6179(false);
            cat.method_24346(true);
            cat.method_16088(true);
            notinmoodtoplay = true;

        }

    }

    /**
     * Returns at once for a null owner; otherwise appends the owner's position after evicting the
     * oldest one when 20 are held, so the queue always has the latest 20 samples in arrival order.
     */
    @Unique
    private void Trackownerpos(class_1657 owner) {
        if (owner == null) {
            return;
        }

        // Track the owner's current position
        class_243 currentPosition = owner.method_19538();
        if (ownerPositions.size() >= 20) {
            ownerPositions.poll(); // Remove the oldest position if the queue is full
        }
        ownerPositions.add(currentPosition);

    }

    /**
     * Drives play with baby villagers on every tick for every cat. Entities of class_1646 passing
     * the method_6109 filter are gathered from a cube 20 blocks wide centred on the cat; feeding
     * and cod handling run before the per-villager loop, so hascod is current when that loop reads
     * it.
     */
    @Unique
    private void BabyvillagerAnnoysCat(class_1451 cat) {
        tiredofplaying++;
        villagerhappy++;

        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;
        double range = 10.0;

        class_238 box = new class_238(cat.method_19538().method_1031(-range, -range, -range),
                cat.method_19538().method_1031(range, range, range));

        List<class_1646> villagerEntities = cat.method_37908().method_8390(
                class_1646.class,
                box, class_1296::method_6109);

        feedfishtocat(cat, villagerEntities);
        getfish(cat, villagerEntities);

        if (!villagerEntities.isEmpty()) {
            for (class_1646 villagerEntity : villagerEntities) {

                if (gothurt) {
                    // Unit vector from the villager to the cat, scaled to 10, so the flee target
                    // lies 10 blocks straight away from this villager; with several villagers the
                    // last one in the list sets the path.
                    class_243 awayDirection = cat.method_19538().method_1020(villagerEntity.method_19538()).method_1029()
                            .method_1021(10.0);
                    class_243 targetPos = cat.method_19538().method_1019(awayDirection);

                    // Move the cat away from the villager
                    cat.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 1.4);
                    cat.method_5848();
                    // hurttick advances once per villager per fleeing tick, so with two villagers
                    // the hiss that fires at 60 counts comes every 30 ticks.
                    hurttick++;

                    if (hurttick == 60) {
                        cat.method_5783(class_3417.field_14938, 1.0f, 1.0f);
                        hurttick = 0;
                    }
                }

                // Play goes on only while tiredofplaying is under 800 and the cat is neither
                // waiting for cod nor chasing fish.
                if (tiredofplaying < 800 && !hascod && !isbusyhunting) {
                    villagerEntity.method_5942().method_6335(cat, 0.5);
                    villagerEntity.method_5951(cat, 0.0f, 0.0f);
                    cat.method_5951(villagerEntity, 0.0f, 0.0f);

                    isbusyplaying = true;

                    // pettick is shared by all villagers in the loop, so with two of them it
                    // reaches 80 in 40 ticks. Squared distance under 5 means within about 2.24
                    // blocks. A pet has a 20% chance of adding 2.7 mood and resetting moodTimer,
                    // which pushes back the next timed drop.
                    pettick++;

                    // Every 80 ticks the villager pets the cat if it is close enough.
                    if (pettick == 80) {
                        pettick = 0;
                        if (cat.method_5858(villagerEntity) < 5.0) {

                            cat.method_37908().method_8406(class_2398.field_11211,
                                    cat.method_23317(), cat.method_23318() + 0.5, cat.method_23321(),
                                    0.3, 0.3, -0.3);

                            cat.method_5783(class_3417.field_14741, 1.0f, 1.0f);
                            villagerEntity.method_5783(class_3417.field_19152, 1.0f, 1.5f);

                            isbusyplaying = true;

                            if (Math.random() < 0.20) {
                                cat.method_5783(class_3417.field_14589, 1.0f, 1.0f);
                                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                                        moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()
                                                + 2.7);
                                moodTimer = 0;

                            }
                        }
                    }

                    // Carrying needs villagerhappy to equal exactly 200 on this tick, so it can
                    // start only once before the count is reset; the cat must also be untamed,
                    // within about 2.24 blocks, willing to play, fed by a villager before and not
                    // hunting.
                    if (villagerhappy == 200 && !gotpickedup && cat.method_5858(villagerEntity) < 5.0
                            && !cat.method_6181() && !notinmoodtoplay && likedvillager && !isbusyhunting) {
                        cat.method_5873(villagerEntity, false);

                        cat.method_37908().method_8406(class_2398.field_11201,
                                cat.method_23317(), cat.method_23318(), cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_28479,
                                cat.method_23317(), cat.method_23318(), cat.method_23321(),
                                0.3, 0.3, -0.3);

                        cat.method_37908().method_8406(class_2398.field_11201,
                                cat.method_23317(), cat.method_23318(), cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_28479,
                                cat.method_23317(), cat.method_23318(), cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_11201,
                                cat.method_23317(), cat.method_23318(), cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_28479,
                                cat.method_23317(), cat.method_23318(), cat.method_23321(),
                                0.3, 0.3, -0.3);

                        villagerEntity.method_37908().method_8406(class_2398.field_11201,
                                villagerEntity.method_23317(), villagerEntity.method_23318() + 0.5, villagerEntity.method_23321(),
                                0, 0, 0);

                        gotpickedup = true;
                    }

                    // Ends the carry once the count reaches 450, at least 250 ticks after a pickup
                    // at 200, and resets villagerhappy so another cycle can begin.
                    if (villagerhappy >= 450 && !cat.method_6181() && gotpickedup) {
                        endplaytime = true;
                        cat.method_5848();
                        gotpickedup = false;

                        // On the server, tells every player that the cat got off.
                        if (!cat.method_37908().field_9236) {

                            for (class_1657 player : cat.method_37908().method_18456()) {
                                if (player
                                        instanceof class_3222 serverPlayer) {
                                    // Send the passengers packet
                                    serverPlayer.field_13987
                                            .method_14364(new class_2752(cat));
                                }

                            }

                        }

                        villagerEntity.method_5783(class_3417.field_19152, 1.0f, 1.5f);

                        villagerhappy = 0;
                    }

                } else {
                    // Each villager that fails the play test clears isbusyplaying, so the last
                    // villager in the list decides its value for this tick.
                    isbusyplaying = false;
                }

            }
        } else if (tiredofplaying > 800) {
            // With no baby villagers in range and the play count past 800, the tiredness count
            // restarts from 0, which allows another 800 ticks of play.
            endplaytime = true;
            cat.method_5848();
            tiredofplaying = 0;
            isbusyplaying = false;
        }
    }

    /**
     * Hands out cod over time: for each villager on each tick there is a 40% chance to advance the
     * shared coddelay, and when it equals 120 that villager gets one cod in its inventory and one
     * in its main hand. With one villager that takes 300 ticks on average (120 / 0.4).
     */
    @Unique
    private void getfish(class_1451 cat, List<class_1646> villagerEntities) {

        for (class_1646 villagerEntity : villagerEntities) {

            if (Math.random() < 0.4 && !hascod) {
                coddelay++;
                if (coddelay == 120) {
                    villagerEntity.method_35199().method_5491(new class_1799(class_1802.field_8429, 1));
                    class_1799 codstack = new class_1799(class_1802.field_8429);
                    villagerEntity.method_6122(class_1268.field_5808, codstack); 
                    hascod = true;
                }

            }

            // Squared distance above 1 means more than one block: an untamed cat that is not
            // carried, not hurt and not hunting walks to the villager and begs at 120 counts of
            // begforfood; feedfishtocat also adds one per tick, so with one villager the beg sound
            // comes about every 60 ticks.
            if (cat.method_5858(villagerEntity) > 1 && !gotpickedup && !gothurt && hascod && !cat.method_6181()
                    && !isbusyhunting) {

                cat.method_5942().method_6335(villagerEntity, 1.0);
                cat.method_5951(villagerEntity, 0f, 0f);
                isbusyplaying = true;
                begforfood++;

                if (begforfood >= 120) {
                    cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
                    begforfood = 0;
                }

                if (hascod) {
                    cat.method_5951(villagerEntity, 0f, 0f);
                }

            }

            else if (cat.method_5858(villagerEntity) < 1 && !gotpickedup && !gothurt && hascod && !cat.method_6181()) {
                // Within one block the cat stops and keeps begging; a squared distance of exactly
                // 1 matches neither test and falls to the last branch.
                cat.method_5942().method_6340();

                begforfood++;

                if (begforfood >= 120) {
                    cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
                    begforfood = 0;
                }

            } else {
                isbusyplaying = false;
            }

        }

    }

    /**
     * begforfood is also advanced here every tick, so together with getfish it can rise by more
     * than one per tick; the beg checks fire at 120 or more.
     */
    @Unique
    private void feedfishtocat(class_1451 cat, List<class_1646> villagerEntities) {
        begforfood++;

        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;
        for (class_1646 villagerEntity : villagerEntities) {
            // Feeding depends on cod in the villager's inventory, not on hascod. codtick grows
            // only while the villager is within about 1.73 blocks (squared distance under 3) and
            // is not reset when the cat leaves, so 120 such ticks in total lead to a feeding.
            if (villagerEntity.method_35199().method_18861(class_1802.field_8429) > 0) {

                double distance = villagerEntity.method_5858(cat);

                if (distance < 3.0 && !gotpickedup) {
                    codtick++;

                    // Feeds once codtick reaches 120 and the cat is not hunting.
                    if (codtick >= 120 && !isbusyhunting) {

                        // One cod leaves the villager's inventory and the cat heals 2 health.
                        villagerEntity.method_35199().method_20631(class_1802.field_8429, 1);
                        cat.method_6025(2.0f);
                        cat.method_37908().method_8406(class_2398.field_11201,
                                cat.method_23317(), cat.method_23318() + 1.0, cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_28479,
                                cat.method_23317(), cat.method_23318() + 1.0, cat.method_23321(),
                                0.3, 0.3, -0.3);

                        cat.method_37908().method_8406(class_2398.field_11201,
                                cat.method_23317(), cat.method_23318() + 1.0, cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_28479,
                                cat.method_23317(), cat.method_23318() + 1.0, cat.method_23321(),
                                0.3, 0.3, -0.3);

                        cat.method_37908().method_8406(class_2398.field_11201,
                                cat.method_23317(), cat.method_23318() + 1.0, cat.method_23321(),
                                0.3, 0.3, -0.3);
                        cat.method_37908().method_8406(class_2398.field_28479,
                                cat.method_23317(), cat.method_23318() + 1.0, cat.method_23321(),
                                0.3, 0.3, -0.3);

                        cat.method_5783(class_3417.field_16439, 1.0f, 1.0f);
                        villagerEntity.method_5783(class_3417.field_19152, 1.0f, 1.5f);
                        if (isDepressed) {
                            moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                                    moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()
                                            + 0.04);
                        } else {
                            moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                                    moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 6.7);
                        }

                        // Emptying the main hand and clearing hascod ends the follow and beg in
                        // getfish; codtick restarts for the next feeding.
                        villagerEntity.method_6122(class_1268.field_5808, class_1799.field_8037);
                        codtick = 0;
                        hascod = false;

                        if (!cat.method_6181()) {
                            likedvillager = true;
                        }

                    }

                }

            }

        }

    }

    /**
     * Hunts fish out of water: every class_1422 entity in a cube 20 blocks wide is checked, and a
     * fish whose own block holds no water, and whose block below holds none either (or any such
     * fish while notinmoodtoplay holds), becomes a target. isbusyhunting ends up reflecting the
     * last target in the list.
     */
    @Unique
    private void cathuntsfish(class_1451 cat) {
        double huntingrange = 10.0;

        class_238 box = new class_238(cat.method_19538().method_1031(-huntingrange, -huntingrange, -huntingrange),
                cat.method_19538().method_1031(huntingrange, huntingrange, huntingrange));

        List<class_1422> fish = cat.method_37908().method_8390(
                class_1422.class,
                box,
                fishEntity -> true);

        // Set again below while a chase is on this tick.
        isbusyhunting = false;
        for (class_1422 fishEntity : fish) {
            class_2338 fishPos = fishEntity.method_24515(); // Get the fish's position
            class_2338 fishPosBelow = fishPos.method_10074(); // Get position below the fish

            class_2680 blockState = cat.method_37908().method_8320(fishPos);
            class_2680 blockStateBelow = cat.method_37908().method_8320(fishPosBelow);

            if (!blockState.method_26227().method_15767(class_3486.field_15517) &&
                    (!blockStateBelow.method_26227().method_15767(class_3486.field_15517) || notinmoodtoplay)) {

                // Chase the fish
                
                if (!notinmoodtoplay && !IsBelowRain && !isDepressed) {
                    // Squared distance 1.5 is about 1.22 blocks; beyond it a willing, dry and not
                    // depressed cat chases at speed 1.5.
                    if (cat.method_5858(fishEntity) > 1.5) {
                        cat.method_5942().method_6335(fishEntity, 1.5);
                        cat.method_5951(fishEntity, 0.0f, 0.0f);
                        isbusyhunting = true;
                    } else {
                        isbusyhunting = false;
                    }
                }

                // The strike needs only willingness, not dry weather or a good mood, so a
                // depressed or rain-soaked cat still strikes a fish that comes within reach;
                // method_6121 is called only on a server world.
                if (!notinmoodtoplay && cat.method_5858(fishEntity) < 1.5) {

                    cat.method_5942().method_6340();

                    cat.method_5702(class_2183.class_2184.field_9851, fishEntity.method_19538());
                    if (cat.method_5770() instanceof class_3218 serverWorld) {
                        cat.method_6121(serverWorld, fishEntity);
                    }

                }
            }
        }
    }

    /**
     * Runs for every cat with a loaded owner within 10 blocks: unless depressed, it faces the
     * owner and meows every 60 ticks; meowtick keeps its count while the owner is away.
     */
    @Unique
    private void LookatOwnerAndMeow(class_1451 cat) {

        class_1657 owner = (class_1657) cat.method_35057();

        if (owner != null && owner.method_24516(cat, 10)) {
            if (!isDepressed) {
                cat.method_5951(owner, 1.0f, 1.0f);
                meowtick++;

                if (meowtick >= 60) {
                    cat.method_5783(class_3417.field_14589, 1.0f, 1.0f);
                    meowtick = 0;
                }
            }
        }

    }

    /**
     * Only for light rain (not thunder) with open sky. A tamed cat follows its owner and loses 0.2
     * mood per tick while IsRainedOn is set.
     */
    @Unique
    private void RainyDay(class_1451 cat) {
        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

        if (cat.method_37908().method_8419() && cat.method_37908().method_8311(cat.method_24515())
                && !cat.method_37908().method_8546()) {
            HissTick++;

            class_1657 owner = (class_1657) cat.method_35057();

            if (owner != null) {
                cat.method_5942().method_6335(owner, 1.3);
                if (IsRainedOn) {
                    cat.method_37908().method_8406(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
                            cat.method_23321(), 1.0, 0.3D, 1.0);
                    // At 0.2 per tick a soaked cat loses 4 mood per 20 ticks, so a full 200 falls
                    // to 0 in 1000 ticks.
                    moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                            moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()
                                    - 0.2);
                }
                
            } else {
                RainyDayUntamed(cat);

            }

            // particletick is never incremented, so the extra particle spawns on every rain tick.
            if (particletick <= 120) {
                cat.method_37908().method_8406(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
                        cat.method_23321(), 1.0, 0.3D, 1.0);
            }

        }

    }

    /**
     * In thunder with a loaded owner within 15 blocks, the cat is sent to the owner and then, if
     * FindHidingspot finds a spot, sent there instead, so the hiding spot wins when one exists.
     * Every 80 ticks it cries and loses 1.8 mood, 27 per 1200 ticks; a baby cries twice, at pitch
     * 1.5 and then 1.0.
     */
    @Unique
    private void IsAfraidOfStorm(class_1451 cat) {
        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

        class_1657 owner = (class_1657) cat.method_35057();

        if (cat.method_37908().method_8546() && (owner != null && owner.method_24516(cat, 15))) {
            cat.method_5942().method_6335(owner, 1.5);
            StormParticleAndSoundTick++;

            if (StormParticleAndSoundTick >= 80) {
                if (cat.method_6109()) {
                    cat.method_5783(class_3417.field_16438, 1.0f, 1.5f);
                    StormParticleAndSoundTick = 0;
                }

                cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
                StormParticleAndSoundTick = 0;
                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                        moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()
                                - 1.8);
            }

            class_2338 HidingSpot = FindHidingspot(cat);

            if (HidingSpot != null) {
                cat.method_5942().method_6337(HidingSpot.method_10263(), HidingSpot.method_10264(),
                        HidingSpot.method_10260(), 1.4);
                if (IsRainedOn) {
                    cat.method_37908().method_8406(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
                            cat.method_23321(), 1.0, 0.3D, 1.0);
                }
            }

        }
    }

    /**
     * Scans a 21 by 21 by 5 box, up to 2205 positions per call, with x outermost, then z, then y,
     * and returns the first match, so spots at lower x are preferred; returns null when no
     * position fits.
     */
    @Unique
    public class_2338 FindHidingspot(class_1451 cat) {

        class_2338 CatPos = cat.method_24515();

        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                for (int y = -2; y <= 2; y++) {
                    class_2338 pos = CatPos.method_10069(x, y, z);
                    if (IsSafeHidingSpot(cat, pos)) {

                        return pos;
                    }
                }
            }
        }

        return null;
    }

    @Unique
    private boolean IsSafeHidingSpot(class_1451 cat, class_2338 pos) {
        // Check for a solid block above an empty position
        return cat.method_37908().method_8320(pos.method_10084()).method_26212(cat.method_37908(),
                pos.method_10084()) &&
                cat.method_37908().method_22347(pos);
    }

    /**
     * Called from onTick for untamed cats and from RainyDay for tamed cats with no loaded owner.
     * It reads IsBelowRain, which onTick refreshes just after this call, so it acts on the
     * previous tick's value.
     */
    @Unique
    private void RainyDayUntamed(class_1451 cat) {

        if (cat.method_37908().method_8419() && cat.method_37908().method_8311(cat.method_24515())) {
            class_2338 shelterPos = findShelter(cat);

            if (shelterPos != null && IsBelowRain) {
                cat.method_5942().method_6337(shelterPos.method_10263(), shelterPos.method_10264(),
                        shelterPos.method_10260(), 1.2);
                if (IsRainedOn) {
                    cat.method_37908().method_8406(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
                            cat.method_23321(), 1.0, 0.3D, 1.0);
                }
            }

        }

    }

    /**
     * Same scan order as FindHidingspot, but it accepts any non-air block without sky view and
     * returns that block's own position; null when none is in range.
     */
    @Unique
    private class_2338 findShelter(class_1451 cat) {

        class_2338 catPos = cat.method_24515();

        class_1937 world = cat.method_37908();

        int searchRadius = 10;

        // Search for a nearby position that is sheltered from the sky
        for (int dx = -searchRadius; dx <= searchRadius; dx++) {
            for (int dz = -searchRadius; dz <= searchRadius; dz++) {
                for (int dy = -2; dy <= 2; dy++) {
                    class_2338 checkPos = catPos.method_10069(dx, dy, dz);
                    if (!world.method_8311(checkPos) && !world.method_8320(checkPos).method_26215()) {
                        return checkPos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the JVM's local date in its default time zone on each call, so the result follows the
     * real clock of the machine running it, not game time.
     */
    @Unique
    public boolean IsHalloween() {
        LocalDate currentDate = LocalDate.now();
        // Check if the current date is October 23rd to November 2nd
        return (currentDate.getMonthValue() == 10 && currentDate.getDayOfMonth() >= 23) ||
                (currentDate.getMonthValue() == 11 && currentDate.getDayOfMonth() <= 2);
    }

    /**
     * Runs every tick for every cat. Inside the window each tick has a 3% chance to put field_8693
     * on the head slot, and otherwise a 9% chance (0.97 × 0.09, about 8.7% overall) for
     * field_17519, so the head item is replaced on about 11.7% of ticks; outside it field_8162's
     * stack is equipped every tick.
     */
    @Unique
    public void AddPumpkinOnCat(class_1451 cat) {
        if (IsHalloween()) {
            if (Math.random() < 0.03) {
                cat.method_5673(class_1304.field_6169, class_1802.field_8693.method_7854());
            } else if (Math.random() < 0.09) {
                cat.method_5673(class_1304.field_6169, class_1802.field_17519.method_7854());
                System.out.println("Added Carved Pumpkin to cat!");
            }

        } else {
            cat.method_5673(class_1304.field_6169, class_1802.field_8162.method_7854());
        }
    }

    /**
     * Called on each tamed tick after ManageMood, so it buckets an already clamped score that rain
     * may have lowered since; it runs the matching state method, stores the label through the
     * accessor, and showMoodStatus then reads that label.
     */
    @Unique
    public void MoodSystem(class_1451 cat) {

        class_2561 mood;

        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

        // Bands: below 1 Depressed, 1 to under 100 Grumpy, 100 to 101 Neutral, above 101 to under
        // 200 Happy, 200 and up Super happy. Only NaN falls to the Unknown text.
        if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 1) {
            mood = class_2561.method_43470("(Depressed)").method_27692(class_124.field_1061);
            DepressedState(cat);
        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 1
                && moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 100) {
            mood = class_2561.method_43470("(Grumpy)").method_27692(class_124.field_1054);
            GrumpyState(cat);
        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 100
                && 101 >= moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()) {
            mood = class_2561.method_43470("(Neutral)").method_27692(class_124.field_1068);
            // Neutral has no state method, so isDepressed is cleared here directly.
            isDepressed = false;

        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 101
                && moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 200) {
            mood = class_2561.method_43470("(Happy)").method_27692(class_124.field_1060);
            HappyState(cat);
        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 200) {
            mood = class_2561.method_43470("(Super happy)").method_27692(class_124.field_1076);
            SuperHappyState(cat);
        } else {
            // Reached only for NaN; no state method runs for it, so isDepressed keeps its last
            // value.
            mood = class_2561.method_30163("(Unknown)"); // Fallback case, should unlikely reach here
        }

        moodAccessor.cats_overhaul_template_1_20_1$setMoodText(mood);

        showMoodStatus(cat);
        

    }

    /**
     * Builds the label from the score rounded to one decimal, the mood text and the collar colour,
     * writes it into the custom name when the owner comes within 2 blocks horizontally and
     * vertically, and restores the plain coloured name when the owner leaves. Example: a cat named
     * Mittens at 57.25 shows Mittens (Grumpy) (57.3%).
     */
    @Unique
    public void showMoodStatus(class_1451 cat) {

        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

        BigDecimal bigDecimal = BigDecimal.valueOf(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore());
        // BigDecimal.valueOf goes through the double's decimal string form, so 57.25 rounds
        // HALF_UP to 57.3 and is not thrown off by its binary form.
        bigDecimal = bigDecimal.setScale(1, RoundingMode.HALF_UP);

        double RoundedMood = bigDecimal.doubleValue();

        class_1767 color = cat.method_16096();

        class_2561 originalName = moodAccessor.cats_overhaul_template_1_20_1$getOriginalName();

        // ManageMood stores method_5477's result earlier in the same tick unless SavedName is set,
        // so this fallback to the custom name or empty text applies only when originalName is
        // still null.
        if (originalName == null) {
            originalName = (cat.method_5797() == null) ? class_2561.method_30163("") : cat.method_5797();
            moodAccessor.cats_overhaul_template_1_20_1$setOriginalName(originalName);
        }

        String nameStr = originalName.getString();

        // Colours the plain name with the RGB value of the collar colour; taking getString drops
        // any styling the stored name had.
        class_2561 ColorName = class_2561.method_43470(nameStr)
                .method_10862(class_2583.field_24360.method_36139(color.method_16357()));

        String ClrPercentage = String.valueOf(RoundedMood);

        class_2561 ClrPercentageText;

        // Uses the same band edges as MoodSystem, so the percentage colour matches the mood word.
        if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 1) {
            ClrPercentageText = class_2561.method_43470(ClrPercentage)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1061));
        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 1
                && moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 100) {
            ClrPercentageText = class_2561.method_43470(ClrPercentage)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1054));

        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 100
                && moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() <= 101) {
            ClrPercentageText = class_2561.method_43470(ClrPercentage)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1068));

        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 101
                && moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 200) {
            ClrPercentageText = class_2561.method_43470(ClrPercentage)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1060));

        } else if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 200) {
            ClrPercentageText = class_2561.method_43470(ClrPercentage)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1076));

        } else {
            ClrPercentageText = class_2561.method_43470(ClrPercentage)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1080));

        }

        if (cat.method_6181()) {
            class_1297 ownerEntity = cat.method_35057();
            // An owner that is not a player entity, or not loaded, leaves the name as it is.
            if (!(ownerEntity instanceof class_1657)) {
                return;
            }

            // The suffix is written only on entry; since moodShowing stays true while the owner is
            // near, the percentage shown is the one from the tick the owner arrived.
            if (cat.method_43259(ownerEntity, 2, 2)) {
                if (!moodAccessor.cats_overhaul_template_1_20_1$isMoodShowing()) {
                    moodAccessor.cats_overhaul_template_1_20_1$setMoodShowing(true);
                    if (moodAccessor.cats_overhaul_template_1_20_1$getOriginalName() == null) {
                        moodAccessor.cats_overhaul_template_1_20_1$setOriginalName(
                                (cat.method_5797() == null) ? class_2561.method_30163("") : cat.method_5797());
                    }
                    // Appends to a copy of ColorName, so ColorName itself stays plain for the
                    // leave path to reuse.
                    cat.method_5665(
                            ColorName.method_27661()
                            .method_27693(" ")
                            .method_10852(moodAccessor.cats_overhaul_template_1_20_1$getMoodText())
                            .method_27693(" (")
                            .method_10852(ClrPercentageText)
                            .method_27693("%)"));

                    cat.method_5880(true);
                    SavedName = true;

                }

            } else if (moodAccessor.cats_overhaul_template_1_20_1$isMoodShowing()) {
                // On leaving range the name is reset, then cleaned of any leftover suffix and
                // recoloured; originalName is written back and SavedName cleared so that
                // ManageMood refreshes originalName again from the next tick.
                moodAccessor.cats_overhaul_template_1_20_1$setMoodShowing(false);
                cat.method_5665(ColorName);
                   


                
                class_2561 currentName = cat.method_5797();

                if (currentName != null) {

                   

                    String currentNameStr = currentName.getString();

                    // Strips any suffix of the form " (Grumpy) (57.3%)" from the shown name, with
                    // any mood word, so a label drawn in an earlier band (such as one saved with
                    // the name) comes off too.
                    String cleanedName = currentNameStr.replaceAll(" \\([A-Za-z ]+\\) \\(\\d+(\\.\\d+)?%\\)", "");

                    cat.method_5665(class_2561.method_43470(cleanedName)
                            .method_10862(class_2583.field_24360.method_36139(color.method_16357())));

                } else {

                    cat.method_5665(ColorName);
                }

                moodAccessor.cats_overhaul_template_1_20_1$setOriginalName(originalName);
                SavedName = false;

            }

        }

    }

    /**
     * Keeps originalName in step with the cat's name while no suffix is shown, applies the
     * 30-point drop every MAX_TIMER ticks, then clamps the score to 0..200; rain, storm and injury
     * losses come later in the same tick and can take it below 0 until the next call.
     */
    @Unique
    public void ManageMood(class_1451 cat) {

        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

        if (cat.method_6181() && !SavedName) {
            moodAccessor.cats_overhaul_template_1_20_1$setOriginalName(cat.method_5477());
        }

        if (moodTimer >= MAX_TIMER) {
            cats_overhaul_template_1_20_1$setMoodScore(cats_overhaul_template_1_20_1$getMoodScore() - 30);
            moodTimer = 0;
        }

        if (cats_overhaul_template_1_20_1$getMoodScore() <= 0) {
            cats_overhaul_template_1_20_1$setMoodScore(0);
        }

        if (cats_overhaul_template_1_20_1$getMoodScore() >= 200) {
            cats_overhaul_template_1_20_1$setMoodScore(200);
        }

    }

    /**
     * Costs 0.1 mood per tick while below max health, 2 per 20 ticks, so an injured cat at 100
     * reaches the Depressed band after about 990 ticks unless it heals.
     */
    @Unique
    public void IsInjured(class_1451 cat) {
        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

        if (cat.method_6032() < cat.method_6063()) { // this checks if cat got anny damage or not..
            moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                    moodAccessor.cats_overhaul_template_1_20_1$getMoodScore()
                            - 0.1);
        }
    }

    /**
     * Puffs every 140 ticks. Every 120 ticks there is a 50% chance to hiss, and 30% of those also
     * sit the cat. HissTick resets only on a hiss, so after 120 it rolls every tick until one
     * hits.
     */
    @Unique
    public void GrumpyState(class_1451 cat) {
        HissTick++;
        GrumpyTick++;
        isDepressed = false;

        if (GrumpyTick >= 140) {

            cat.method_37908().method_8406(class_2398.field_11231, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(), 0.0, 0.3D, 0.0);
            cat.method_37908().method_8406(class_2398.field_11231, cat.method_23317() + 0.5, cat.method_23318(),
                    cat.method_23321(), 0.0, 0.3D,
                    0.0);
            cat.method_37908().method_8406(class_2398.field_11231, cat.method_23317(), cat.method_23318(),
                    cat.method_23321() + 0.5, 0.0, 0.3D,
                    0.0);

            GrumpyTick = 0;

        }

        if (HissTick >= 120) {
            if (Math.random() < 0.5) { // 50% chance to play the sound
                cat.method_5783(class_3417.field_14938, 1.0f, 1.0f);
                HissTick = 0;
                // Random chance to sit
                if (Math.random() < 0.3) {
                    cat.method_24346(true);
                    cat.method_5783(class_3417.field_14938, 1.0f, 1.0f);
                }

            }

        }

    }

    /**
     * Each call re-adds field_5909 for 2 ticks, so the effect stays on only while the score is in
     * the Depressed band. The sound plays every 180 ticks, and particles show while cryTick runs
     * from 80 to 100, on 21 of every 100 ticks.
     */
    @Unique
    public void DepressedState(class_1451 cat) {

        soundTick++;
        cryTick++;
        isDepressed = true;

        // Add a short status effect to the cat
        cat.method_6092(
                new class_1293(class_1294.field_5909, 2, 0, false, false));
        if (soundTick >= 180) {
            cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
            soundTick = 0;
        }

        if (cryTick >= 80) {
            cat.method_37908().method_8406(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(), 0.3, 0.3D, 0.3);
            if (cryTick >= 100) {
                cryTick = 0;
            }
        }
    }

    /**
     * Re-adds two 2-tick effects at amplifier 0 on each call, so they lapse about two ticks after
     * the score leaves the band; every 120 ticks it shows three particles and plays a sound.
     */
    @Unique
    public void HappyState(class_1451 cat) {
        HappyTick++;
        isDepressed = false;

        // Add short status effects to the cat
        cat.method_6092(
                new class_1293(class_1294.field_5904, 2, 0, false, false));

         cat.method_6092(
         new class_1293(class_1294.field_5924, 2, 0, false, false));
        

        if (HappyTick >= 120) {
            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(), 0.3,
                    0.3D,
                    0.3);
            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317() + 0.5, cat.method_23318(),
                    cat.method_23321(),
                    0.3,
                    0.3D, 0.3);
            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
                    cat.method_23321() + 0.5,
                    0.3,
                    0.3D,
                    0.3);
            cat.method_5783(class_3417.field_14741, 1.0f, 1.0f);
            HappyTick = 0;

        }

    }

    /**
     * Works like HappyState but at amplifier 1 with a third effect, and shows eight particles
     * every 120 ticks.
     */
    @Unique
    public void SuperHappyState(class_1451 cat) {
        SuperHappy++;
        isDepressed = false;

        // Add short status effects to the cat
        cat.method_6092(
                new class_1293(class_1294.field_5904, 2, 1, false, false));
        cat.method_6092(
                new class_1293(class_1294.field_5924, 2, 1, false, false));
        cat.method_6092(
                new class_1293(class_1294.field_5907, 2, 1, false, false));

        if (SuperHappy >= 120) {
            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
                    cat.method_23321() + 0.5, // Right Side
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318() + 0.5,
                    cat.method_23321(), // Up
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317() + 0.5, cat.method_23318(),
                    cat.method_23321(), // Back Side
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
                    cat.method_23321() + 0.5, // Left Side
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(), // regular
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(),
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(),
                    0.3,
                    0.3D, 0.3);

            cat.method_37908().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
                    cat.method_23321(),
                    0.3,
                    0.3D, 0.3);

            cat.method_5783(class_3417.field_14741, 1.0f, 1.0f);
            SuperHappy = 0;
        }

    }

    /**
     * Copies method_24345 into the Sitting flag only when it is true; nothing in this class sets
     * the flag back to false.
     */
    @Unique
    private void IsSitting(class_1451 cat) {
        if (cat.method_24345()) {

            CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;

            moodAccessor.enhancedCats$SetSitting(true);

        }

    }

    /**
     * Purring follows sleeping pose or sleep on every tick for every cat, tamed or not. While a
     * loaded owner is within 4 blocks both ways, the owner's field_5924 effect is set to 50 ticks
     * on every tick, so it ends about 50 ticks after purring stops or the owner walks off.
     */
    @Unique
    private void IsPurring(class_1451 cat) {
        Purring = (cat.method_16086() || cat.method_6113());
        if (enhancedCats$getPurring()) {
            class_1657 owner = (class_1657) cat.method_35057();
            if (owner != null) {

                if (owner.method_43259(cat, 4, 4)) {
                    owner.method_6092(
                            new class_1293(class_1294.field_5924, 50, 0, true, true));
                    owner.method_5770().method_8406(class_2398.field_28479, owner.method_23317(), owner.method_23318(),
                            owner.method_23321(),
                            0.3,
                            0.3D,
                            0.3);
                    cat.method_5770().method_8406(class_2398.field_28479, owner.method_23317(), owner.method_23318(),
                            owner.method_23321(),
                            0.3,
                            0.3D,
                            0.3);
                }

            }
        }
    }

    /**
     * For untamed cats only: on each tick that the navigation's method_23966 holds, the sitting
     * and sleeping poses are turned off.
     */
    @Unique
    private void FixCatState(class_1451 cat) {
        if (cat.method_5942().method_23966() && !cat.method_6181()) {
            cat.method_6179(false);
            cat.method_16088(false);
        }

    }

    /**
     * The listener holds this cat and stays registered after the cat is gone. Sneaking with cod in
     * the main hand calls the cat: within 15 blocks it runs to the owner, otherwise method_60713
     * runs. The particles are sent only from a server world.
     */
    @Unique
    private void ownerIsCalling(class_1451 cat) {
        if (ownerCallRegistered) {
            return;
        }
        ownerCallRegistered = true;
        // Fabric runs listeners until one returns something other than field_5811; this one always
        // returns it, so the item use goes on and every other cat's listener also reacts, meaning
        // all of one owner's cats answer a single call.
        UseItemCallback.EVENT.register((playerEntity, world, hand) -> {

            // The owner is compared by identity with the cat's owner entity, so nothing happens
            // for other players or while that owner is not loaded.
            if (playerEntity == cat.method_35057() && hand == class_1268.field_5808) {
                class_1799 stack = playerEntity.method_5998(hand);
                if (stack.method_7909() == class_1802.field_8429 && playerEntity.method_5715()) {
                    playerEntity.method_5783(class_3417.field_14878, 1.0f, 1.0f);
                    if (cat.method_24516(playerEntity, 15)) {
                        
                        cat.method_5942().method_6335(playerEntity, 2);
                        if (cat.method_5770() instanceof class_3218 serverWorld) {
                            serverWorld.method_65096(class_2398.field_11224, cat.method_23317(),
                                    cat.method_23318() + 0.5, cat.method_23321(),
                                    5, 0.0, 0.3, 0.0, 0.3);
                        }
                        cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
                    } else {
                        cat.method_60713();
                    }

                }

            }

            return class_1269.field_5811;

        });

    }

    /**
     * Runs before the rest of the save and writes only when originalName is set; in this class
     * only helpers for tamed cats set it, so an untamed cat's score and wander flag are not saved
     * and come back as 100 and false. The name is stored as a plain string and loses its styling.
     */
    @Inject(method = "writeCustomDataToNbt", at = @At(value = "HEAD"))
    private void WriteToNBT(class_2487 nbt, CallbackInfo ci) {
        if (cats_overhaul_template_1_20_1$getOriginalName() != null) {

            nbt.method_10549("MoodScore", moodScore);
            nbt.method_10582("OriginalName", originalName.getString());

            nbt.method_10556("CanW", isWanderaround);

        }

    }

    /**
     * MoodScore gates the whole restore, matching the all-or-nothing write. SavedName is not saved
     * and starts false, so ManageMood replaces the restored originalName with method_5477's result
     * on the first tamed tick.
     */
    @Inject(method = "readCustomDataFromNbt", at = @At(value = "HEAD"))
    private void ReadFromNBT(class_2487 nbtCompound, CallbackInfo ci) {
        if (nbtCompound.method_10545("MoodScore")) {
            moodScore = nbtCompound.method_10574("MoodScore");
            originalName = class_2561.method_43470(nbtCompound.method_10558("OriginalName"));

            isWanderaround = nbtCompound.method_10577("CanW");

        }

    }

    /**
     * Adds these goals at the end of goal setup, after the built-in ones; in the goal selector a
     * lower number means higher priority, so LayDownOnOwnerLegGoal at 1 outranks all the others
     * added here.
     */
    @Inject(method = "initGoals", at = @At(value = "TAIL"))
    private void InitiateGoals(CallbackInfo ci) {
        this.field_6201.method_6277(4, new SleepNearHeatSourceGoal((class_1451) (Object) this));
        this.field_6201.method_6277(5, new SitWhenIdleGoal((class_1451) (Object) this));
        this.field_6201.method_6277(5, new SleepWhenIdleGoal((class_1451) (Object) this));
        this.field_6201.method_6277(2, new WanderAroundHomeGoal((class_1451) (Object) this));
        this.field_6201.method_6277(5, new SitWhenIdleTamedGoal((class_1451) (Object) this));
        this.field_6201.method_6277(5, new SleepWhenIdleTamedGoal((class_1451) (Object) this));
        this.field_6201.method_6277(5, new PlayWithItemsGoal((class_1451) (Object) this));
        this.field_6201.method_6277(5, new FollowCreeperGoal((class_1451) (Object) this));
        this.field_6201.method_6277(6, new SharpenNailsOnLog((class_1451) (Object) this));
        this.field_6201.method_6277(1, new LayDownOnOwnerLegGoal((class_1451) (Object) this));
        this.field_6201.method_6277(6, new BabyCatsPlayGoal((class_1451) (Object) this));

    }

    /**
     * Runs before vanilla interaction on every right-click. Only the owner, clicking while sneaking,
     * toggles wander mode.
     */
    @Inject(method = "interactMob", at = @At(value = "HEAD"))
    private void switchMode(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {

        class_1451 cat = (class_1451) (Object) this;
        CatMoodAccessor moodAccessor = (CatMoodAccessor) cat;
       class_1657 playerEntity = (class_1657) cat.method_35057();
        if (playerEntity != null) {
            
            if (player == playerEntity && playerEntity.method_5715() && cat.method_6181()) {
                if (!isWanderaround) {
                    playerEntity.method_7353(class_2561.method_43470("Wander Around Mode Activated!")
                            .method_27692(class_124.field_1065),
                            true);
                    isWanderaround = true;
                    moodAccessor.enhancedCats$setWanderAround(true);

                } else {
                    playerEntity.method_7353(class_2561.method_43470("Wander Around Mode Deactivated!")
                            .method_27692(class_124.field_1065),
                            true);
                    isWanderaround = false;
                    moodAccessor.enhancedCats$setWanderAround(false);
                }
            } 

            // Outside the owner and sneak check: while the owner is loaded, a right-click by any
            // player takes the cat out of sleeping pose, and because this inject does not cancel,
            // the normal interaction still runs afterwards.
            if (cat.method_16086()) {
                cat.method_16088(false);
            }


        }

    }

    /**
     * Returns the entity's world from super.method_37908(), typed as class_1924.
     */
    public class_1924 method_48926() {
        return super.method_37908();
    }
}
