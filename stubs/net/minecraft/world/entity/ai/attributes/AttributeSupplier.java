// Stand-in for Minecraft (host): the base values of an entity type's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<Attribute, AttributeInstance> createInstances() {
        Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
        values.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(value)));
        return instances;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder add(Attribute attribute) {
            values.put(attribute, attribute.defaultValue());
            return this;
        }

        public AttributeSupplier build() {
            // Map.copyOf keeps no insertion order, unlike the game's builder, whose ImmutableMap
            // keeps the order the attributes were added in.
            return new AttributeSupplier(Map.copyOf(values));
        }
    }
}
