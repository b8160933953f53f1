/*
 * An empty nested static class only; no state or behavior.
 */
package com.teltavel.woh.heaven_block.block;

public class SoDenseCoalBlock {
    public static class HeavenBlockModFuels {
    }
}
