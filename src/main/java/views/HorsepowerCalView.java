/*
 * Lets the horsepower view model push a result, reset the form or focus the input.
 */
package views;

import models.HorsepowerCalData;

public interface HorsepowerCalView {
    void focusInput();
    void reset();
    void updateData(HorsepowerCalData data);
}
