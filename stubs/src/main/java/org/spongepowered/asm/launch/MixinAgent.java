// Stand-in for Mixin's weaving, as a Java agent: at start it reads the mixin configs that the manifests on the class
// path name in their MixinConfigs attribute (as Forge 36 finds them), and weaves each mixin into its target class when
// that class loads. @Inject(at = @At("HEAD")) calls the handler first and returns when it cancels; @Shadow members are
// the target's own; the other members are copied across. Target method names come from the config's refmap.
package org.spongepowered.asm.launch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class MixinAgent implements ClassFileTransformer {
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private final Map<String, List<MixinInfo>> mixinsByTarget = new HashMap<>();

    private static final class MixinInfo {
        final ClassNode node;
        final Map<String, String> refmap;

        MixinInfo(ClassNode node, Map<String, String> refmap) {
            this.node = node;
            this.refmap = refmap;
        }
    }

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        agent.loadConfigs(ClassLoader.getSystemClassLoader());
        instrumentation.addTransformer(agent);
    }

    private void loadConfigs(ClassLoader loader) throws IOException {
        Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) for (String name : configs.split(",")) loadConfig(loader, name.trim());
            }
        }
    }

    private void loadConfig(ClassLoader loader, String name) throws IOException {
        JsonObject json = readJson(loader, name);
        String pkg = json.get("package").getAsString();
        JsonObject mappings = json.has("refmap") ? readJson(loader, json.get("refmap").getAsString()).getAsJsonObject("mappings") : new JsonObject();
        for (JsonElement mixin : json.getAsJsonArray("mixins")) {
            String internal = (pkg + "." + mixin.getAsString()).replace('.', '/');
            ClassNode node = new ClassNode();
            new ClassReader(read(loader.getResourceAsStream(internal + ".class"))).accept(node, 0);
            Map<String, String> refmap = new HashMap<>();
            if (mappings.has(internal)) mappings.getAsJsonObject(internal).entrySet().forEach(e -> refmap.put(e.getKey(), e.getValue().getAsString()));
            for (AnnotationNode a : node.invisibleAnnotations)
                if (a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
                    for (Object target : (List<?>) value(a, "value"))
                        mixinsByTarget.computeIfAbsent(((Type) target).getInternalName(), t -> new ArrayList<>()).add(new MixinInfo(node, refmap));
        }
    }

    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<MixinInfo> mixins = mixinsByTarget.get(className);
        if (mixins == null) return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            // Mixins apply in the order their configs were read, with none of the @Mixin priority
            // ordering that Mixin uses.
            for (MixinInfo mixin : mixins) weave(target, mixin);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS) {
                protected String getCommonSuperClass(String a, String b) { return commonSuperClass(loader, a, b); }
            };
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable t) {
            t.printStackTrace();
            throw new IllegalStateException("Mixin weaving failed for " + className, t);
        }
    }

    private void weave(ClassNode target, MixinInfo info) {
        String mixinName = info.node.name;
        ClassNode mixin = new ClassNode();
        info.node.accept(new ClassRemapper(mixin, new Remapper() {
            public String map(String internalName) { return internalName.equals(mixinName) ? target.name : internalName; }

            public String mapMethodName(String owner, String name, String descriptor) {
                return owner.equals(mixinName) && name.startsWith("lambda$") ? "mixin$" + name : name;
            }
        }));
        for (FieldNode field : mixin.fields)
            if (!has(field.invisibleAnnotations, SHADOW)) target.fields.add(field);
        for (MethodNode method : mixin.methods) {
            // The mixin's constructors and static initialisers are skipped, so its field
            // initialisers never run in the target, whereas Mixin merges them into the target's
            // own.
            if (method.name.startsWith("<") || (method.access & Opcodes.ACC_ABSTRACT) != 0 || has(method.invisibleAnnotations, SHADOW)) continue;
            target.methods.add(method);
            AnnotationNode inject = annotation(method.invisibleAnnotations, INJECT);
            // Every @Inject is woven at the method head whatever its @At names, whereas Mixin
            // injects at the point the @At gives.
            if (inject != null) injectHead(target, method, inject, info.refmap);
        }
    }

    // Calls the handler at the start of the target method, and returns if it cancelled
    private void injectHead(ClassNode target, MethodNode handler, AnnotationNode inject, Map<String, String> refmap) {
        // Only the first selector in the method list is used, whereas Mixin injects into each
        // target the list names.
        String selector = (String) ((List<?>) value(inject, "method")).get(0);
        String ref = refmap.getOrDefault(selector, selector);
        if (ref.startsWith("L") && ref.contains(";")) ref = ref.substring(ref.indexOf(';') + 1);
        String name = ref.contains("(") ? ref.substring(0, ref.indexOf('(')) : ref;
        String desc = ref.contains("(") ? ref.substring(ref.indexOf('(')) : null;
        Boolean cancellable = (Boolean) value(inject, "cancellable");
        for (MethodNode method : target.methods) {
            if (!method.name.equals(name) || desc != null && !method.desc.equals(desc) || method == handler) continue;
            int ci = method.maxLocals;
            InsnList call = new InsnList();
            call.add(new TypeInsnNode(Opcodes.NEW, CALLBACK_INFO));
            call.add(new InsnNode(Opcodes.DUP));
            call.add(new LdcInsnNode(name));
            call.add(new InsnNode(cancellable != null && cancellable ? Opcodes.ICONST_1 : Opcodes.ICONST_0));
            call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "(Ljava/lang/String;Z)V", false));
            call.add(new VarInsnNode(Opcodes.ASTORE, ci));
            call.add(new VarInsnNode(Opcodes.ALOAD, 0));
            int slot = 1;
            for (Type arg : Type.getArgumentTypes(method.desc)) {
                call.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), slot));
                slot += arg.getSize();
            }
            call.add(new VarInsnNode(Opcodes.ALOAD, ci));
            call.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, target.name, handler.name, handler.desc, false));
            call.add(new VarInsnNode(Opcodes.ALOAD, ci));
            call.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CALLBACK_INFO, "isCancelled", "()Z", false));
            LabelNode go = new LabelNode();
            call.add(new JumpInsnNode(Opcodes.IFEQ, go));
            call.add(new InsnNode(Opcodes.RETURN));
            call.add(go);
            AbstractInsnNode first = method.instructions.getFirst();
            if (first == null) method.instructions.add(call);
            else method.instructions.insertBefore(first, call);
            method.maxLocals = ci + 1;
            return;
        }
        throw new IllegalStateException("Mixin target method " + ref + " not found in " + target.name);
    }

    private static boolean has(List<AnnotationNode> annotations, String desc) { return annotation(annotations, desc) != null; }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String desc) {
        if (annotations != null)
            for (AnnotationNode a : annotations)
                if (a.desc.equals(desc)) return a;
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2)
            if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }

    // The nearest common superclass, read from class files so that no class is loaded while weaving
    private static String commonSuperClass(ClassLoader loader, String a, String b) {
        List<String> chain = new ArrayList<>();
        for (String c = a; c != null; c = superName(loader, c)) chain.add(c);
        for (String c = b; c != null; c = superName(loader, c))
            if (chain.contains(c)) return c;
        return "java/lang/Object";
    }

    private static String superName(ClassLoader loader, String name) {
        if (name.equals("java/lang/Object")) return null;
        try (InputStream in = (loader != null ? loader : ClassLoader.getSystemClassLoader()).getResourceAsStream(name + ".class")) {
            if (in == null) return "java/lang/Object";
            return new ClassReader(read(in)).getSuperName();
        } catch (IOException e) {
            return "java/lang/Object";
        }
    }

    private static JsonObject readJson(ClassLoader loader, String name) throws IOException {
        InputStream in = loader.getResourceAsStream(name);
        if (in == null) throw new IOException("Missing mixin resource " + name);
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
