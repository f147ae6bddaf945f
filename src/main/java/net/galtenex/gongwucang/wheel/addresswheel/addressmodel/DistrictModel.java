package net.galtenex.gongwucang.wheel.addresswheel.addressmodel;

/**
 * A district of a city.
 */
public class DistrictModel extends BaseModel {

    public DistrictModel(String name) {
        this.name = name;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
