package com.syrono.pti.pick;

/**
 * Intent actions for the gallery picker
 */
public class Action {
    /**
     * Get multiple Images from gallery
     */
    public final static String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";

    /**
     * Get single image from gallery
     */
    public final static String ACTION_PICK = "luminous.ACTION_PICK";
}
