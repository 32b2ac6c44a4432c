/*
 * Replacement for AndroidPicker's CityEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity extends AddressEntity {

    public CityEntity(String name) {
        super(name);
    }
}
