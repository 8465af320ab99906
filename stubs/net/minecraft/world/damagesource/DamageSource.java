// Stand-in for Minecraft (host): a damage source, its attacking entity and its damage type's tags.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;
    private final Set<TagKey<DamageSource>> tags;

    @SafeVarargs
    public DamageSource(Entity entity, TagKey<DamageSource>... tags) {
        this.entity = entity;
        this.tags = Set.of(tags);
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean is(TagKey<DamageSource> tag) {
        return tags.contains(tag);
    }
}
