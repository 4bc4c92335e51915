/*
 * Names three product types; getType lowercases the constant name, so TimeBook yields timebook.
 */
package com.cydelix.sdk.constants;

public enum ProductType {
    Meeting, TimeBook, Bee;

    public String getType() {
        return this.name().toLowerCase();
    }
}
