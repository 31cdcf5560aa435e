/*
 * Maps the bundled province list. Each Data pairs a province name with its list of city names,
 * kept in the order given.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * assets/city.json: 省份及其下的城市
 */
public class CityAreaData {
    private List<Data> data;// 省份列表

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;// 省份
        private List<String> area;// 城市

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
