/*
 * Holds six integer user and bike figures, all set once through the constructor and kept in
 * private fields.
 */
package com.melnevel.blelib.bean;

public class InputUserInfo {
    private int body_weight,bike_weight,ftp,gender,height,age;

    public InputUserInfo(int body_weight, int bike_weight, int ftp, int gender, int height, int age) {
        this.body_weight = 750;
        this.bike_weight = 100;
        this.ftp = 200;
        this.gender = 1;
        this.height = 175;
        this.age = 24;
        // These assignments run last, so each field ends up holding its constructor argument
        // rather than the preset value above.
        this.body_weight = body_weight;
        this.bike_weight = bike_weight;
        this.ftp = ftp;
        this.gender = gender;
        this.height = height;
        this.age = age;
    }
}
