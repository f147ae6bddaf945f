package net.galtenex.gongwucang.Options;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ali.fixHelper;

import java.util.LinkedList;
import java.util.List;

import net.galtenex.gongwucang.wheel.WheelAdapter;

/**
 * Numeric wheel view.
 *
 */
public class WheelView2 extends View {

    /** Top and bottom shadows colors */
    private static int[] SHADOWS_COLORS = null;

    static {
        // Runs once at class load, before __clinit__ and before any native method of this class
        // can be called.
        fixHelper.fixfunc(new int[]{1358, 1359, 1360, 1361, 1362, 1363, 1364, 1365, 1366, 1367, 1368, 1369, 1370,
                1371, 1372, 1373, 1374, 1375, 1376, 1377, 1378, 1379, 1380, 1381, 1382, 1383, 1384, 1385, 1386, 1387,
                1388, 1389, 1390, 1391, 1392, 1393, 1394, 1395, 1396, 1397, 1398, 1399, 1400});
        // Must come after the line above. Until it runs, SHADOWS_COLORS is null and both label
        // offsets are 0.
        __clinit__();
    }

    /**
     * Sets the static values in one place: SHADOWS_COLORS to three equal opaque colours,
     * LABEL_OFFSET_DIP to 20 and LABEL_OFFSET to 30.
     */
    static void __clinit__() {
        SHADOWS_COLORS = new int[]{0xFF111111,
                0xFF111111, 0xFF111111};
        LABEL_OFFSET_DIP = 20;
        LABEL_OFFSET = 30;
    }

    // Text settings
    public int TEXT_SIZE;

    /** Top and bottom items offset (to hide that) */
    private final int ITEM_OFFSET = TEXT_SIZE / 6;

    /** Left and right padding value */
    private static final int PADDING = 10;

    /** Default count of visible items */
    private static final int DEF_VISIBLE_ITEMS = 7;

    // Additional items height (is added to standard text item height)
    private static final int ADDITIONAL_ITEM_HEIGHT = 15;

    // Text settings
    private static final int ADDITIONAL_ITEMS_SPACE = 2;

    // Text settings
    private static final int ITEMS_TEXT_COLOR = 0xFF666666;

    // Text settings
    private static final int VALUE_TEXT_COLOR = 0xFF666666;

    // Label offset
    private static int LABEL_OFFSET_DIP;

    // Label offset
    private static int LABEL_OFFSET;

    // Scrolling duration
    private static final int SCROLLING_DURATION = 400;

    // Minimum delta for scrolling
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    // Current adapter ans its text items
    private WheelAdapter adapter = null;
    /**
     * Index of the selected adapter item; a new wheel starts at the first item.
     */
    private int currentItem = 0;

    // Widths
    private int itemsWidth = 0;
    private int labelWidth = 0;

    // Count of visible items
    private int visibleItems = DEF_VISIBLE_ITEMS;

    // Text paints
    private TextPaint itemsPaint;
    private TextPaint valuePaint;

    // Layouts
    private StaticLayout itemsLayout;
    private StaticLayout labelLayout;
    private StaticLayout valueLayout;

    // Current value & label text
    private String label;

    // Center value drawable
    private Drawable centerDrawable;

    // Shadows drawables
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    // Item height
    private int itemHeight = 0;

    // Scrolling
    private GestureDetector gestureDetector;
    private boolean isScrollingPerformed;
    private int scrollingOffset;

    // Scrolling animation
    private Scroller scroller;
    private int lastScrollY;

    // Cyclic
    boolean isCyclic = false;

    // Listeners
    private List<OnWheelChangedListener2> changingListeners = new LinkedList<OnWheelChangedListener2>();
    /**
     * Both listener lists exist from construction on and are never null.
     */
    private List<OnWheelScrollListener2> scrollingListeners = new LinkedList<OnWheelScrollListener2>();

    // gesture listener
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        static {
            // Runs once when this anonymous listener class loads, before its gesture callbacks can
            // be called.
            fixHelper.fixfunc(new int[]{4315, 4316, 4317});
        }

        @Override
        public native boolean onDown(MotionEvent e);

        @Override
        public native boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        @Override
        public native boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    };

    // Messages
    private final int MESSAGE_SCROLL = 0;
    /**
     * The two codes differ (0 and 1), so one handler can tell a scroll step from a justify step.
     */
    private final int MESSAGE_JUSTIFY = 1;

    // animation handler
    private Handler animationHandler = new Handler() {
        static {
            fixHelper.fixfunc(new int[]{4368, 1});
        }

        // The Handler was built without a Looper argument, so it is tied to the Looper of the
        // thread that creates this view. Messages are handled on that thread. Creating the view on
        // a thread without a Looper throws.
        @Override
        public native void handleMessage(Message msg);
    };

    /**
     * All three constructors call initData right after super. Every way of creating the view, in
     * code or from XML, then starts from the same state.
     */
    public WheelView2(Context context) {
        super(context);
        initData(context);
    }

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    /**
     * Initializes class data
     *
     * @param context the context
     */
    private native void initData(Context context);


    /**
     * Gets Wheel Adapter
     *
     * @return the adapter
     */
    public native WheelAdapter getAdapter();


    /**
     * Sets Wheel adapter
     *
     * @param adapter the new wheel adapter
     */
    public native void setAdapter(WheelAdapter adapter);


    /**
     * Set the interpolator for scrolling animation
     */
    public native void setInterpolator(Interpolator interpolator);


    /**
     * Gets count of visible items
     *
     * @return the count of visible items
     */
    public native int getVisibleItems();


    /**
     * Sets count of visible items
     *
     * @param count the new count
     */
    public native void setVisibleItems(int count);


    /**
     * Gets label
     *
     * @return the label
     */
    public native String getLabel();


    /**
     * Sets label
     *
     * @param newLabel the label to set
     */
    public native void setLabel(String newLabel);


    /**
     * Adds wheel changing listener
     *
     * @param listener the listener
     */
    public native void addChangingListener(OnWheelChangedListener2 listener);


    /**
     * Removes wheel changing listener
     *
     * @param listener the listener
     */
    public native void removeChangingListener(
            OnWheelChangedListener2 listener);


    /**
     * Notifies changing listeners
     *
     * @param oldValue the old wheel value
     * @param newValue the new wheel value
     */
    protected native void notifyChangingListeners(int oldValue, int newValue);


    /**
     * Adds wheel scrolling listener
     *
     * @param listener the listener
     */
    public native void addScrollingListener(OnWheelScrollListener2 listener);


    /**
     * Removes wheel scrolling listener
     *
     * @param listener the listener
     */
    public native void removeScrollingListener(
            OnWheelScrollListener2 listener);


    /**
     * Notifies listeners about starting scrolling
     */
    protected native void notifyScrollingListenersAboutStart();


    /**
     * Notifies listeners about ending scrolling
     */
    protected native void notifyScrollingListenersAboutEnd();


    /**
     * Gets current value
     *
     * @return the current value
     */
    public native int getCurrentItem();


    /**
     * Sets the current item w/o animation.
     *
     * @param index the item index
     */
    public native void setCurrentItem(int index);


    /**
     * Sets the current item.
     *
     * @param index    the item index
     * @param animated the animation flag
     */
    public native void setCurrentItem(int index, boolean animated);


    /**
     * Tests if wheel is cyclic.
     *
     * @return true if wheel is cyclic
     */
    public native boolean isCyclic();


    /**
     * Set wheel cyclic flag
     *
     * @param isCyclic the flag to set
     */
    public native void setCyclic(boolean isCyclic);


    /**
     * Invalidates layouts
     */
    private native void invalidateLayouts();


    /**
     * Initializes resources
     */
    private native void initResourcesIfNecessary();


    /**
     * Calculates desired height for layout
     *
     * @param layout the source layout
     * @return the desired layout height
     */
    private native int getDesiredHeight(Layout layout);


    /**
     * Returns text item by index
     *
     * @param index the item index
     * @return the item or null
     */
    private native String getTextItem(int index);


    /**
     * Builds text depending on current value
     *
     * @param useCurrentValue
     * @return the text
     */
    private native String buildText(boolean useCurrentValue);


    /**
     * Returns the max item length that can be present
     *
     * @return the max length
     */
    private native int getMaxTextLength();

    /**
     * Calculates control width and creates text layouts
     *
     * @param widthSize     the input layout width
     * @param mode          the layout mode
     * @return the calculated control width
     */
    private native int calculateLayoutWidth(int widthSize, int mode);

    /**
     * Creates layouts
     *
     * @param widthSize create layout with the gven width
     * @param mode      create layout with the given mode
     */
    private native void createLayouts(int widthSize, int mode);


    /**
     * Draws the value and label layout
     *
     * @param canvas the canvas for drawing
     */
    private native void drawValue(Canvas canvas);


    /**
     * Draws items
     *
     * @param canvas the canvas for drawing
     */
    private native void drawItems(Canvas canvas);


    @Override
    protected native void onDraw(Canvas canvas);


    @Override
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);


    @Override
    public native boolean onTouchEvent(MotionEvent event);


    /**
     * Justifies wheel
     */
    private native void justify();


    private native int getItemHeight();


    private native void startScrolling();


    private native void setNextMessage(int message);


    private native void clearMessages();


    /**
     * Draws rect for current value
     *
     * @param canvas the canvas for drawing
     */
    private native void drawCenterRect(Canvas canvas);


    /**
     * Draws top and bottom shadows
     *
     * @param canvas the canvas for drawing
     */
    private native void drawShadows(Canvas canvas);

    /**
     * Scrolls the wheel
     *
     * @param delta the scrolling value
     */
    private native void doScroll(int delta);


    /**
     * Finishes scrolling
     */
    native void finishScrolling();


    /**
     * Scrolls the wheel
     *
     * @param itemsToScroll items to scroll
     * @param time          scrolling duration
     */
    public native void scroll(int itemsToScroll, int time);
}
