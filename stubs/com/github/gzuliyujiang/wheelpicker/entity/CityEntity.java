/*
 * Replacement for AndroidPicker's CityEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library: only the name, which the app reads.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {

    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
