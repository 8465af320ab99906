// Stand-in host: loads each mod as NeoForge does. It reads neoforge.mods.toml, builds each mod's
// @Mod class with its own mod bus, registers its @EventBusSubscriber classes, posts the registry
// and setup events, and loads the configs the mods registered.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";

    private final Path gameDir;
    private final Dist dist;
    public final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public final List<String> listeners = new ArrayList<>();
    public final List<Path> configFiles = new ArrayList<>();

    private ModLoader(Path gameDir, Dist dist) {
        this.gameDir = gameDir;
        this.dist = dist;
    }

    public static ModLoader load(Path gameDir, Dist dist) throws Exception {
        ModLoader loader = new ModLoader(gameDir, dist);
        Map<String, String> modClasses = new HashMap<>();
        Map<String, AnnotationNode> subscribers = new LinkedHashMap<>();
        Set<String> order = new LinkedHashSet<>();

        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            // Classes are found by reading their files: a class of a mixin package must never be loaded.
            try (Stream<Path> files = Files.walk(Path.of(uri).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        if (annotation.desc.equals(MOD)) modClasses.put((String) value(annotation, "value"), node.name);
                        if (annotation.desc.equals(SUBSCRIBER)) subscribers.put(node.name.replace('/', '.'), annotation);
                    }
                }
            }
            Config toml = new TomlParser().parse(url);
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                for (Config dependency : toml.getOrElse(List.of("dependencies", modId), List.<Config>of())) {
                    if ("required".equals(dependency.get("type"))) order.add(dependency.get("modId"));
                }
                order.add(modId);
            }
        }

        Map<String, IEventBus> modBuses = new LinkedHashMap<>();
        for (String modId : order) {
            String className = modClasses.get(modId);
            if (className == null) throw new IllegalStateException("Missing required mod " + modId);
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(modId);
            // Only a constructor taking exactly an IEventBus and a ModContainer is looked up here.
            // NeoForge's loader also accepts other parameter sets, such as one that adds a Dist.
            Class.forName(className.replace('/', '.'))
                    .getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            modBuses.put(modId, modBus);
            loader.mods.put(modId, container);
        }
        for (Map.Entry<String, AnnotationNode> subscriber : subscribers.entrySet()) {
            loader.register(subscriber.getValue(), subscriber.getKey(), modBuses);
        }

        // A single RegisterEvent goes to each mod bus here, whereas NeoForge posts one
        // RegisterEvent per registry.
        List<Event> setup = new ArrayList<>(List.of(new RegisterEvent(), new EntityAttributeCreationEvent()));
        if (dist == Dist.CLIENT) setup.add(new EntityRenderersEvent.RegisterRenderers());
        for (Event event : setup) {
            modBuses.values().forEach(bus -> bus.post(event));
        }
        for (String modId : order) Language.load(modId);
        loader.loadConfigs();
        return loader;
    }

    /** A subscriber listens on the game bus unless it names the mod bus, and only on the sides it names. */
    @SuppressWarnings("unchecked")
    private void register(AnnotationNode annotation, String className, Map<String, IEventBus> modBuses) throws Exception {
        IEventBus modBus = modBuses.get((String) value(annotation, "modid"));
        List<String[]> sides = (List<String[]>) value(annotation, "value");
        if (modBus == null || sides != null && sides.stream().noneMatch(side -> side[1].equals(dist.name()))) return;
        String[] bus = (String[]) value(annotation, "bus");
        boolean onModBus = bus != null && bus[1].equals("MOD");
        (onModBus ? modBus : NeoForge.EVENT_BUS).register(Class.forName(className));
        listeners.add(className + " on the " + (onModBus ? "mod" : "game") + " bus");
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }

    /** Reads each registered config from the game directory's config folder. */
    public void loadConfigs() throws Exception {
        configFiles.clear();
        for (ModContainer container : mods.values()) {
            for (ModConfig config : container.getConfigs()) configFiles.add(config.load(gameDir.resolve("config")));
        }
    }
}
