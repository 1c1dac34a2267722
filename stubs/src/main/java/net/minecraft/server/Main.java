// Stand-in game's start: loads the mods as Forge would, opens a world, summons the entities named on the command line
// as /summon does, ticks the world and prints each entity with its place, health, texture and animation.
// Arguments (one string or several): entity ids, each optionally followed by "at X Y Z"; "ticks N" (default 100).
package net.minecraft.server;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class Main {
    /**
     * Unlike the game's own server Main, which parses server options and starts a dedicated
     * server, this one reads entity ids, optional positions and a tick count.
     */
    public static void main(String[] args) {
        List<String> words = new ArrayList<>();
        for (String arg : args) words.addAll(Arrays.asList(arg.trim().split("\\s+")));
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        ServerWorld world = server.func_241755_D_();
        int ticks = 100;
        int placed = 0;
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (word.isEmpty()) continue;
            if (word.equals("ticks") && i + 1 < words.size()) {
                ticks = Integer.parseInt(words.get(++i));
                continue;
            }
            BlockPos pos = new BlockPos(placed * 4, 0, 0);
            if (i + 4 < words.size() && words.get(i + 1).equals("at")) {
                pos = new BlockPos(Double.parseDouble(words.get(i + 2)), Double.parseDouble(words.get(i + 3)), Double.parseDouble(words.get(i + 4)));
                i += 4;
            }
            ResourceLocation id = new ResourceLocation(word);
            if (!ForgeRegistries.ENTITIES.containsKey(id)) {
                System.out.println("Unknown entity: " + id + " (skipped)");
                continue;
            }
            Entity entity = ForgeRegistries.ENTITIES.getValue(id).func_220342_a(world, null, null, null, pos, SpawnReason.COMMAND, true, false);
            if (entity == null) System.out.println("Cannot summon " + id + " (skipped)");
            else placed++;
        }
        System.out.println("Summoned " + placed + " entities; ticking " + ticks + " times");
        for (int t = 0; t < ticks; t++) server.func_71217_p(() -> true);
        for (Entity entity : world.func_241136_z_()) System.out.println(describe(entity));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String describe(Entity entity) {
        StringBuilder out = new StringBuilder(String.format("%s at (%.2f, %.2f, %.2f)", entity.func_200600_R(), entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()));
        if (entity instanceof LivingEntity)
            out.append(String.format(", health %.1f/%.1f", ((LivingEntity) entity).func_110143_aJ(), ((LivingEntity) entity).func_110138_aP()));
        EntityRenderer renderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity);
        if (renderer != null) {
            List<RenderType> drawn = new ArrayList<>();
            renderer.func_225623_a_(entity, entity.field_70177_z, 0.0F, new MatrixStack(), type -> {
                drawn.add(type);
                return null;
            }, 15728880);
            out.append(", drawn ").append(drawn);
        }
        if (entity instanceof IAnimatable) {
            for (AnimationController controller : ((IAnimatable) entity).getFactory().getOrCreateAnimationData(entity.func_110124_au().hashCode()).getAnimationControllers().values())
                if (controller.getCurrentAnimation() != null) out.append(", animation ").append(controller.getCurrentAnimation().animationName);
        }
        return out.toString();
    }
}
