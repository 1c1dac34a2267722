// Stand-in for Forge's mod loading: reads each META-INF/mods.toml on the class path, constructs the mod's @Mod class
// (found among the classes beside that file) with its own mod event bus, then fires the registry events (blocks,
// items, entity types, sound events), loads the common configs, and fires the attribute, common setup and client
// setup events, in Forge's order. Mixins named by the jar manifests are woven by the agent (see MixinAgent).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.util.registry.Bootstrap;
import net.minecraft.util.text.LanguageMap;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static boolean loaded;

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        Bootstrap.func_151354_b();
        LanguageMap.func_74808_a().load("minecraft");
        try {
            Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                String section = "";
                for (String line : read(toml).split("\n")) {
                    line = line.trim();
                    if (line.startsWith("[")) section = line;
                    Matcher m = MOD_ID.matcher(line);
                    // Only single lines of the form modId = "..." inside a [[mods]] table are
                    // read, while Forge parses the whole file as TOML.
                    if (section.equals("[[mods]]") && m.matches()) constructMod(m.group(1), findModClass(toml, m.group(1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Only these four registries get a Register event here, while Forge fires one for every
        // registry, with blocks and items first.
        post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        post(new EntityAttributeCreationEvent());
        // Each mod's handlers run one after another on this thread, while Forge runs the common
        // and client setup handlers of different mods in parallel.
        post(new FMLCommonSetupEvent());
        Minecraft.func_71410_x();
        post(new FMLClientSetupEvent());
    }

    private static void post(Event event) {
        for (IEventBus bus : MOD_BUSES) bus.post(event);
    }

    private static void constructMod(String modId, String className) {
        IEventBus bus = new IEventBus();
        MOD_BUSES.add(bus);
        ModList.get().add(modId);
        LanguageMap.func_74808_a().load(modId);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        ModLoadingContext.set(new ModLoadingContext(modId));
        try {
            Class.forName(className, true, ModLoader.class.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // The first failure throws at once, while Forge gathers the failures of all mods and
            // reports them together.
            throw new IllegalStateException("Failed to create mod instance. ModID: " + modId + ", class " + className, e);
        } finally {
            FMLJavaModLoadingContext.set(null);
            ModLoadingContext.set(null);
        }
    }

    // The class annotated @Mod(modId) among the classes of the folder or jar that holds the mods.toml
    private static String findModClass(URL toml, String modId) throws IOException {
        List<byte[]> classes = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                for (JarEntry entry : jar.stream().filter(e -> e.getName().endsWith(".class")).collect(Collectors.toList()))
                    try (InputStream in = jar.getInputStream(entry)) { classes.add(readBytes(in)); }
            }
        } else {
            try {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) classes.add(Files.readAllBytes(file));
                }
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        for (byte[] bytes : classes) {
            String[] found = new String[1];
            new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                private String name;

                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) { this.name = name; }

                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        public void visit(String key, Object value) {
                            if (modId.equals(value)) found[0] = name.replace('/', '.');
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
            if (found[0] != null) return found[0];
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found beside " + toml);
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) { return new String(readBytes(in), StandardCharsets.UTF_8); }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
