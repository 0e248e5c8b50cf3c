/*
 * Each Province gives the picker its name as display text and nests City items. Each City holds a
 * name and its area strings, so the data forms three levels of choices.
 */
package com.qb.jidian.data.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * province.json 的一项：省、市、区三级
 */
public class Province implements IPickerViewData {

    private String name;
    private List<City> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        private String name;
        /**
         * Areas are plain strings, the lowest level, with no further nesting.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
