/*
 * Computes power from kinetic energy over time plus rolling resistance times speed, using the
 * inputs in HorsepowerCalData, then pushes the formatted result to the view and resets it. init
 * must supply the data before calculate.
 */
package viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import java.util.Locale;
import java.util.Map;

import models.HorsepowerCalData;

import utils.AppUtils;

import views.HorsepowerCalView;

public class HorsepowerCalViewModel extends ViewModel {
    private final Application application;
    private HorsepowerCalView view;
    private HorsepowerCalData data;
    public HorsepowerCalViewModel(Application application, HorsepowerCalView view) {
        this.application = application;
        this.view = view;
    }
    public void init(HorsepowerCalView view, HorsepowerCalData data, String title) {
        System.out.println("HorsepowerCalViewModel : " + title);
        this.view = view;
        this.data = data;
    }
    public void update(HorsepowerCalData data) {
        this.data = data;
    }
    public void calculate() {
        double v;
        double t;
        try {
            v = Double.parseDouble(data.getSpeed()) / 3.6;
            t = Double.parseDouble(data.getTime());
        } catch (NumberFormatException e) {
            // Either value failing to parse zeroes both, so a bad speed is reported like a missing
            // time.
            v = t = 0;
        }
        // Zero time would divide by zero below; instead it toasts and focuses the speed field.
        if (t == 0) {
            AppUtils.showToast(application, "Enter speed and time", Toast.LENGTH_SHORT);
            view.focusInput();
            return;
        }
        // Vehicle and road names must match these keys exactly.
        double m = Map.of("Car", 1500.0, "Van", 2500.0, "Truck", 12000.0).get(data.getTypeOfVehicle());
        double c = Map.of("Concrete", 0.010, "Asphalt", 0.015, "Gravel", 0.020, "Sand", 0.300).get(data.getTypeOfRoad());
        double gmc = 9.81 * m * c;
        double kmm = m * v * v / 2;
        // Watts, then / 745.7 for hp. Example: Car on Asphalt at 100 km/h over 10 s gives 220.73
        // N, 578703.70 J and 85.83 hp.
        double horsePower = (kmm / t + gmc * v) / 745.7;
        view.updateData(new HorsepowerCalData(format(horsePower), data.getTypeOfRoad(), data.getTypeOfVehicle(),
                data.getSpeed(), data.getTime(), format(gmc), format(kmm)));
        view.reset();
    }
    private static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
