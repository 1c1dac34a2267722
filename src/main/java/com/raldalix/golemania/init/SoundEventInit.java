/*
 * Registers the custom sounds for the mod's golems and cobblestone fragments as SoundEvent entries
 * in one Forge deferred register under the golemania namespace. Each field pairs a registry name
 * with a SoundEvent built on the identical ResourceLocation. The fields are grouped by the entity
 * whose name leads the key, with a suffix naming the action, such as hurt, death, step or break. A
 * sound is reached through its field's get(), which only works once SOUNDS has been attached to
 * the mod event bus and the sound registry event has run.
 */
package com.raldalix.golemania.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEventInit {
    /**
     * Uses the same namespace literal as every ResourceLocation below. If the two ever differed, a
     * sound's registry key and its event location would name different IDs, for example
     * golemania:entity.tnt_golem.hurt against the same path in another namespace.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "golemania");

    /**
     * The registry name and the ResourceLocation path are written out twice and must stay
     * identical. register makes golemania:entity.cobblestone_fragment.hurt the key, while the
     * SoundEvent carries that same ID as its own location. Dots are legal in a ResourceLocation
     * path, so each key keeps the prefix entity, the entity name and the action as three
     * dot-separated parts. Fragments register only hurt and death.
     */
    public static final RegistryObject<SoundEvent> COBBLESTONE_FRAGMENT_HURT = SOUNDS.register("entity.cobblestone_fragment.hurt", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_fragment.hurt")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_FRAGMENT_DEATH = SOUNDS.register("entity.cobblestone_fragment.death", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_fragment.death")));

    /**
     * The cobblestone golem's set overlaps with the TNT golem's, since primed and explode appear
     * for both. Its repair sound is keyed repaired, not repair as for the amethyst, diamond, coal
     * and TNT golems, so a key built from a shared suffix would not resolve here.
     */
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_HURT = SOUNDS.register("entity.cobblestone_golem.hurt", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.hurt")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_DEATH = SOUNDS.register("entity.cobblestone_golem.death", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.death")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_STEP = SOUNDS.register("entity.cobblestone_golem.step", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.step")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_PRIMED = SOUNDS.register("entity.cobblestone_golem.primed", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.primed")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_EXPLODE = SOUNDS.register("entity.cobblestone_golem.explode", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.explode")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_BREAK = SOUNDS.register("entity.cobblestone_golem.break", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.break")));
    public static final RegistryObject<SoundEvent> COBBLESTONE_GOLEM_REPAIRED = SOUNDS.register("entity.cobblestone_golem.repaired", () -> new SoundEvent(new ResourceLocation("golemania", "entity.cobblestone_golem.repaired")));

    /**
     * Besides the shared hurt, death, step, break and repair keys, the amethyst golem adds heal
     * and snore. It registers no idle sound; only the diamond and TNT golems have one in this
     * file.
     */
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_HURT = SOUNDS.register("entity.amethyst_golem.hurt", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.hurt")));
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_DEATH = SOUNDS.register("entity.amethyst_golem.death", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.death")));
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_STEP = SOUNDS.register("entity.amethyst_golem.step", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.step")));
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_BREAK = SOUNDS.register("entity.amethyst_golem.break", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.break")));
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_REPAIR = SOUNDS.register("entity.amethyst_golem.repair", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.repair")));
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_HEAL = SOUNDS.register("entity.amethyst_golem.heal", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.heal")));
    public static final RegistryObject<SoundEvent> AMETHYST_GOLEM_SNORE = SOUNDS.register("entity.amethyst_golem.snore", () -> new SoundEvent(new ResourceLocation("golemania", "entity.amethyst_golem.snore")));

    /**
     * The diamond golem has the largest set, ten events, including separate attack and attack_miss
     * keys plus block and shield_bash. Each is registered independently, so removing one field
     * drops only that key.
     */
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_IDLE = SOUNDS.register("entity.diamond_golem.idle", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.idle")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_HURT = SOUNDS.register("entity.diamond_golem.hurt", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.hurt")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_DEATH = SOUNDS.register("entity.diamond_golem.death", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.death")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_STEP = SOUNDS.register("entity.diamond_golem.step", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.step")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_BREAK = SOUNDS.register("entity.diamond_golem.break", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.break")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_REPAIR = SOUNDS.register("entity.diamond_golem.repair", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.repair")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_ATTACK = SOUNDS.register("entity.diamond_golem.attack", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.attack")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_ATTACK_MISS = SOUNDS.register("entity.diamond_golem.attack_miss", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.attack_miss")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_BLOCK = SOUNDS.register("entity.diamond_golem.block", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.block")));
    public static final RegistryObject<SoundEvent> DIAMOND_GOLEM_SHIELD_BASH = SOUNDS.register("entity.diamond_golem.shield_bash", () -> new SoundEvent(new ResourceLocation("golemania", "entity.diamond_golem.shield_bash")));

    /**
     * The coal golem has six events: the five shared ones plus light_furnace. register does not
     * compare its name with the ResourceLocation handed to the SoundEvent, so both strings must
     * always be edited together.
     */
    public static final RegistryObject<SoundEvent> COAL_GOLEM_HURT = SOUNDS.register("entity.coal_golem.hurt", () -> new SoundEvent(new ResourceLocation("golemania", "entity.coal_golem.hurt")));
    public static final RegistryObject<SoundEvent> COAL_GOLEM_DEATH = SOUNDS.register("entity.coal_golem.death", () -> new SoundEvent(new ResourceLocation("golemania", "entity.coal_golem.death")));
    public static final RegistryObject<SoundEvent> COAL_GOLEM_STEP = SOUNDS.register("entity.coal_golem.step", () -> new SoundEvent(new ResourceLocation("golemania", "entity.coal_golem.step")));
    public static final RegistryObject<SoundEvent> COAL_GOLEM_BREAK = SOUNDS.register("entity.coal_golem.break", () -> new SoundEvent(new ResourceLocation("golemania", "entity.coal_golem.break")));
    public static final RegistryObject<SoundEvent> COAL_GOLEM_REPAIR = SOUNDS.register("entity.coal_golem.repair", () -> new SoundEvent(new ResourceLocation("golemania", "entity.coal_golem.repair")));
    public static final RegistryObject<SoundEvent> COAL_GOLEM_LIGHT_FURNACE = SOUNDS.register("entity.coal_golem.light_furnace", () -> new SoundEvent(new ResourceLocation("golemania", "entity.coal_golem.light_furnace")));

    /**
     * The TNT golem registers nine events, sharing primed and explode with the cobblestone golem
     * and adding idle, shoot and stunned. It uses the plain repair key and registers no step
     * sound, unlike the cobblestone, amethyst, diamond and coal golems.
     */
    public static final RegistryObject<SoundEvent> TNT_GOLEM_IDLE = SOUNDS.register("entity.tnt_golem.idle", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.idle")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_HURT = SOUNDS.register("entity.tnt_golem.hurt", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.hurt")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_DEATH = SOUNDS.register("entity.tnt_golem.death", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.death")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_PRIMED = SOUNDS.register("entity.tnt_golem.primed", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.primed")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_EXPLODE = SOUNDS.register("entity.tnt_golem.explode", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.explode")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_BREAK = SOUNDS.register("entity.tnt_golem.break", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.break")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_REPAIR = SOUNDS.register("entity.tnt_golem.repair", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.repair")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_SHOOT = SOUNDS.register("entity.tnt_golem.shoot", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.shoot")));
    public static final RegistryObject<SoundEvent> TNT_GOLEM_STUNNED = SOUNDS.register("entity.tnt_golem.stunned", () -> new SoundEvent(new ResourceLocation("golemania", "entity.tnt_golem.stunned")));
}
