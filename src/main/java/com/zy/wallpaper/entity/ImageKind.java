/*
 * Maps numeric wallpaper category ids 1 to 16 to display labels taken from string resources, and
 * offers a static lookup from id to label for screen titles. Each label is fetched once, when the
 * enum is first initialized, from whichever activity BaseActivity.getCurrentActivity returns at
 * that moment, so an activity must exist before any code first touches ImageKind.
 */
package com.zy.wallpaper.entity;

import com.zy.wallpaper.R;
import com.zy.wallpaper.base.BaseActivity;

public enum ImageKind {

    TEA(1, BaseActivity.getCurrentActivity().getString(R.string.text_tea)),
    SEA(2, BaseActivity.getCurrentActivity().getString(R.string.text_sea)),
    ANIMAL(3, BaseActivity.getCurrentActivity().getString(R.string.text_animal)),
    ROAD(4, BaseActivity.getCurrentActivity().getString(R.string.text_road)),
    FLOWER(5, BaseActivity.getCurrentActivity().getString(R.string.text_flower)),
    BUILDING(6, BaseActivity.getCurrentActivity().getString(R.string.text_building)),
    COFFEE(7, BaseActivity.getCurrentActivity().getString(R.string.text_coffee)),
    GIRL(8, BaseActivity.getCurrentActivity().getString(R.string.text_girl)),
    CAR(9, BaseActivity.getCurrentActivity().getString(R.string.text_car)),
    AUTUMN(10, BaseActivity.getCurrentActivity().getString(R.string.text_autumn)),
    WATER(11, BaseActivity.getCurrentActivity().getString(R.string.text_water)),
    SKY(12, BaseActivity.getCurrentActivity().getString(R.string.text_sky)),
    RAIN(13, BaseActivity.getCurrentActivity().getString(R.string.text_rain)),
    SUMMER(14, BaseActivity.getCurrentActivity().getString(R.string.text_summer)),
    NIGHT(15, BaseActivity.getCurrentActivity().getString(R.string.text_night)),
    GYM(16, BaseActivity.getCurrentActivity().getString(R.string.text_gym));

    /**
     * Public and changeable through the setters; enum constants are single shared instances, so a
     * change here is seen everywhere the constant is used for the rest of the process.
     */
    public int id;
    public String name;

    ImageKind(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Linear scan over all constants that returns null when no id matches, such as 0, the
     * activity's default when no category extra is passed.
     */
    public static String getName(int id) {
        for (ImageKind knd : values()) {
            if (knd.getId() == id) return knd.getName();
        }

        return null;
    }

    public String getName() {
        return name;
    }
}
