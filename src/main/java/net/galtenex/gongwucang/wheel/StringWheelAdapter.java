/*
 * Feeds a list of DateObject entries to a wheel as text, using each entry's getDateText(). The
 * maximum length is simply the value given to the constructor.
 */
package net.galtenex.gongwucang.wheel;

import java.util.ArrayList;

public class StringWheelAdapter implements WheelAdapter {
	
    /** The default length of text */
    public static final int DEFAULT_LENGTH = -1;

    /** the list to iterate */
    private ArrayList<DateObject> list;
    
    /** the length of text being displayed */
    private int length;

    public StringWheelAdapter(ArrayList<DateObject> list, int length) {
        this.list = list;
        this.length = length;
    }

    @Override
    public String getItem(int index) {
        // Indices outside the list, including negative ones, return null instead of throwing. For
        // example, index 3 on a three-entry list gives null.
        if(index >= 0 && index < list.size()) {
        	return list.get(index).getDateText();
        }
        return null;
    }

	@Override
	public int getItemsCount() {
        return list.size();
	}

	@Override
	public int getMaximumLength() {
        return length;
    }

}
