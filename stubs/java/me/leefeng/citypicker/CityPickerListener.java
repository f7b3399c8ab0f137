// Stand-in for citypicker (me.leefeng.citypicker): receives the pick as "province city area".
package me.leefeng.citypicker;

public interface CityPickerListener {

    void getCity(String name);
}
