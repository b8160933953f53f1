/*
 * Holds no item logic, only an empty nested static class.
 */
package com.teltavel.woh.heaven_block.item;

public class WitherizedDiamondItem {
    public static class witherizedAbilityHandler {
    }
}
