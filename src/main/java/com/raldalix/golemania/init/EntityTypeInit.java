/*
 * Declares sixteen entity types for the "golemania" deferred entity register. Each supplier builds
 * its type from a constructor reference and a classification. It then passes two float size
 * arguments to func_220321_a and sometimes calls func_220320_c. Finally it passes func_206830_a
 * the string "golemania:<name>", formed from the same name given to register.
 */
package com.raldalix.golemania.init;

import com.raldalix.golemania.entities.AmethystGolemEntity;
import com.raldalix.golemania.entities.CoalGolemEntity;
import com.raldalix.golemania.entities.CobblestoneFragmentEntity;
import com.raldalix.golemania.entities.CobblestoneGolemEntity;
import com.raldalix.golemania.entities.DiamondGolemEntity;
import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.entities.GoldenGolemEntity;
import com.raldalix.golemania.entities.GolemForgeEntity;
import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;
import com.raldalix.golemania.entities.NetheriteGolemBastionEntity;
import com.raldalix.golemania.entities.NetheriteGolemEntity;
import com.raldalix.golemania.entities.ObsidianBulletEntity;
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemRaiderEntity;
import com.raldalix.golemania.entities.TNTBulletEntity;
import com.raldalix.golemania.entities.TNTGolemEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityTypeInit {
	/**
	 * The namespace here must match BlockInit's register and the ResourceLocation strings below.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "golemania");

	/**
	 * func_220320_c is chained only for the furnace, obsidian, obsidian raider, netherite and
	 * netherite bastion entries.
	 */
	public static final RegistryObject<EntityType<FurnaceGolemEntity>> FURNACE_GOLEM = ENTITY_TYPES.register("furnace_golem", () -> EntityType.Builder.func_220322_a(FurnaceGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F).func_220320_c().func_206830_a(new ResourceLocation("golemania", "furnace_golem").toString()));
	/**
	 * Renaming an entry means editing both the register key and the ResourceLocation path, because
	 * the two are written out separately.
	 */
	public static final RegistryObject<EntityType<CobblestoneGolemEntity>> COBBLESTONE_GOLEM = ENTITY_TYPES.register("cobblestone_golem", () -> EntityType.Builder.func_220322_a(CobblestoneGolemEntity::new, EntityClassification.MISC).func_220321_a(1.25F, 3.25F).func_206830_a(new ResourceLocation("golemania", "cobblestone_golem").toString()));
	public static final RegistryObject<EntityType<CobblestoneFragmentEntity>> COBBLESTONE_FRAGMENT = ENTITY_TYPES.register("cobblestone_fragment", () -> EntityType.Builder.func_220322_a(CobblestoneFragmentEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.75F).func_206830_a(new ResourceLocation("golemania", "cobblestone_fragment").toString()));
	public static final RegistryObject<EntityType<GoldenGolemEntity>> GOLDEN_GOLEM = ENTITY_TYPES.register("golden_golem", () -> EntityType.Builder.func_220322_a(GoldenGolemEntity::new, EntityClassification.MISC).func_220321_a(1.5F, 1.9F).func_206830_a(new ResourceLocation("golemania", "golden_golem").toString()));
	public static final RegistryObject<EntityType<ObsidianGolemEntity>> OBSIDIAN_GOLEM = ENTITY_TYPES.register("obsidian_golem", () -> EntityType.Builder.func_220322_a(ObsidianGolemEntity::new, EntityClassification.MISC).func_220321_a(2.25F, 3.75F).func_220320_c().func_206830_a(new ResourceLocation("golemania", "obsidian_golem").toString()));
	/**
	 * This is the only MONSTER classification; every other entry is MISC.
	 */
	public static final RegistryObject<EntityType<ObsidianGolemRaiderEntity>> OBSIDIAN_GOLEM_RAIDER = ENTITY_TYPES.register("obsidian_golem_raider", () -> EntityType.Builder.func_220322_a(ObsidianGolemRaiderEntity::new, EntityClassification.MONSTER).func_220321_a(2.25F, 3.75F).func_220320_c().func_206830_a(new ResourceLocation("golemania", "obsidian_golem_raider").toString()));
	public static final RegistryObject<EntityType<AmethystGolemEntity>> AMETHYST_GOLEM = ENTITY_TYPES.register("amethyst_golem", () -> EntityType.Builder.func_220322_a(AmethystGolemEntity::new, EntityClassification.MISC).func_220321_a(0.75F, 1.75F).func_206830_a(new ResourceLocation("golemania", "amethyst_golem").toString()));
	public static final RegistryObject<EntityType<CoalGolemEntity>> COAL_GOLEM = ENTITY_TYPES.register("coal_golem", () -> EntityType.Builder.func_220322_a(CoalGolemEntity::new, EntityClassification.MISC).func_220321_a(0.75F, 1.75F).func_206830_a(new ResourceLocation("golemania", "coal_golem").toString()));
	/**
	 * Both bullet types share the 0.95 by 0.95 size.
	 */
	public static final RegistryObject<EntityType<ObsidianBulletEntity>> OBSIDIAN_BULLET = ENTITY_TYPES.register("obsidian_bullet", () -> EntityType.Builder.func_220322_a(ObsidianBulletEntity::new, EntityClassification.MISC).func_220321_a(0.95F, 0.95F).func_206830_a(new ResourceLocation("golemania", "obsidian_bullet").toString()));
	public static final RegistryObject<EntityType<TNTBulletEntity>> TNT_BULLET = ENTITY_TYPES.register("tnt_bullet", () -> EntityType.Builder.func_220322_a(TNTBulletEntity::new, EntityClassification.MISC).func_220321_a(0.95F, 0.95F).func_206830_a(new ResourceLocation("golemania", "tnt_bullet").toString()));
	/**
	 * The forge has the largest size arguments in the list, 3.0 and 5.0.
	 */
	public static final RegistryObject<EntityType<GolemForgeEntity>> GOLEM_FORGE = ENTITY_TYPES.register("golem_forge", () -> EntityType.Builder.func_220322_a(GolemForgeEntity::new, EntityClassification.MISC).func_220321_a(3.0F, 5.0F).func_206830_a(new ResourceLocation("golemania", "golem_forge").toString()));
	public static final RegistryObject<EntityType<GolemPatrolBeaconEntity>> GOLEM_PATROL_BEACON = ENTITY_TYPES.register("golem_patrol_beacon", () -> EntityType.Builder.func_220322_a(GolemPatrolBeaconEntity::new, EntityClassification.MISC).func_220321_a(1.5F, 2.25F).func_206830_a(new ResourceLocation("golemania", "golem_patrol_beacon").toString()));
	/**
	 * The diamond, netherite and netherite bastion golems share the 1.75 and 4.25 size arguments.
	 */
	public static final RegistryObject<EntityType<DiamondGolemEntity>> DIAMOND_GOLEM = ENTITY_TYPES.register("diamond_golem", () -> EntityType.Builder.func_220322_a(DiamondGolemEntity::new, EntityClassification.MISC).func_220321_a(1.75F, 4.25F).func_206830_a(new ResourceLocation("golemania", "diamond_golem").toString()));
	public static final RegistryObject<EntityType<NetheriteGolemEntity>> NETHERITE_GOLEM = ENTITY_TYPES.register("netherite_golem", () -> EntityType.Builder.func_220322_a(NetheriteGolemEntity::new, EntityClassification.MISC).func_220321_a(1.75F, 4.25F).func_220320_c().func_206830_a(new ResourceLocation("golemania", "netherite_golem").toString()));
	public static final RegistryObject<EntityType<NetheriteGolemBastionEntity>> NETHERITE_GOLEM_BASTION = ENTITY_TYPES.register("netherite_golem_bastion", () -> EntityType.Builder.func_220322_a(NetheriteGolemBastionEntity::new, EntityClassification.MISC).func_220321_a(1.75F, 4.25F).func_220320_c().func_206830_a(new ResourceLocation("golemania", "netherite_golem_bastion").toString()));
	/**
	 * The TNT golem passes 4F as its second size argument, unlike the decimal literals used
	 * elsewhere.
	 */
	public static final RegistryObject<EntityType<TNTGolemEntity>> TNT_GOLEM = ENTITY_TYPES.register("tnt_golem", () -> EntityType.Builder.func_220322_a(TNTGolemEntity::new, EntityClassification.MISC).func_220321_a(2.25F, 4F).func_206830_a(new ResourceLocation("golemania", "tnt_golem").toString()));
}
