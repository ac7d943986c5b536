/*
 * Callbacks for an ad: load failure, and a color change with a hover state.
 */
package on.racing.com.horseboss.adController;

public interface OpenXAdListener {
    void onAdFail();
    void onColorChanged(String color, boolean isHover);
}
