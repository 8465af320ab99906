/*
 * Checks the damage bucket's fill and drain arithmetic and the per-id bypass amounts kept by
 * DpsBucketUtil.
 */
package com.cyvaria.LegendaryMonstersAffiliated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DpsBucketUtilTest {

    @Test
    void bucketLetsDamageThroughUpToTheCapAndDrainsToZero() {
        DpsBucketUtil.DamageBucket bucket = new DpsBucketUtil.DamageBucket();
        // A cap of 0 lets all 50 through and leaves the balance at 0.
        assertEquals(50f, bucket.fill(50f, 0));
        assertEquals(0, bucket.getBalance());

        assertEquals(10f, bucket.fill(10f, 13));
        // With 10 already held and a cap of 13, only 3 of the 5 fits. A full bucket then passes
        // nothing.
        assertEquals(3f, bucket.fill(5f, 13));
        assertEquals(13, bucket.getBalance());
        assertEquals(0f, bucket.fill(4f, 13));

        bucket.drain(5);
        assertEquals(8, bucket.getBalance());
        // Draining more than the balance stops at 0.
        bucket.drain(20);
        assertEquals(0, bucket.getBalance());
    }

    @Test
    void bypassAmountsAddUpAndAreReadOnce() {
        DpsBucketUtil.addBypass(-1, 4f);
        DpsBucketUtil.addBypass(-1, 6f);
        // Both amounts for id -1 add up to 10, and reading them clears them.
        assertEquals(10f, DpsBucketUtil.consumeBypass(-1));
        assertEquals(0f, DpsBucketUtil.consumeBypass(-1));
    }
}
