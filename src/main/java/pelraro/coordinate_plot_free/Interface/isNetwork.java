package pelraro.coordinate_plot_free.Interface;

/** Told whether the device is online. */
public interface isNetwork {
    void IsOn(boolean isOn);
}
