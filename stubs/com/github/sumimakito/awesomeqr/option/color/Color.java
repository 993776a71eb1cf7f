// Stand-in for AwesomeQR's Color option (library not served): the ARGB colours of a rendered QR code.
package com.github.sumimakito.awesomeqr.option.color;

public class Color {

    private int light = 0xFFFFFFFF;
    private int dark = 0xFF000000;
    private int background = 0xFFFFFFFF;
    private boolean auto = false;

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getDark() {
        return dark;
    }

    public void setDark(int dark) {
        this.dark = dark;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public boolean getAuto() {
        return auto;
    }

    /** Picking colours from a background image; the stand-in draws no image, so it keeps the set colours. */
    public void setAuto(boolean auto) {
        this.auto = auto;
    }
}
