package com.norrivel.mh.arbaeen_android;

/**
 * The place groups, titled as List titles them, laid out as Maaref lays out its groups.
 */
public class Amaken extends Maaref {
    {
        Type = "Amaken";
        Title = "اماکن زیارتی";
        titles = new String[]{"کشور عراق در یک نگاه", "نجف", "کوفه", "کربلا", "کاظمین", "بغداد",
                "کاظمین", "سایر شهرها"};
    }
}
