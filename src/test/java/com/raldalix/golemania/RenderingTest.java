/*
 * Tests the client renderers for the mod's entities and items. Each renderer is called with a new
 * MatrixStack and a buffer callback that records the RenderTypes asked for and returns null, so
 * only texture choices and the geckolib bone states set during the call are checked. The cases are
 * every golemania entity type, cracks by health, angry furnace textures, beacon rings, the forge's
 * mold and tablet, and fragment variants. The netherite visor rotation and the snow golem head
 * layer are checked too. Each test instance has its own Game.
 */
package com.raldalix.golemania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.raldalix.golemania.entities.CoalGolemEntity;
import com.raldalix.golemania.entities.CobblestoneFragmentEntity;
import com.raldalix.golemania.entities.FurnaceGolemEntity;
import com.raldalix.golemania.entities.GolemForgeEntity;
import com.raldalix.golemania.entities.GolemPatrolBeaconEntity;
import com.raldalix.golemania.entities.NetheriteGolemBastionEntity;
import com.raldalix.golemania.entities.NetheriteGolemEntity;
import com.raldalix.golemania.init.BlockInit;
import com.raldalix.golemania.init.EntityTypeInit;
import com.raldalix.golemania.init.ItemInit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

class RenderingTest {
    private final Game game = new Game();

    // Renders the entity with the renderer the client setup registered; gives the textures drawn
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> render(Entity entity) {
        // The renderer comes from the entity render manager; each RenderType asked for is kept in
        // order, and its texture path is returned with "textures/entities/" removed, giving names
        // such as coal_golem.png.
        EntityRenderer renderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity);
        List<RenderType> drawn = new ArrayList<>();
        renderer.func_225623_a_(entity, 0.0F, 0.0F, new MatrixStack(), type -> {
            drawn.add(type);
            return null;
        }, 15728880);
        return drawn.stream().map(t -> t.texture.func_110623_a().replace("textures/entities/", "")).collect(Collectors.toList());
    }

    private static IBone bone(Entity entity, String name) {
        // Reads the named bone from the geckolib model's animation processor; it reflects the most
        // recent render, so every bone check here follows a render call.
        IGeoRenderer<?> renderer = (IGeoRenderer<?>) Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity);
        return ((software.bernie.geckolib3.model.AnimatedGeoModel<?>) renderer.getGeoModelProvider()).getAnimationProcessor().getBone(name);
    }

    @Test
    void everyEntityTypeHasARendererThatFindsItsModelAndAnimation() {
        // Every golemania entity type must have a renderer and draw at least one texture.
        for (ResourceLocation id : ForgeRegistries.ENTITIES.getKeys()) {
            if (!id.func_110624_b().equals("golemania")) continue;
            Entity entity = game.summon(ForgeRegistries.ENTITIES.getValue(id), 0, 0, 0);
            assertNotNull(Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity), id.toString());
            assertFalse(render(entity).isEmpty(), id.toString());
        }
    }

    @Test
    void cracksFollowTheHealthQuartersAndTheFurnaceGolemLooksAngryWhileTargeting() {
        CoalGolemEntity coal = game.summon(EntityTypeInit.COAL_GOLEM.get(), 0, 0, 0);
        assertEquals("[coal_golem.png]", render(coal).toString());
        // Undamaged, only the base texture is drawn; after 10 damage the low crack texture
        // appears, at 14 health the medium one and at 7 the high one.
        coal.func_70097_a(DamageSource.field_76377_j, 10.0F);
        assertTrue(render(coal).contains("coal_golem_crackiness_low.png"));
        coal.func_70606_j(14.0F);
        assertTrue(render(coal).contains("coal_golem_crackiness_medium.png"));
        coal.func_70606_j(7.0F);
        assertTrue(render(coal).contains("coal_golem_crackiness_high.png"));

        FurnaceGolemEntity furnace = game.summon(EntityTypeInit.FURNACE_GOLEM.get(), 0, 0, 0);
        assertEquals("[furnace_golem.png, furnace_golem_eyes.png]", render(furnace).toString());
        // Targeting a zombie swaps both the body and the eye textures for their angry forms.
        furnace.func_70624_b(game.summon(EntityType.field_200725_aD, 3, 0, 0));
        assertEquals("[furnace_golem_angry.png, furnace_golem_eyes_angry.png]", render(furnace).toString());
    }

    @Test
    void theBeaconShowsTheRingsUpToItsNumberAndTheForgeItsMoldAndTablet() {
        GolemPatrolBeaconEntity beacon = game.summon(EntityTypeInit.GOLEM_PATROL_BEACON.get(), 0, 0, 0);
        ServerPlayerEntity player = game.player(2, 0, 0);
        // Three uses give the beacon number 3; ring3 must show while ring4 and ring14 stay hidden.
        for (int i = 0; i < 3; i++) player.func_190775_a(beacon, Hand.MAIN_HAND);
        render(beacon);
        assertFalse(bone(beacon, "ring3").isHidden());
        assertTrue(bone(beacon, "ring4").isHidden() && bone(beacon, "ring14").isHidden());

        GolemForgeEntity forge = game.summon(EntityTypeInit.GOLEM_FORGE.get(), 10, 0, 0);
        // Without a mold both mold and tablet are hidden; with a mold and a diamond golem tablet
        // inserted, both show.
        forge.setHasMold(false);
        render(forge);
        assertTrue(bone(forge, "mold").isHidden() && bone(forge, "tablet").isHidden());
        forge.setHasMold(true);
        forge.setInsertedTablet(new ItemStack(ItemInit.DIAMOND_GOLEM_TABLET.get()));
        render(forge);
        assertFalse(bone(forge, "mold").isHidden() || bone(forge, "tablet").isHidden());

        List<RenderType> drawn = new ArrayList<>();
        ItemStack item = new ItemStack(ItemInit.NETHERITE_PATROL_BEACON.get());
        // The netherite patrol beacon item is drawn through its own item renderer in the GUI
        // transform; this path does not pass through render, so the texture keeps its full
        // namespace.
        item.func_77973_b().getItemStackTileEntityRenderer().func_239207_a_(item, ItemCameraTransforms.TransformType.GUI, new MatrixStack(), t -> {
            drawn.add(t);
            return null;
        }, 15728880, 0);
        assertEquals("golemania:textures/entities/netherite_patrol_beacon.png", drawn.get(0).texture.toString());
        assertTrue(bone(beacon, "ring0").isHidden());
    }

    @Test
    void aFragmentShowsTheBoneOfItsVariant() {
        CobblestoneFragmentEntity fragment = game.summon(EntityTypeInit.COBBLESTONE_FRAGMENT.get(), 0, 0, 0);
        String[] bones = {"cobblestoneFragmentCore", "cobblestoneFragmentBody", "cobblestoneFragmentLeg"};
        // For each variant 0 to 2 only the matching bone shows; for example, variant 1 shows
        // cobblestoneFragmentBody and hides the other two.
        for (int variant = 0; variant < 3; variant++) {
            fragment.setVariant(variant);
            render(fragment);
            for (int b = 0; b < 3; b++) assertEquals(b != variant, bone(fragment, bones[b]).isHidden());
        }
    }

    @Test
    void theNetheriteGolemRaisesItsVisorWhileFightingAndTheBastionAlwaysWearsItUp() {
        NetheriteGolemEntity golem = game.summon(EntityTypeInit.NETHERITE_GOLEM.get(), 0, 0, 0);
        golem.func_200203_b(new StringTextComponent("Gilded"));
        // Named Gilded, the golem draws the gilded texture, and its visor has rotation 0 until it
        // has a target.
        assertEquals("[netherite_golem_gilded.png]", render(golem).toString());
        assertEquals(0.0F, bone(golem, "visor").getRotationX());
        golem.func_70624_b(game.summon(EntityType.field_200725_aD, 3, 0, 0));
        // Two ticks after it takes a target, the visor reads rotation 175.
        game.tick(2);
        render(golem);
        assertEquals(175.0F, bone(golem, "visor").getRotationX());

        NetheriteGolemBastionEntity bastion = game.summon(EntityTypeInit.NETHERITE_GOLEM_BASTION.get(), 0, 0, 0);
        // The bastion has rotation 175 without any target.
        assertEquals("[netherite_golem_bastion.png]", render(bastion).toString());
        assertEquals(175.0F, bone(bastion, "visor").getRotationX());
    }

    @Test
    void theSnowGolemHeadLayerDrawsWhatTheGolemWears() {
        SnowGolemEntity snowGolem = game.summon(EntityType.field_200745_ak, 0, 0, 0);
        // With a jack o melon block in the head slot, a drawn texture path must contain
        // jack_o_melon, and after func_184747_a(false) none may.
        snowGolem.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(BlockInit.JACK_O_MELON.get()));
        assertTrue(render(snowGolem).contains("jack_o_melon"));
        snowGolem.func_184747_a(false);
        assertFalse(render(snowGolem).contains("jack_o_melon"));
    }
}
