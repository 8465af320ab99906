// Stand-in for NeoForge (host): a registry entry by id, resolved when it is asked for.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;

    DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the id up on every call, where NeoForge's holder binds once and keeps the result.
        R value = registry.get(id);
        if (value == null) throw new NullPointerException("Registry object not present: " + id);
        return (T) value;
    }

    @Override
    public T value() {
        return get();
    }
}
