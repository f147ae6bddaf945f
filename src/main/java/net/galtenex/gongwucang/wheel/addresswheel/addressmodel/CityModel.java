package net.galtenex.gongwucang.wheel.addresswheel.addressmodel;

import java.util.List;

/**
 * A city of a province, with its districts.
 */
public class CityModel extends BaseModel {

    private List<DistrictModel> districtList;

    public CityModel(String name, List<DistrictModel> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
