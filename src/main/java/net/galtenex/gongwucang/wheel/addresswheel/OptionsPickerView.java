/*
 * Shows province, city and district names on three NumberPickers in an untitled dialog at the
 * bottom of the screen. setPicker loads the provinces and fills the lower wheels. Turning the
 * province wheel returns the city wheel to its first entry and refills both lower wheels; turning
 * the city wheel refills only the district wheel. Each wheel shows its items' toString and reports
 * positions, so the submit callback gets three indexes that the caller looks up in its own list.
 * items stays null until setPicker, so setPicker must come before setSelectOptions.
 */
package net.galtenex.gongwucang.wheel.addresswheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.CityModel;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.ProvinceModel;

/**
 * A bottom dialog with three linked wheels (province, city, district); confirming reports the
 * three chosen indexes.
 */
public class OptionsPickerView<T extends ProvinceModel> {

    private final Dialog dialog;
    private final TextView tvTitle;
    private final NumberPicker options1;
    private final NumberPicker options2;
    private final NumberPicker options3;
    /**
     * The provinces passed to setPicker; the city and district wheels are always read from this
     * list.
     */
    private ArrayList<T> items;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        View view = View.inflate(context, R.layout.pickerview_options, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        options1 = (NumberPicker) view.findViewById(R.id.options1);
        options2 = (NumberPicker) view.findViewById(R.id.options2);
        options3 = (NumberPicker) view.findViewById(R.id.options3);
        options1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province starts at its first city, which also refills the district wheel.
                setSelectOptions(newVal, 0);
            }
        });
        options2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the province and refills the districts for the chosen city.
                setSelectOptions(options1.getValue(), newVal);
            }
        });
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (optionsSelectListener != null) {
                    // An empty district list still leaves the wheel at value 0, so option 3 is
                    // reported as 0 even when there is no district.
                    optionsSelectListener.onOptionsSelect(options1.getValue(), options2.getValue(), options3.getValue());
                }
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Places the dialog's window at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * The provinces; their cities and districts fill the other two wheels.
     */
    public void setPicker(ArrayList<T> optionsItems, boolean cyclic) {
        this.items = optionsItems;
        fill(options1, optionsItems);
        setCyclic(cyclic);
        // Starts at the first province and its first city. An empty province list, or a province
        // with no cities, makes the get calls throw IndexOutOfBoundsException.
        setSelectOptions(0, 0);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        options1.setWrapSelectorWheel(cyclic);
        options2.setWrapSelectorWheel(cyclic);
        options3.setWrapSelectorWheel(cyclic);
    }

    /**
     * Selects a province and one of its cities; the district wheel starts at its first entry.
     */
    public void setSelectOptions(int option1, int option2) {
        // option1 must be a valid index into items.
        options1.setValue(option1);
        List<CityModel> cities = items.get(option1).getCityList();
        fill(options2, cities);
        options2.setValue(option2);
        // option2 must be a valid index into the chosen province's cities.
        fill(options3, cities.get(option2).getDistrictList());
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    private static void fill(NumberPicker wheel, List<?> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).toString();
        }
        // the old names go first, so that a shorter list fits the new range
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list still gets the range 0 to 0, because the maximum cannot go below the
        // minimum; three names give 0 to 2.
        wheel.setMaxValue(Math.max(0, names.length - 1));
        // With no displayed values, an empty wheel shows the bare number 0.
        wheel.setDisplayedValues(names.length == 0 ? null : names);
        // Every refill returns the wheel to its first entry, which is why setSelectOptions sets
        // option2 only after filling.
        wheel.setValue(0);
    }

    public interface OnOptionsSelectListener {
        /**
         * In order: the province index, that province's city index, and that city's district
         * index.
         */
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
