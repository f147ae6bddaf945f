package net.galtenex.gongwucang.wheel.addresswheel.addressmodel;

import com.ali.fixHelper;

public abstract class BaseModel {

    static {
        fixHelper.fixfunc(new int[]{3948, 3949});
    }
    /**
     * Subclasses assign name directly, as the ProvinceModel constructor does.
     */
    protected String name;
    public native String getName();

    public native void setName(String name);
}
