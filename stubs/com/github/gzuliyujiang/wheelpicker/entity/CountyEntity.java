/*
 * Replacement for AndroidPicker's CountyEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library: only the name, which the app reads.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {

    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
