package net.galtenex.gongwucang.model.entity;

/**
 * A city of the city picker: its name and its pinyin in lower case ("北京", "beijing").
 */
public class City {

    private String name;
    public String pinyi;

    public City(String name, String pinyi) {
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getName() {
        return name;
    }

    public String getPinyi() {
        return pinyi;
    }
}
