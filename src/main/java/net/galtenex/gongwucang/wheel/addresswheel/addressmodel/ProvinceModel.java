package net.galtenex.gongwucang.wheel.addresswheel.addressmodel;

import com.ali.fixHelper;

import java.util.List;

public class ProvinceModel extends BaseModel {static {
    fixHelper.fixfunc(new int[] {
            2330, 2331, 2332
    });
}

    public ProvinceModel() {
    }

    /**
     * Cities,Province include citie
     */
    private List<CityModel> cityList;

    /**
     * Sets the inherited name field directly and stores the given list reference, so later changes
     * to that list show here.
     */
    public ProvinceModel(String name, List<CityModel> cityList) {
        super();
        this.name = name;
        this.cityList = cityList;
    }

    public native List<CityModel> getCityList();

    public native void setCityList(List<CityModel> cityList);

    @Override
    public native String toString();
}
