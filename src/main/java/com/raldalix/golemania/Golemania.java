/*
 * Mod entry point: the constructor takes the mod event bus, starts GeckoLib, attaches the block,
 * item, entity type and sound deferred registers and the common config, then subscribes this
 * instance to the bus. The handlers then run during loading. When entity types register, the
 * custom spawn eggs are mapped to their types. On attribute creation, each listed golem type gets
 * its attribute map. On client setup, every entity type, bullets included, gets a renderer
 * factory, and the vanilla snow golem renderer gains an extra head layer. Entity types are read
 * through get() only inside these handlers, after registration has filled them.
 */
package com.raldalix.golemania;

import com.raldalix.golemania.config.GolemaniaConfig;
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
import com.raldalix.golemania.entities.ObsidianGolemEntity;
import com.raldalix.golemania.entities.ObsidianGolemRaiderEntity;
import com.raldalix.golemania.entities.TNTGolemEntity;
import com.raldalix.golemania.init.BlockInit;
import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.ItemInit;
import com.raldalix.golemania.init.SoundEventInit;
import com.raldalix.golemania.items.CustomSpawnEggItem;
import com.raldalix.golemania.renderers.AmethystGolemRenderer;
import com.raldalix.golemania.renderers.CoalGolemRenderer;
import com.raldalix.golemania.renderers.CobblestoneFragmentRenderer;
import com.raldalix.golemania.renderers.CobblestoneGolemRenderer;
import com.raldalix.golemania.renderers.DiamondGolemRenderer;
import com.raldalix.golemania.renderers.FurnaceGolemRenderer;
import com.raldalix.golemania.renderers.GoldenGolemRenderer;
import com.raldalix.golemania.renderers.GolemForgeRenderer;
import com.raldalix.golemania.renderers.GolemPatrolBeaconRenderer;
import com.raldalix.golemania.renderers.NetheriteGolemBastionRenderer;
import com.raldalix.golemania.renderers.NetheriteGolemRenderer;
import com.raldalix.golemania.renderers.ObsidianBulletRenderer;
import com.raldalix.golemania.renderers.ObsidianGolemRaiderRenderer;
import com.raldalix.golemania.renderers.ObsidianGolemRenderer;
import com.raldalix.golemania.renderers.TNTBulletRenderer;
import com.raldalix.golemania.renderers.TNTGolemRenderer;
import com.raldalix.golemania.renderers.layers.CustomSnowmanHeadLayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SnowManRenderer;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib3.GeckoLib;

@Mod("golemania")
public class Golemania {
    public Golemania() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        GeckoLib.initialize();
        BlockInit.BLOCKS.register(bus);
        ItemInit.ITEMS.register(bus);
        EntityTypeInit.ENTITY_TYPES.register(bus);
        SoundEventInit.SOUNDS.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, GolemaniaConfig.SPEC);
        // The instance is registered, so the non-static @SubscribeEvent methods below receive
        // events; registering the class instead would only pick up static handlers.
        bus.register(this);
    }

    // Runs after the entity types' DeferredRegister, which is registered on the bus first
    @SubscribeEvent
    public void onEntityTypesRegistered(RegistryEvent.Register<EntityType<?>> event) {
        // Done here and not in the constructor because each egg resolves its type through a
        // RegistryObject, which has no value until the entity types are in the registry.
        CustomSpawnEggItem.putEggs();
    }

    @SubscribeEvent
    public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // func_233813_a_ turns the builder returned by createAttributes into the finished map.
        // Every living type goes here; the two bullet types get renderers below but no attributes,
        // and TNTBulletEntity is a projectile, not a LivingEntity.
        event.put(EntityTypeInit.FURNACE_GOLEM.get(), FurnaceGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.COBBLESTONE_GOLEM.get(), CobblestoneGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.COBBLESTONE_FRAGMENT.get(), CobblestoneFragmentEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.GOLDEN_GOLEM.get(), GoldenGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.OBSIDIAN_GOLEM.get(), ObsidianGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.OBSIDIAN_GOLEM_RAIDER.get(), ObsidianGolemRaiderEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.AMETHYST_GOLEM.get(), AmethystGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.COAL_GOLEM.get(), CoalGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.GOLEM_FORGE.get(), GolemForgeEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.GOLEM_PATROL_BEACON.get(), GolemPatrolBeaconEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.DIAMOND_GOLEM.get(), DiamondGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.NETHERITE_GOLEM.get(), NetheriteGolemEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.NETHERITE_GOLEM_BASTION.get(), NetheriteGolemBastionEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.TNT_GOLEM.get(), TNTGolemEntity.createAttributes().func_233813_a_());
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        // Each factory is called with the EntityRendererManager when the game builds its
        // renderers, giving one renderer per entity type.
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.FURNACE_GOLEM.get(), FurnaceGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.COBBLESTONE_GOLEM.get(), CobblestoneGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.COBBLESTONE_FRAGMENT.get(), CobblestoneFragmentRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.GOLDEN_GOLEM.get(), GoldenGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.OBSIDIAN_GOLEM.get(), ObsidianGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.OBSIDIAN_GOLEM_RAIDER.get(), ObsidianGolemRaiderRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.AMETHYST_GOLEM.get(), AmethystGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.COAL_GOLEM.get(), CoalGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.OBSIDIAN_BULLET.get(), ObsidianBulletRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.TNT_BULLET.get(), TNTBulletRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.GOLEM_FORGE.get(), GolemForgeRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.GOLEM_PATROL_BEACON.get(), GolemPatrolBeaconRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.DIAMOND_GOLEM.get(), DiamondGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.NETHERITE_GOLEM.get(), NetheriteGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.NETHERITE_GOLEM_BASTION.get(), NetheriteGolemBastionRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.TNT_GOLEM.get(), TNTGolemRenderer::new);

        // Fetches the vanilla snow golem's already-built renderer from the manager's map keyed by
        // entity type. The cast throws if that entry holds another renderer class, and a missing
        // entry gives null, which fails on the next line.
        SnowManRenderer snowManRenderer = (SnowManRenderer) Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(EntityType.field_200745_ak);
        // Appends CustomSnowmanHeadLayer to that renderer's layers, so every snow golem it draws
        // also runs this layer after the layers already present.
        snowManRenderer.func_177094_a(new CustomSnowmanHeadLayer(snowManRenderer));
    }
}
