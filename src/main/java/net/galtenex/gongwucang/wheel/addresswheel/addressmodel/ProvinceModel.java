/*
 * Models a province as a name plus its list of cities, and toString returns the bare name so that
 * a picker shows only that label.
 */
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
     * Writes the inherited name field directly and keeps the caller's list reference, so later
     * edits to that list show here.
     */
    public ProvinceModel(String name, List<CityModel> cityList) {
        super();
        this.name = name;
        this.cityList = cityList;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String toString() {
        // Returns null if the no-arg constructor was used and no name was ever set.
        return name;
    }
}
