/*
 * Presents a list of items to a wheel through WheelAdapter: each item is shown as its toString
 * text, and the maximum length is a fixed number set at construction, 4 unless given.
 */
package net.galtenex.gongwucang.Options;

import com.ali.fixHelper;

import java.util.ArrayList;

import net.galtenex.gongwucang.wheel.WheelAdapter;

// 数组循环适配器
    public class ArrayWheelAdapter2<T> implements WheelAdapter {
        // items
        private ArrayList<T> items;


        /**
         * Returned unchanged by getMaximumLength; when positive, WheelView2 sizes its text area
         * from it instead of scanning items.
         */
        private int length;
        // default length
        public static final int DEFAULT_LENGTH = 4;

        static {
            // Runs once when the class loads.
            fixHelper.fixfunc(new int[]{6689, 6690, 6691});
        }

    /**
     * Constructor
     * @param items the items
     */
        public ArrayWheelAdapter2(ArrayList<T> items){
            this(items, DEFAULT_LENGTH);
        }

        //Constructor
        public ArrayWheelAdapter2(ArrayList<T> items, int length) {
            this.items = items;
            this.length = length;
        }



    @Override
    public String getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index).toString();
        }
        // An out-of-range index yields null, which WheelView2's text building skips.
        return null;
    }


    @Override
    public int getItemsCount() {
        return items.size();
    }


    @Override
    public int getMaximumLength() {
        return length;
    }


    }
