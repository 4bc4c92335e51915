/*
 * Stand-in for AutoSizeConfig of the AndroidAutoSize library (me.jessyan.autosize), which no
 * registry reached here serves. Only the members the meeting SDK calls: it holds the unit settings
 * the SDK chooses at start; nothing here rescales layouts.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
