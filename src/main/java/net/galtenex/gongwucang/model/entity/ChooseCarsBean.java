/*
 * Holds a Cartitle, a CarIma, a num and a list of MyCarsBean entries, each with an id and a name.
 * Every accessor in both classes is declared native, so none of their bodies is Java code. Each
 * class calls fixHelper.fixfunc from a static block that runs once, at that class's own
 * initialization.
 */
package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

import java.util.List;

public class ChooseCarsBean {

    private String Cartitle;
    private String CarIma;
    /**
     * Unlike the other fields, carsBeans is public, so callers can read or replace the list
     * directly without the native accessors; it is null until assigned.
     */
    public List<MyCarsBean> carsBeans;
    private String num;

    static {
        fixHelper.fixfunc(new int[]{1469, 1470, 1471, 1472, 1473, 1474, 1475, 1476});
    }

    public native String getCartitle() ;

    public native String getCarIma() ;

    public native List<MyCarsBean> getCarsBeans() ;

    public native String getNum() ;

    public native void setCartitle(String Cartitle) ;

    public native void setCarIma(String CarIma) ;

    public native void setCarsBeans(List<MyCarsBean> carsBeans) ;

    public native void setNum(String num) ;

    public static class MyCarsBean {

        private String id;
        private String name;

        static {
            fixHelper.fixfunc(new int[]{4829, 4830, 4831, 4832});
        }

        public native String getId() ;

        public native String getName() ;

        public native void setId(String id) ;

        public native void setName(String name) ;
    }
}
