/*
 * Stand-in for libpag's PAGComposition (org.libpag; native renderer not rebuilt): a container of
 * layers with a content size; nothing is rendered.
 */
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition extends PAGLayer {
    private int width;
    private int height;
    private final List<PAGLayer> layers = new ArrayList<>();

    PAGComposition(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) {
        return new PAGComposition(width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void setContentSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addLayer(PAGLayer layer) {
        layers.add(layer);
    }

    public void removeAllLayers() {
        layers.clear();
    }

    @Override
    int contentWidth() {
        return width;
    }

    @Override
    int contentHeight() {
        return height;
    }
}
