/*
 * Replacement for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker), not the
 * real library: a plain list dialog to choose a province, then one of its cities, from the small
 * list below. The listener gets both; the county is always null.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.Arrays;

public class AddressPicker {

    /** Each row: a province, then its cities. */
    private static final String[][] CITIES = {
            {"北京市", "北京市"},
            {"上海市", "上海市"},
            {"广东省", "广州市", "深圳市"},
            {"浙江省", "杭州市", "宁波市"},
            {"四川省", "成都市"},
    };

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** The list has no counties, so every mode is province and city. */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] provinces = new String[CITIES.length];
        for (int i = 0; i < CITIES.length; i++) provinces[i] = CITIES[i][0];
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setItems(provinces, (dialog, which) -> showCities(CITIES[which]))
                .show();
    }

    private void showCities(String[] row) {
        String[] cities = Arrays.copyOfRange(row, 1, row.length);
        new AlertDialog.Builder(activity)
                .setTitle(row[0])
                .setItems(cities, (dialog, which) ->
                        listener.onAddressPicked(new ProvinceEntity(row[0]), new CityEntity(cities[which]), null))
                .show();
    }
}
