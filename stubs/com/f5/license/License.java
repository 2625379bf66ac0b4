// Stands in for the appliance's licence, which can't be had here: it grants no module.
package com.f5.license;

/**
 * The licence of the appliance.
 */
public class License {

    /**
     * Returns whether the licence grants the module. Without the appliance's
     * licence every module is refused.
     */
    public static boolean isModuleLicensed(String module) {
        return false;
    }
}
