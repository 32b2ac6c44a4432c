/*
 * Replacement for AndroidPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library: only the name, which the app reads.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {

    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
