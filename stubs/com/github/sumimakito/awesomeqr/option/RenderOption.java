// Stand-in for AwesomeQR's RenderOption (library not served): what to encode and how to draw it.
package com.github.sumimakito.awesomeqr.option;

import com.github.sumimakito.awesomeqr.option.color.Color;

public class RenderOption {

    private String content = "Makito loves Kafuu Chino.";
    private int size = 800;
    private int borderWidth = 20;
    private float patternScale = 0.4f;
    private boolean roundedPatterns = false;
    private boolean clearBorder = true;
    private Color color = new Color();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float getPatternScale() {
        return patternScale;
    }

    public void setPatternScale(float patternScale) {
        this.patternScale = patternScale;
    }

    public boolean getRoundedPatterns() {
        return roundedPatterns;
    }

    public void setRoundedPatterns(boolean roundedPatterns) {
        this.roundedPatterns = roundedPatterns;
    }

    public boolean getClearBorder() {
        return clearBorder;
    }

    /** Keeps a background image off the border; with no image (the stand-in has none) the border is the background colour either way. */
    public void setClearBorder(boolean clearBorder) {
        this.clearBorder = clearBorder;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
