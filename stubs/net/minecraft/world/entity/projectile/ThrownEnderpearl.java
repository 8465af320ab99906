// Stand-in for Minecraft (host): a thrown Ender Pearl; where it lands its thrower is teleported,
// unless the teleport event is cancelled.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

public class ThrownEnderpearl extends Entity {
    private final Entity owner;

    public ThrownEnderpearl(Level level, Entity owner) {
        super(null, level);
        this.owner = owner;
    }

    /** The pearl lands where it is. */
    public void onHit() {
        EntityTeleportEvent.EnderPearl event = NeoForge.EVENT_BUS.post(new EntityTeleportEvent.EnderPearl(owner, getX(), getY(), getZ()));
        if (!event.isCanceled()) {
            owner.teleportTo(event.getTargetX(), event.getTargetY(), event.getTargetZ());
        }
        discard();
    }
}
