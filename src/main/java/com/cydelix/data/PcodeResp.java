/*
 * Holds two strings, pcode1 and pcode2, each set and read on its own with no check or link between
 * them; both are null until set.
 */
package com.cydelix.data;

public class PcodeResp {

    private String pcode1;
    private String pcode2;

    public String getPcode1() {
        return pcode1;
    }

    public String getPcode2() {
        return pcode2;
    }

    public void setPcode1(String pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }
}
