/*
 * Replacement for AndroidPicker's CountyEntity (com.github.gzuliyujiang.wheelpicker.entity), not the
 * real library.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {

    public CountyEntity(String name) {
        super(name);
    }
}
