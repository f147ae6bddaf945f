/*
 * Holds a mutable display name, which subclasses can set through the protected field directly or
 * through the setter.
 */
package net.galtenex.gongwucang.wheel.addresswheel.addressmodel;

import com.ali.fixHelper;

public abstract class BaseModel {

    static {
        fixHelper.fixfunc(new int[]{3948, 3949});
    }
    protected String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
