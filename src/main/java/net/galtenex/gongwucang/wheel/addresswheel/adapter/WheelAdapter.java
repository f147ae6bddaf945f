package net.galtenex.gongwucang.wheel.addresswheel.adapter;

/**
 * Wheel adapter
 */
public interface WheelAdapter<T> {

    /**
     * 返回轮滑item的数量
     * @return 返回轮轮滑item的数量
     */
     int getItemsCount();

    /**
     * 获得一个item
     * @param index the item index
     * @return item data
     */
     T getItem(int index);

    /**
     * 获得item的位置
     * @return item的位置
     */
     int indexOf(T o);
}
