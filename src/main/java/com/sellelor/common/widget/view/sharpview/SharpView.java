package com.sellelor.common.widget.view.sharpview;

/**
 * A view with a bubble background: a rounded box with an arrow on one side, drawn by its
 * SharpViewRenderProxy.
 */
public interface SharpView {
    enum ArrowDirection {
        LEFT, TOP, RIGHT, BOTTOM
    }

    SharpViewRenderProxy getRenderProxy();
}
