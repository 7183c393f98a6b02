/*
 * Immutable converter result: the formatted number, a "from to to" label, and a flag that shows
 * the result area when true.
 */
package models;

public class HorsePowerData {
    private String horsePower;
    private String typeOfCal;
    private boolean flag;
    /**
     * Leaves the text null and the flag false, which hides the result.
     */
    public HorsePowerData() {
    }
    public HorsePowerData(String horsePower, String typeOfCal, boolean flag) {
        this.horsePower = horsePower;
        this.typeOfCal = typeOfCal;
        this.flag = flag;
    }
    public String getHorsePower() {
        return horsePower;
    }
    public String getTypeOfCal() {
        return typeOfCal;
    }
    public boolean getFlag() {
        return flag;
    }
}
