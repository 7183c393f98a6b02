/*
 * Holds the calculator's text inputs and results. The binding fills road, vehicle, speed and time
 * through setters before each calculation. Results arrive only through the full constructor, as
 * two-decimal text.
 */
package models;

public class HorsepowerCalData {
    private String horsePower;
    private String typeOfRoad;
    private String typeOfVehicle;
    /**
     * Speed as typed, in km/h; the view model divides it by 3.6.
     */
    private String speed;
    /**
     * Time in seconds as typed; zero or unparsable text stops the calculation.
     */
    private String time;
    /**
     * Rolling resistance in newtons, as text.
     */
    private String gmc;
    /**
     * Kinetic energy in joules, as text.
     */
    private String kmm;
    public HorsepowerCalData() {
    }
    public HorsepowerCalData(String horsePower, String typeOfRoad, String typeOfVehicle, String speed,
                             String time, String gmc, String kmm) {
        this.horsePower = horsePower;
        this.typeOfRoad = typeOfRoad;
        this.typeOfVehicle = typeOfVehicle;
        this.speed = speed;
        this.time = time;
        this.gmc = gmc;
        this.kmm = kmm;
    }
    public String getHorsePower() {
        return horsePower;
    }
    public String getTypeOfRoad() {
        return typeOfRoad;
    }
    public void setTypeOfRoad(String typeOfRoad) {
        this.typeOfRoad = typeOfRoad;
    }
    public String getTypeOfVehicle() {
        return typeOfVehicle;
    }
    public void setTypeOfVehicle(String typeOfVehicle) {
        this.typeOfVehicle = typeOfVehicle;
    }
    public String getSpeed() {
        return speed;
    }
    public void setSpeed(String speed) {
        this.speed = speed;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getGmc() {
        return gmc;
    }
    public String getKmm() {
        return kmm;
    }
}
