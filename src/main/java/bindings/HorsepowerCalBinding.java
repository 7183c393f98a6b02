/*
 * Bridges the calculator's widgets and a shared HorsepowerCalData: a Calculate click copies both
 * spinners and fields into that object before the view model reads it, and setData both keeps the
 * object and renders the result.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import models.HorsepowerCalData;

import viewmodels.HorsepowerCalViewModel;

public class HorsepowerCalBinding {
    public LinearLayout backgroundLayout;
    public Spinner roadSpinner, vehicleSpinner;
    public EditText inputField, timeField;
    public TextView formulaText, resultText;
    public View calculateButton;
    private HorsepowerCalData data;
    public void setViewModel(HorsepowerCalViewModel viewModel) {
        // setData must run before the first click, or data is null; the view model reads the data
        // object it was given, so both need the same instance.
        calculateButton.setOnClickListener(button -> {
            data.setTypeOfRoad(roadSpinner.getSelectedItem().toString());
            data.setTypeOfVehicle(vehicleSpinner.getSelectedItem().toString());
            data.setSpeed(inputField.getText().toString());
            data.setTime(timeField.getText().toString());
            viewModel.calculate();
        });
    }
    public void setData(HorsepowerCalData data) {
        this.data = data;
        resultText.setText(data.getHorsePower() == null ? "" : "Rolling resistance: " + data.getGmc()
                + " N\nKinetic energy: " + data.getKmm() + " J\nHorsepower: " + data.getHorsePower() + " hp");
    }
}
