package net.galtenex.gongwucang.Options;

/**
 * Receives the old and new current item indexes each time a WheelView2 changes its current item.
 */
public interface OnWheelChangedListener2{
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView2 wheel, int oldValue, int newValue);
}
