/*
 * Stand-in for UnitsManager of the AndroidAutoSize library (me.jessyan.autosize), which no
 * registry reached here serves: keeps which units are scaled, with the setters the SDK calls.
 */
package me.jessyan.autosize.unit;

public final class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
