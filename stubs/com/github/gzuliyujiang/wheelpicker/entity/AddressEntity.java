/*
 * Replacement for AndroidPicker's AddressEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library: only the name, which the app reads.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class AddressEntity {

    private final String name;

    public AddressEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
