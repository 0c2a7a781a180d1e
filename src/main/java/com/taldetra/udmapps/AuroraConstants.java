package com.taldetra.udmapps;

/**
 * Constants specific to Aurora
 */

public class AuroraConstants {
    /**
     * Aircraft Prefix for CoT
     */
    public static final String CoTPrefix = "AU.Skate_";

    /**
     * Aircraft asset type for CoT
     */
    public static final String CoTAssetType = "a-f-A-M-F-Q-r";

    /**
     * Version for CoT
     */
    public static final String CoTVersion = "2.0";

    /**
     * How string for CoT
     */
    public static final String CoTHow = "m-g";
}
