package net.galtenex.gongwucang.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when the wheel view is started being in scrolling mode
 * <p>
 * The onScrollingFinished() method is called when scrolling of the wheel view has finished
 */
public interface OnWheelScrollListener {
	
	/**
	 * Callback method to be invoked when scrolling started
	 * @param wheel the wheel view that started scrolling
	 */
	void onScrollingStarted(WheelView wheel);
	
	/** 
	 * Callback method to be invoked when scrolling finished
	 * @param wheel the wheel view that finished scrolling
	 */
    void onScrollingFinished(WheelView wheel);
}
