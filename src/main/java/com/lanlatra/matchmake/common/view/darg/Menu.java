package com.lanlatra.matchmake.common.view.darg;

/**
 * One action revealed when a list row is dragged aside: its text, colour and width in pixels.
 */
public class Menu {

    private String text;
    private int background;
    private int width;

    public Menu() {
    }

    public Menu(String text, int background, int width) {
        this.text = text;
        this.background = background;
        this.width = width;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
