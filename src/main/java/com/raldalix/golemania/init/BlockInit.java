/*
 * Declares six blocks for the "golemania" deferred block register. Each entry is a supplier, so no
 * block object is built until the register runs it. The entries share one material, the strength
 * value 1 and one sound. They differ in block class, in the colour argument and in the constant
 * returned by the func_235838_a_ lambda.
 */
package com.raldalix.golemania.init;

import com.raldalix.golemania.blocks.RedstoneJackOLanternBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.CarvedPumpkinBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit {
	/**
	 * The namespace string must match the one used by EntityTypeInit and the mod's assets.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "golemania");

	/**
	 * The plain carved variant is the only entry with no func_235838_a_ lambda.
	 */
	public static final RegistryObject<Block> CARVED_MELON = BLOCKS.register("carved_melon", () -> new CarvedPumpkinBlock(AbstractBlock.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151651_C).func_200943_b(1).func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<Block> JACK_O_MELON = BLOCKS.register("jack_o_melon", () -> new CarvedPumpkinBlock(AbstractBlock.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151651_C).func_200943_b(1).func_200947_a(SoundType.field_185848_a).func_235838_a_(state -> 15)));
	/**
	 * The soul variants return 10 from the lambda, against 15 for the plain jack.
	 */
	public static final RegistryObject<Block> SOUL_JACK_O_MELON = BLOCKS.register("soul_jack_o_melon", () -> new CarvedPumpkinBlock(AbstractBlock.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151651_C).func_200943_b(1).func_200947_a(SoundType.field_185848_a).func_235838_a_(state -> 10)));
	/**
	 * Lantern entries use field_151676_q as the colour, while the melon entries use
	 * field_151651_C.
	 */
	public static final RegistryObject<Block> SOUL_JACK_O_LANTERN = BLOCKS.register("soul_jack_o_lantern", () -> new CarvedPumpkinBlock(AbstractBlock.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151676_q).func_200943_b(1).func_200947_a(SoundType.field_185848_a).func_235838_a_(state -> 10)));
	/**
	 * The redstone variants use RedstoneJackOLanternBlock instead of CarvedPumpkinBlock, and their
	 * lambda returns 7.
	 */
	public static final RegistryObject<Block> REDSTONE_JACK_O_MELON = BLOCKS.register("redstone_jack_o_melon", () -> new RedstoneJackOLanternBlock(AbstractBlock.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151651_C).func_200943_b(1).func_200947_a(SoundType.field_185848_a).func_235838_a_(state -> 7)));
	public static final RegistryObject<Block> REDSTONE_JACK_O_LANTERN = BLOCKS.register("redstone_jack_o_lantern", () -> new RedstoneJackOLanternBlock(AbstractBlock.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151676_q).func_200943_b(1).func_200947_a(SoundType.field_185848_a).func_235838_a_(state -> 7)));
}
