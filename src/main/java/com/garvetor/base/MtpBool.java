/*
 * Wraps a boolean so it can be read from and written to an MtpByteStream. Equality compares the
 * wrapped value, and the hash constants 1231 and 1237 are those of Boolean.hashCode.
 */
package com.garvetor.base;

public class MtpBool implements MtpStreamObject {
    
    public MtpBool() {
        value = false;
    }
    
    public MtpBool(boolean value) {
        this.value = value;
    }
    
    public boolean valueOfBool() {
        return this.value;
    }
    
    public byte valueOfByte() {
        // True maps to 1 and false maps to 0.
        return (byte) (value ? 1 : 0);
    }
    
    public String toString() {
        return Boolean.toString(value);
    }
    
    public boolean equals(Object o) {
        return (o instanceof MtpBool) && (((MtpBool) o).valueOfBool() ==  value);
    }
    
    public int hashCode() {
        return (value ? 1231 : 1237);
    }

    public void serializeFrom(MtpByteStream stm) {
        value = stm.readBool();
    }

    public void serializeTo(MtpByteStream stm) {
        stm.writeBool(value);
    }
    private boolean value = false;
}
