/*
 * Caps damage per entity using buckets in a concurrent map keyed by entity id: fill admits damage
 * up to a cap, drain lowers the level each tick, and rollback restores the level from before the
 * last fill. A second map sums bypass amounts per id until consumeBypass returns and clears them.
 */
package com.cyvaria.LegendaryMonstersAffiliated;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DPS 上限伤害累积受伤量，每 tick 匀速扣减。
 * 支持 per-entity 独立 cap 与 bypass 旁路注入。
 */
public class DpsBucketUtil {
    private static final Map<Integer, DamageBucket> BUCKETS = new ConcurrentHashMap<>();
    private static final Map<Integer, Float> bypassAmounts = new ConcurrentHashMap<>();

    /** 获取或创建目标的累积容器 */
    public static DamageBucket getOrCreate(int entityId) {
        return BUCKETS.computeIfAbsent(entityId, k -> new DamageBucket());
    }

    /** 累加登记 bypass 旁路伤害 */
    public static void addBypass(int entityId, float amount) {
        bypassAmounts.merge(entityId, amount, Float::sum);
    }

    /** 消费/清除并返回累积的 bypass 伤害值 */
    public static float consumeBypass(int entityId) {
        // Removing rather than reading makes the value one-shot; a second call returns 0 until
        // more is added.
        Float val = bypassAmounts.remove(entityId);
        return val == null ? 0f : val;
    }

    public static class DamageBucket {
        double bucket;
        double snapshot;

        /** 每 tick 匀速扣减累积值 */
        public void drain(double amount) {
            if (bucket <= 0) return;
            bucket = Math.max(0, bucket - amount);
        }

        /**
         * 尝试将本次 amount 装入桶内。
         * - cap <= 0 时全额放行（禁用）
         * - 未超上限: 全额放行，累加桶
         * - 跨上限: 只放行剩余空间，填满桶
         * - 已满: 全额拦截
         * 返回允许通过的伤害值。
         */
        public float fill(float amount, double cap) {
            // Taken before the early return, so rollback works after any fill call.
            snapshot = bucket;
            if (amount <= 0 || cap <= 0) return amount;
            double projected = bucket + amount;
            if (projected > cap) {
                // Example: cap 13, bucket 10 and amount 5 give room 3, so the bucket becomes 13
                // and 3 passes; a further fill then has room 0 and returns 0.
                double room = cap - bucket;
                if (room > 0) {
                    bucket = cap;
                    return (float) room;
                }
                return 0;
            }
            bucket += amount;
            return amount;
        }

        /** 回滚到最近一次 fill 之前的累积值 */
        public void rollback() {
            bucket = snapshot;
        }

        /** 强制清空累积 */
        public void reset() {
            bucket = 0;
        }

        public double getBalance() { return bucket; }
    }
}
