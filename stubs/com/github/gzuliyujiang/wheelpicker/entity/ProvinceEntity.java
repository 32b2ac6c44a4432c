/*
 * Replacement for AndroidPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity extends AddressEntity {

    public ProvinceEntity(String name) {
        super(name);
    }
}
