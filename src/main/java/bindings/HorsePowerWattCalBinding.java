/*
 * Connects the converter's widgets to its screen and view model: unit selection and Reset go to
 * the screen, Calculate sends the typed text to the view model, and setData shows a result. The
 * widget fields must be assigned before either setter attaches its listeners.
 */
package bindings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;

import models.HorsePowerData;

import viewmodels.HorsePowerViewModel;

public class HorsePowerWattCalBinding {
    public LinearLayout backgroundLayout;
    public Spinner fromUnitSpinner, toUnitSpinner;
    public EditText inputValue;
    public TextView unitLabel;
    public View resultLayout;
    public TextView outputValue;
    public View calculateButton, resetButton;
    public void setView(HorsePowerWattCal view) {
        fromUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // Position 0 is Watts and 1 is HorsePower in the view model's unit table.
                view.setUnitLabel(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        resetButton.setOnClickListener(button -> view.reset());
    }
    public void setViewModel(HorsePowerViewModel viewModel) {
        calculateButton.setOnClickListener(button -> viewModel.calculate(inputValue.getText().toString()));
    }
    public void setData(HorsePowerData data) {
        outputValue.setText(data.getHorsePower());
        // INVISIBLE, not GONE, keeps the result area's space in the layout; a false flag, as in an
        // empty HorsePowerData, hides it.
        resultLayout.setVisibility(data.getFlag() ? View.VISIBLE : View.INVISIBLE);
    }
}
