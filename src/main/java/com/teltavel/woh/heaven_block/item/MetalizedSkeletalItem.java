/*
 * Not an item type: only an empty nested static class.
 */
package com.teltavel.woh.heaven_block.item;

public class MetalizedSkeletalItem {
    public static class skeletalAbilityHandler {
    }
}
