/*
 * Lets the converter view model read both unit positions and push results or a reset.
 */
package views;

import models.HorsePowerData;

public interface HorsePowerView {
    int getFromUnitPosition();
    int getToUnitPosition();
    void updateData(HorsePowerData horsePowerData);
    void reset();
}
