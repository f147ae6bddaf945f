/*
 * Builds a province, city and district tree from SAX start-element events. Each province becomes a
 * new list entry, each city joins the last province seen, and each district joins the last city
 * seen. The list is filled in place during parsing, so getDataList is complete only after the
 * parse finishes.
 */
package net.galtenex.gongwucang.utils;

import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.CityModel;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.DistrictModel;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads the area file (assets/province_data.xml):
 * {@code <province name=""><city name=""><district name=""/></city></province>}.
 */
public class XmlParserHandler extends DefaultHandler {

    private final ArrayList<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    private CityModel city;

    public ArrayList<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Null when the element has no name attribute; it is stored as it is.
        String name = attributes.getValue("name");
        if ("province".equals(qName)) {
            province = new ProvinceModel(name, new ArrayList<CityModel>());
            provinceList.add(province);
        } else if ("city".equals(qName)) {
            city = new CityModel(name, new ArrayList<DistrictModel>());
            // Relies on nesting order: a city must come after some province element, and a
            // district after some city.
            province.getCityList().add(city);
        } else if ("district".equals(qName)) {
            city.getDistrictList().add(new DistrictModel(name));
        }
    }
}
