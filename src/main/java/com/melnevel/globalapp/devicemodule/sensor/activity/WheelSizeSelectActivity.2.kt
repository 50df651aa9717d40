package com.melnevel.globalapp.devicemodule.sensor.activity

/**
 * Pairs of a number and a tyre-size label, ordered by ascending number rather than by label. 2155
 * appears twice with different labels. A list is used instead of a map, so both entries survive,
 * and turning it into a map keyed by number would drop one.
 */
private val tierSizePairs = listOf(
    935        to   "12×1.75",
    1020        to   "14×1.5",
    1055       to   "14×1.75",


    1185       to   "16×1.5",
    1195       to   "16×1.75",

    1340       to   "18×1.5",
    1350       to   "18×1.75",
    1515       to   "20×1.75",
    1615       to   "20×1-3/8",
    1753       to   "24×1",
    1770       to   "22×1-3/8",
    1785       to   "24×3/4Tubular",
    1795       to   "24×1-1/8",
    1890       to   "24×1.75",
    1905       to   "24×1-1/4",



    1913       to   "26×1(59)",
    1920       to   "26×7/8",
    1925       to   "24×2.00",
    1952       to   "26×1(65)",
    1965       to   "24×2.125",
    1970       to   "26×1-1/8",
    2005       to   "26×1.40",
    2010       to   "26×1.50",
    2023       to   "26×1.75",
    2050        to  "26×1.95",
    2055       to   "26×2.00",
    2068        to  "26×2.10",
    2070       to   "700×18C",
    2080       to   "700×19C",
    2083       to   "26×2.35",
    2086       to   "700×20C",
    2090       to   "650×35A",
    2096       to   "700×23C",
    2100       to   "26×1-1/2",
    2105       to   "700×25C",
    2125       to   "650×38A",
    2130        to  "700CTubular",
    2136       to   "700×28C",
    2145       to   "26×1",
    2155       to   "700×32C",
    2155       to   "27×1-1/8",
    2161       to   "26×1-1/4",
    2168       to   "700×35C",
    2169       to   "26×1-3/8",
    2170       to   "700×30C",
    2180       to   "700×38C",
    2200       to   "700×40C",
    2288       to   "29×2.1",

    2298       to   "29×2.2",

    2326       to   "29×2.3"
    )

/**
 * Returns the same read-only list instance on every call. No copy is made.
 */
fun getTierSizePairs() = tierSizePairs
