/*
 * Stand-in for Subunits of the AndroidAutoSize library (me.jessyan.autosize), which no registry
 * reached here serves: the sub-units a layout may be scaled in.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT
}
